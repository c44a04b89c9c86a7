/*
 * Supplies app typefaces by string key, loading each font resource once through ResourcesCompat
 * with the context stored by setContext, which must run before any font is first read.
 */
package nl.melbelia.mijnsimyo.view.styling

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import nl.melbelia.mijnsimyo.R

object AppFonts {
    private var context: Context? = null

    /**
     * Computed on first read and kept, so a font read before setContext stays the system default.
     */
    val hafferRegular by lazy { loadTypeface(R.font.haffer_regular) }
    val hafferMedium by lazy { loadTypeface(R.font.haffer_medium) }
    val hafferSemiBold by lazy { loadTypeface(R.font.haffer_semi_bold) }

    /**
     * Maps font string key to Typeface
     */
    fun getTypeface(typefaceName: String?): Typeface {
        // A null or unknown key gets a new system default typeface on every call.
        return when (typefaceName) {
            "hafferRegular" -> hafferRegular
            "hafferMedium" -> hafferMedium
            "hafferSemiBold" -> hafferSemiBold
            // Default to system font if not found
            else -> Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    private fun loadTypeface(resourceId: Int, style: Int = Typeface.NORMAL): Typeface {
        return if (resourceId != 0 && context != null) {
            // If getFont returns null, the default typeface is used here too.
            ResourcesCompat.getFont(context!!, resourceId) ?: Typeface.create(Typeface.DEFAULT, style)
        } else {
            Typeface.create(Typeface.DEFAULT, style)
        }
    }

    /**
     * Sets the context used to load the font resources.
     */
    fun setContext(context: Context) {
        this.context = context
    }
}
