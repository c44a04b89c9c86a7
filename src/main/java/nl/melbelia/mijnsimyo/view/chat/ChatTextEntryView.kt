/*
 * Provides the chat input bar. It inflates view_chat_text_entry, binds its container, attach icon,
 * text field and send icon, and forwards user actions to a weakly held Listener. The send icon and
 * the keyboard's send action both trim the text, report it through onSendMessage only when it is
 * non-empty, and then clear the field. Text changes report onTypeCharacter, and setEnabled passes
 * the enabled state on to the child views.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText

class ChatTextEntryView : LinearLayout {
    /**
     * The view does not keep the listener alive, and every callback becomes a no-op once the
     * listener has been collected.
     */
    private var listenerReference: WeakReference<Listener>? = null
    var listener: Listener?
        get() = listenerReference?.get()
        set(value) { listenerReference = if (value != null) WeakReference(value) else null }

    private val chatEntryContainer: View
    private val attachIconView: ImageView
    private val editTextView: CustomFontEditText
    private val sendIconView: ImageView

    var text: Editable?
        get() = editTextView?.text
        set(value) {
            editTextView?.setText(value)
        }

    interface Listener {
        fun onAddAttachment()
        fun onSendMessage(message: String)
        fun onTypeCharacter()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

    init {
        // The inflated layout must contain all four ids, because each lookup is asserted non-null
        // and a missing id throws during construction.
        LayoutInflater.from(context).inflate(R.layout.view_chat_text_entry, this)
        chatEntryContainer = findViewById<View>(R.id.view_chat_entry_container)!!
        attachIconView = findViewById<ImageView>(R.id.view_chat_entry_attach)!!
        editTextView = findViewById<CustomFontEditText>(R.id.view_chat_entry_edit_text)!!
        sendIconView = findViewById<ImageView>(R.id.view_chat_entry_send)!!
        attachIconView.setOnClickListener { listener?.onAddAttachment() }
        sendIconView.setOnClickListener {
            // Trimmed text is sent only if it is non-empty: "  hi " sends "hi", while "   " sends
            // nothing. The field is cleared in both cases.
            val message = this.text?.toString()?.trim()
            if (!message.isNullOrEmpty()) {
                listener?.onSendMessage(message)
            }
            this.text = null
        }
        editTextView.setTextWatcher(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // unused
            }

            override fun afterTextChanged(s: Editable?) {
                // unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports each onTextChanged callback, including deletions, without looking at
                // what changed.
                listener?.onTypeCharacter()
            }
        })
        editTextView.setImeOptions(EditorInfo.IME_ACTION_SEND)
        // Runs the same trim, send and clear steps as the send icon, but only for the send IME
        // action.
        editTextView.setActionKeyListener { textView, keyCode ->
            if (keyCode == EditorInfo.IME_ACTION_SEND) {
                val message = this.text?.toString()?.trim()
                if (!message.isNullOrEmpty()) {
                    listener?.onSendMessage(message)
                }
                this.text = null
            }
        }
    }

    // The views may not be bound yet when the superclass constructor calls this
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        chatEntryContainer?.isEnabled = enabled
        editTextView?.isEnabled = enabled
        sendIconView?.isEnabled = enabled
        // When disabled, the attach icon and text field are dimmed to half opacity and restored to
        // full opacity on enable. The attach icon's own enabled flag is not changed here.
        attachIconView?.alpha = if (enabled) 1f else 0.5f
        editTextView?.alpha = if (enabled) 1f else 0.5f
    }
}
