/*
 * Shows one chat attachment as a bubble inflated from a layout, with sender, filename, size, time
 * and a download icon. Each property setter writes straight into its child view. The size setter
 * also picks the document icon, the dimming and the download icon tint, and it re-reads
 * downloadLink to set that icon's visibility. Init has to find the child views before it calls any
 * setter.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import java.util.Date

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.extensions.timeString
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class ChatAttachmentBubbleView : LinearLayout {

    /**
     * Selects between the two background drawables; nothing else differs between Remote and Local.
     */
    enum class Style {
        Remote, Local
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * These are assigned by findViewById in init and stay nullable, so every setter uses safe
     * calls and does nothing for a view that was not found.
     */
    private var senderTextView : CustomFontTextView?
    private var filenameTextView : CustomFontTextView?
    private var fileSizeTextView : CustomFontTextView?
    private var dateTextView : CustomFontTextView?
    private var documentImageView : ImageView?
    private var downloadIconView: ImageView?

    // --
    // Appearance
    // --

    var style : Style = Style.Remote
        set(value) {
            field = value
            background = when (value) {
                Style.Remote -> ContextCompat.getDrawable(context, R.drawable.bgr_chat_orange_left_rounded)
                Style.Local -> ContextCompat.getDrawable(context, R.drawable.bgr_chat_orange_right_rounded)
            }
        }

    // --
    // Content
    // --

    var filename : String?
        get() = filenameTextView?.text.toString()
        set(value) {
            // There is no backing field: the getter reads the text view, so the value read back is
            // whatever this view currently shows.
            filenameTextView?.text = value
        }

    /**
     * The value is treated as bytes; 0 means unknown and a negative value means failed, and each
     * of the three ranges gets its own text and icon look.
     */
    var fileSize : Int = 0
        set(value) {
            field = value
            // in MB if at least 1 MB, else in KB
            if (value > 0) {
                // Integer division: 3,500,000 gives 3 MB, while 500,000 gives 0 here and falls
                // through to show 488 KB; anything under 1024 shows 0 KB.
                if (value / 1024 / 1024 > 0) {
                    fileSizeTextView?.text = context.getString(R.string.chat_attachment_size_mb, value / 1024 / 1024)
                } else {
                    fileSizeTextView?.text = context.getString(R.string.chat_attachment_size_kb, value / 1024)
                }
            } else if (value == 0) {
                fileSizeTextView?.text = context.getString(R.string.chat_attachment_size_unknown)
            } else {
                fileSizeTextView?.text = ""
            }
            // hide or show icons/filesize based on the file size (negative means failed)
            fileSizeTextView?.visibility = if (value >= 0) View.VISIBLE else View.GONE
            documentImageView?.setImageResource(if (value >= 0) R.drawable.icon_document else R.drawable.icon_document_failed)
            documentImageView?.alpha = if (value == 0) 0.5f else 1.0f
            // A failed (negative) size tints the download icon white; any other size clears the
            // tint.
            downloadIconView?.colorFilter = if (value >= 0) null else PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
            downloadIconView?.alpha = if (value == 0) 0.5f else 1.0f
            // Visibility is derived again from downloadLink, so it stays right whichever of the
            // two properties is set last.
            downloadIconView?.visibility = if (downloadLink == null) View.GONE else View.VISIBLE
        }

    var sender : String?
        get() = senderTextView?.text.toString()
        set(value) {
            senderTextView?.text = value
            senderTextView?.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var date : Date? = null
        set(value) {
            field = value
            dateTextView?.text = value?.timeString()
            dateTextView?.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var downloadLink : String? = null
        set(value) {
            field = value
            downloadIconView?.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    // --
    // Initialize
    // --

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_attachment_bubble, this)
        senderTextView = findViewById(R.id.view_chat_attachment_bubble_sender)
        filenameTextView = findViewById(R.id.view_chat_attachment_bubble_filename)
        fileSizeTextView = findViewById(R.id.view_chat_attachment_bubble_file_size)
        dateTextView = findViewById(R.id.view_chat_attachment_bubble_date)
        documentImageView = findViewById(R.id.view_chat_attachment_bubble_document_image)
        downloadIconView = findViewById(R.id.view_chat_attachment_bubble_download_icon)
        // Property initializers fill the backing fields without running the setters, so these
        // assignments apply the background and the unknown-size look; downloadLink is still null
        // here, so the download icon starts hidden.
        style = Style.Remote
        fileSize = 0
    }

}
