/*
 * Shows an upload row made of a file name and a spinner, inflated from a layout into this
 * LinearLayout. Callers set filename to label the row and toggle busy to show or hide the spinner.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class ChatUploadView : LinearLayout {

    private var filenameTextView: CustomFontTextView? = null
    private var progressView: ProgressBar? = null

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // Inflating with this as the root attaches the layout's views here, so the findViewById
        // calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_chat_upload, this)
        filenameTextView = findViewById(R.id.view_chat_upload_filename)
        progressView = findViewById(R.id.view_chat_upload_progress)
        // SRC_IN keeps the spinner's shape but paints it in turquoise.
        progressView?.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(
                        ContextCompat.getColor(
                                context,
                                R.color.turquoise
                        ),
                        PorterDuff.Mode.SRC_IN
                )
    }

    /**
     * Does the same inflation and tint as the three-argument constructor, so the two must be kept
     * in step.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_chat_upload, this)
        filenameTextView = findViewById(R.id.view_chat_upload_filename)
        progressView = findViewById(R.id.view_chat_upload_progress)
        progressView?.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(
                        ContextCompat.getColor(
                                context,
                                R.color.turquoise
                        ),
                        PorterDuff.Mode.SRC_IN
                )
    }

    /**
     * Reads and writes the file name label. Setting it does nothing if the label was not found.
     */
    var filename: String
        get() = filenameTextView?.text.toString()
        set(value) {
            filenameTextView?.text = value
        }

    /**
     * Reads as true only while the spinner is VISIBLE. Setting false uses GONE, so the spinner
     * also stops taking space in the row. If the progress bar was not found, setting does nothing
     * and reading gives false.
     */
    var busy: Boolean
        get() = progressView?.visibility == View.VISIBLE
        set(value) {
            progressView?.visibility = if (value) View.VISIBLE else View.GONE
        }

}
