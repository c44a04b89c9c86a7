/*
 * A button shown as an underlined text link: each non-null text given to setText is wrapped in a
 * SpannableString with an UnderlineSpan over its full length. The constructor sets the link text
 * size, the semi-bold font and the Normal style, and then lets XML attributes override the
 * tracking id, style and font. The style only picks the text colour.
 */
package nl.melbelia.mijnsimyo.view.core

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.view.styling.AppFonts

class TextLinkView : AppCompatButton, TrackableObject {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
      : super(context, attrs, defStyle) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX,
        resources.getDimension(R.dimen.textLink))
    // Default to the semi-bold font.
    typeface = AppFonts.hafferSemiBold
    // Set style to default.
    style = Style.Normal

    applyAttributes(attrs, defStyle)
  }

  override val type = TrackableObject.Type.Link

  override var trackingIdentifier: String? = null

  var style = Style.Normal
    set(style) {
      field = style
      applyStyle(style)
    }

  private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
    if (attrs != null) {
      val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextLinkView,
          defStyle, 0)
      try {
        trackingIdentifier = ta.getString(1)
        val styleIndex = ta.getInt(0, 0)
        // An enum index outside 0 until 2 is ignored, leaving the Normal style set by the
        // constructor.
        if (styleIndex >= 0 && styleIndex < Style.values().size)
          style = Style.values()[styleIndex]

        // Without the attribute the value is -1, which keeps the semi-bold default. Values 0–2
        // pick a Haffer weight, and 3 or above gives Typeface.DEFAULT.
        val fontType = ta.getInt(2, -1)
        if (fontType >= 0) {
          typeface = when (fontType) {
            0 -> AppFonts.hafferRegular
            1 -> AppFonts.hafferMedium
            2 -> AppFonts.hafferSemiBold
            else -> Typeface.DEFAULT
          }
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
      } finally {
        ta.recycle()
      }
    }
  }

  /**
   * A null text is dropped without calling super, so setText(null) keeps the previous text on
   * screen.
   */
  override fun setText(text: CharSequence?, type: BufferType?) {
    text?.let {
      super.setText(
          SpannableString(it).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          },
          BufferType.SPANNABLE)
    }
  }

  private fun applyStyle(style: Style) {
    when (style) {
      Style.Normal -> {
        setTextColor(ContextCompat.getColor(context, R.color.TextLink))
      }
      Style.Inverted -> {
        setTextColor(ContextCompat.getColor(context, R.color.TextInverted))
      }
    }
  }

  enum class Style {
    Normal, Inverted
  }
}
