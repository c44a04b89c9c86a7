/*
 * Shows a chat transcript as a vertical RecyclerView whose nested Adapter renders a mutable list
 * of ViewModel items, each becoming a text bubble, attachment bubble, divider or typing indicator
 * according to its ViewType. Callers change the transcript through addItem, insertItem,
 * replaceItem, removeItemsOfType and clearItems, which edit the adapter's list and notify the
 * affected positions. All but removeItemsOfType then scroll to the last item. Taps on an
 * attachment bubble reach a weakly held Listener.
 */
package nl.melbelia.mijnsimyo.view.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.Date
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.core.LineDividerView

@SuppressLint("NotifyDataSetChanged")
class ChatContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * The ordinal of each constant is the RecyclerView view type id, because getItemViewType
     * returns it and onCreateViewHolder looks it up again in values().
     */
    enum class ViewType {
        Remote,
        LocalPending,
        LocalSent,
        RemoteAttachment,
        LocalAttachment,
        Divider,
        Typing
    }

    interface Listener {
        fun onDownloadAttachment(link: String, filename: String)
    }

    /**
     * text holds the markdown message, the attachment filename or the divider label, depending on
     * type. For attachments, size 0 means the details are still being fetched, and url is the
     * download link.
     */
    data class ViewModel(
        val type: ViewType,
        val text: String? = null,
        val date: Date? = null,
        val sender: String? = null,
        val url: String? = null,
        val size: Int = 0
    )

    class Adapter(val context: Context, val containerView: ChatContainerView) :
        RecyclerView.Adapter<ViewHolder>() {
        val items: MutableList<ViewModel> = mutableListOf()

        /**
         * Margins are converted from dp to pixels with the system display density. At density 2.0
         * the 104 dp side margin is 208 px and the 12 dp spacing is 24 px.
         */
        private val messageMargin = (104 * Resources.getSystem().displayMetrics.density).toInt()
        private val messageSpacing = (12 * Resources.getSystem().displayMetrics.density).toInt()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val type = ViewType.values()[viewType]

            val chatBubbleView: ViewGroup = when (type) {
                ViewType.LocalPending, ViewType.LocalSent, ViewType.Remote -> ChatBubbleView(
                    context
                )
                ViewType.LocalAttachment, ViewType.RemoteAttachment -> ChatAttachmentBubbleView(
                    context
                )
                ViewType.Divider -> LineDividerView(context)
                ViewType.Typing -> ChatTypingView(context)
            }

            // The click handler reads the bubble's own fields at tap time, so it acts on whatever
            // onBindViewHolder last set on this recycled view.
            if (chatBubbleView is ChatAttachmentBubbleView) {
                chatBubbleView.setOnClickListener { clickedView ->
                    if (clickedView is ChatAttachmentBubbleView) {
                        val fileSize = clickedView.fileSize
                        val filename = clickedView.filename ?: ""
                        val downloadLink = clickedView.downloadLink
                        // Only downloadable once the attachment details are known
                        if (downloadLink != null && fileSize > 0 && filename.isNotEmpty()) {
                            containerView.listener?.onDownloadAttachment(downloadLink, filename)
                        }
                    }
                }
            }

            return ViewHolder(chatBubbleView)
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type.ordinal
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val params = LinearLayout.LayoutParams(
                if (items[position].type != ViewType.Typing) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Remote items get a right margin and local items a left margin, which puts them on
            // opposite sides. Dividers get 12 dp above and 24 dp below, and every other item gets
            // 12 dp below.
            if (items[position].type == ViewType.Remote || items[position].type == ViewType.RemoteAttachment) {
                params.rightMargin = messageMargin
            } else if (items[position].type == ViewType.LocalPending || items[position].type == ViewType.LocalSent || items[position].type == ViewType.LocalAttachment) {
                params.leftMargin = messageMargin
            }
            if (items[position].type == ViewType.Divider) {
                params.topMargin = messageSpacing
                params.bottomMargin = messageSpacing * 2
            } else {
                params.bottomMargin = messageSpacing
            }

            holder.view.layoutParams = params

            val view = holder.view
            if (view is ChatBubbleView) {
                view.markdownMessage = items[position].text
                view.sender = items[position].sender
                view.date = items[position].date
                val style = when (items[position].type) {
                    ViewType.LocalPending -> ChatBubbleView.Style.LocalPending
                    ViewType.LocalSent -> ChatBubbleView.Style.LocalSent
                    ViewType.Remote -> ChatBubbleView.Style.Remote
                    else -> ChatBubbleView.Style.LocalPending
                }
                view.style = style
            } else if (view is ChatAttachmentBubbleView) {
                // A positive size with non-empty text shows that text, and size 0 shows the
                // fetching label. Anything else, such as a positive size without text or a
                // negative size, shows a download error for remote attachments or an upload error
                // for local ones.
                if (items[position].size > 0 && !items[position].text.isNullOrEmpty()) {
                    view.filename = items[position].text
                } else if (items[position].size == 0) {
                    view.filename = context.getString(R.string.chat_attachment_name_fetching)
                } else {
                    view.filename = context.getString(
                        if (items[position].type == ViewType.RemoteAttachment) R.string.chat_attachment_name_download_error
                        else R.string.chat_attachment_name_upload_error
                    )
                }
                view.sender = items[position].sender
                view.date = items[position].date
                view.downloadLink = items[position].url
                view.fileSize = items[position].size
                val style = when (items[position].type) {
                    ViewType.LocalAttachment -> ChatAttachmentBubbleView.Style.Local
                    ViewType.RemoteAttachment -> ChatAttachmentBubbleView.Style.Remote
                    else -> ChatAttachmentBubbleView.Style.Local
                }
                view.style = style
            } else if (view is LineDividerView) {
                view.text = items[position].text
            }
        }
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * The listener is held weakly, so setting it does not keep it alive. Once it is collected,
     * listener reads null and attachment taps do nothing.
     */
    private var listenerReference: WeakReference<Listener>? = null
    var listener: Listener?
        get() = listenerReference?.get()
        set(value) {
            listenerReference = if (value != null) WeakReference(value) else null
        }

    private val adapter: Adapter = Adapter(context, this)

    /**
     * The layout is vertical and not reversed, so index 0 is at the top and scrollToEnd brings the
     * newest item into view.
     */
    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(adapter)
    }

    fun addItem(item: ViewModel) {
        adapter.items.add(item)
        adapter.notifyItemInserted(adapter.items.size - 1)
        this.scrollToEnd()
    }

    fun insertItem(item: ViewModel, index: Int) {
        adapter.items.add(index, item)
        adapter.notifyItemInserted(index)
        this.scrollToEnd()
    }

    fun replaceItem(item: ViewModel, index: Int) {
        adapter.items[index] = item
        adapter.notifyItemChanged(index)
        this.scrollToEnd()
    }

    fun removeItemsOfType(type: ViewType) {
        // Walking backwards means each removal only shifts indices that were already visited, and
        // each removal is notified at its own position.
        for (i in adapter.items.size - 1 downTo 0) {
            if (adapter.items[i].type == type) {
                adapter.items.removeAt(i)
                adapter.notifyItemRemoved(i)
            }
        }
    }

    fun clearItems() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        this.scrollToEnd()
    }

    // Maps a message index to an item index, skipping divider and typing items
    fun findIndexForMessageItem(messageIndex: Int): Int? {
        if (messageIndex < 0) {
            return null
        }
        // Each divider or typing item met before the target pushes the index forward by one. For
        // example, with Divider, Remote, Typing, LocalSent and messageIndex 1, the index becomes 2
        // after the divider and 3 after the typing item, and the loop stops at i = 3, returning 3.
        var index = messageIndex
        val size = adapter.items.size
        for (i in 0 until size) {
            val type = adapter.items[i].type
            if (type == ViewType.Divider || type == ViewType.Typing) {
                index++
            }
            if (i >= index) {
                break
            }
        }
        // The result may equal items.size, one past the end, which insertItem accepts as an
        // append. Only larger values give null: messageIndex 0 on an empty list returns 0, while
        // messageIndex 5 with two items returns null.
        return if (index <= adapter.items.size) index else null
    }

    fun scrollToEnd() {
        // An empty list scrolls to position 0 instead of -1.
        scrollToPosition(if (adapter.items.isNotEmpty()) adapter.items.size - 1 else 0)
    }
}
