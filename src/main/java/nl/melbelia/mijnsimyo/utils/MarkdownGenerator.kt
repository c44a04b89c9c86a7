/*
 * Turns markdown tags into Android text spans by overriding the library's default span generator.
 * applySpan receives each tag's type, weight, character range and extra text. Headers, text
 * styles, list items and strike-through text get custom spans, while other types and the cases the
 * custom code declines fall back to the library. Fonts are loaded from the app's assets on each
 * use.
 */
package nl.melbelia.mijnsimyo.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan

import com.lormero.simplemarkdownparser.conversion.DefaultMarkdownSpanGenerator
import com.lormero.simplemarkdownparser.helper.AlignedListSpan
import com.lormero.simplemarkdownparser.tagfinder.MarkdownTag

import kotlin.math.pow

class MarkdownGenerator @JvmOverloads constructor(private val applicationContext: Context,
                            private val defaultTypeFace: String,
                            /** Optional text color, used to tint alternative (strike-through) text */
                            private var textColor: Int? = null,
                            /** true if bullet indentation that aligns list content needs to be negated */
                            private var noBulletIndentation: Boolean = false) : DefaultMarkdownSpanGenerator() {

    override fun applySpan(builder: SpannableStringBuilder, type: MarkdownTag.Type, weight: Int, start: Int,
                           end: Int, extra: String) {
        when (type) {
            MarkdownTag.Type.Header -> {
                textColor?.let {
                    colorIntensity(it)
                }
                // Every header weight gets the semi-bold asset typeface. Only weights 1 and 2 are
                // also enlarged, both by the same 1.2 factor, and other weights keep the base
                // size.
                builder.setSpan(CustomTypefaceSpan("",
                    Typeface.createFromAsset(applicationContext.assets, "fonts/haffer_semi_bold.ttf")),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                when (weight) {
                    1 -> builder.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    2 -> builder.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            MarkdownTag.Type.TextStyle -> {
                // Override for custom support for font tags
                val typeFace = typefaceForWeight(weight, defaultTypeFace)
                // Null means the font asset could not be loaded, so the library's own styling for
                // this weight is used instead.
                if (typeFace != null) {
                    builder.setSpan(CustomTypefaceSpan("", typeFace), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    super.applySpan(builder, type, weight, start, end, extra)
                }
            }
            // Without the flag the library's list span is used. With it, each nesting level
            // indents by 15 more, so weight 1 gives 15 and weight 3 gives 45.
            MarkdownTag.Type.OrderedListItem, MarkdownTag.Type.UnorderedListItem -> {
                // Override for list items without bullet indentation
                if (noBulletIndentation) {
                    // AlignedListSpan does not adapt to the bullet point instead computing the alignment depending on an indentation of 15
                    builder.setSpan(AlignedListSpan(extra, 15 + (15 * (weight - 1)), 5), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    super.applySpan(builder, type, weight, start, end, extra)
                }
            }
            MarkdownTag.Type.AlternativeTextStyle -> {
                // Override for alternative text style support for strike-through tags
                // Default strike-through styling is always applied
                builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Additionally if the text color is available, apply it with reduced opacity to the strike-through text
                textColor?.let {
                    // In colorWithOpacity, 0.6 maps to an alpha of 153 out of 255.
                    val opacity = 0.6f
                    builder.setSpan(ForegroundColorSpan(colorWithOpacity(it, opacity)), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else -> super.applySpan(builder, type, weight, start, end, extra)
        }
    }

    private fun typefaceForWeight(weight: Int, defaultTypeface: String): Typeface? {
        // Weights 2 and 3 always use the semi-bold font. Any other weight uses the given default
        // name, completed to a full asset path, so "regular" becomes "fonts/regular.ttf".
        var nameRef = if (weight == 2 || weight == 3) {
            "fonts/haffer_semi_bold.ttf"
        } else {
            defaultTypeface
        }
        if (!nameRef.startsWith("fonts/")) {
            nameRef = "fonts/$nameRef"
        }
        if (!nameRef.endsWith(".ttf")) {
            nameRef = "$nameRef.ttf"
        }
        // createFromAsset throws for a missing or unreadable asset, and that is turned into null
        // so the caller can fall back.
        return try {
            Typeface.createFromAsset(applicationContext.assets, nameRef)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Linearizes each sRGB channel and sums the channels with luminance weights. Black gives 0.0
     * and white gives 1.0, because every white channel is 1.0 and the weights add up to 1.
     */
    private fun colorIntensity(color: Int): Double {
        var intensity = DoubleArray(3)
        intensity[0] = Color.red(color) / 255.0
        intensity[1] = Color.green(color) / 255.0
        intensity[2] = Color.blue(color) / 255.0
        for (i in 0..2) {
            if (intensity[i] <= 0.03928) {
                intensity[i] /= 12.92
            } else {
                intensity[i] = ((intensity[i] + 0.055) / 1.055).pow(2.4)
            }
        }
        return 0.2126 * intensity[0] + 0.7152 * intensity[1] + 0.0722 * intensity[2]
    }

    private fun colorWithOpacity(color: Int, opacity: Float): Int {
        // Infix and/or are evaluated left to right, so the RGB bits are kept and the alpha is
        // replaced: black 0xFF000000 with opacity 0.6 becomes 0x99000000.
        return color and 0x00ffffff or ((opacity * 255).toInt() shl 24)
    }
}
