/*
 * Shows one chat text message as a bubble inflated from a layout, with an optional sender line,
 * the message text and a time. The style setter recolors the background and all three text views
 * at once. Both message and markdownMessage write into the same text view, so the one set last is
 * what shows. Init finds the child views first and then reapplies the default style.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter

import java.util.Date

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.MarkdownGenerator
import nl.melbelia.mijnsimyo.utils.extensions.timeString
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView

class ChatBubbleView : LinearLayout {

    /**
     * LocalPending and LocalSent share text colors and dimming and differ only in their background
     * drawable.
     */
    enum class Style {
        Remote, LocalPending, LocalSent
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var senderTextView : CustomFontTextView?
    private var messageTextView : CustomFontTextView?
    private var dateTextView : CustomFontTextView?

    // --
    // Appearance
    // --

    var style : Style = Style.Remote
        set(value) {
            field = value
            when (value) {
                Style.Remote -> {
                    background = ContextCompat.getDrawable(context, R.drawable.bgr_chat_white_rounded)
                    messageTextView?.setTextColor(ContextCompat.getColor(context, R.color.arsenicGrey))
                    senderTextView?.setTextColor(ContextCompat.getColor(context, R.color.taupeGrey))
                    // Alpha is reset to 1 because a previously applied local style leaves sender
                    // and date at half opacity.
                    senderTextView?.alpha = 1.0f
                    dateTextView?.setTextColor(ContextCompat.getColor(context, R.color.taupeGrey))
                    dateTextView?.alpha = 1.0f
                }
                Style.LocalPending -> {
                    background = ContextCompat.getDrawable(context, R.drawable.bgr_chat_dark_turqoise_half_transparent_rounded)
                    messageTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    senderTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    senderTextView?.alpha = 0.5f
                    dateTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    dateTextView?.alpha = 0.5f
                }
                Style.LocalSent -> {
                    background = ContextCompat.getDrawable(context, R.drawable.bgr_chat_dark_turqoise_rounded)
                    messageTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    senderTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    senderTextView?.alpha = 0.5f
                    dateTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    dateTextView?.alpha = 0.5f
                }
            }
        }

    // --
    // Content
    // --

    var message : String?
        get() = messageTextView?.text.toString()
        set(value) {
            // There is no backing field: the getter returns the text view's current content,
            // including text placed there by markdownMessage.
            messageTextView?.text = value
        }

    var markdownMessage : String? = null
        set(value) {
            // A null value is rendered as an empty string. The conversion runs before the field is
            // stored, so if it throws, the old value is kept.
            val spannable = SimpleMarkdownConverter.toSpannable(value ?: "", MarkdownGenerator(context.applicationContext, "haffer_medium", null, true))
            field = value
            // The SPANNABLE buffer type keeps the converted spans in the text view.
            messageTextView?.setText(spannable, TextView.BufferType.SPANNABLE)
        }

    var sender : String?
        get() = senderTextView?.text.toString()
        set(value) {
            senderTextView?.text = value
            // Only null hides the sender line; an empty string keeps it visible but blank.
            senderTextView?.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var date : Date? = null
        set(value) {
            field = value
            dateTextView?.text = value?.timeString()
            // A null date clears the text and collapses the view; any other date is shown through
            // timeString.
            dateTextView?.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    // --
    // Initialize
    // --

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_bubble, this)
        senderTextView = findViewById(R.id.view_chat_bubble_sender)
        messageTextView = findViewById(R.id.view_chat_bubble_text)
        dateTextView = findViewById(R.id.view_chat_bubble_date)
        // The initializer on style bypasses the setter, so this assignment is what actually
        // applies the Remote colors and background.
        style = Style.Remote
    }

}
