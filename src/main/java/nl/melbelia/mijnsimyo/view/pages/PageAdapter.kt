/*
 * Shows an optional array of PageData entries as pages. Each row is inflated from the layout
 * resource given at construction, and its icon and text views are filled from the entry at the
 * same index.
 */
package nl.melbelia.mijnsimyo.view.pages

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.core.CustomTextView

/**
 * Adapter for use in [PageRecycleView], for showing simple pages that have an icon/illustration and text
 */
class PageAdapter(
    private val dataSet: Array<PageData?>?,
    private val layoutResId: Int
) : RecyclerView.Adapter<PageAdapter.ViewHolder>() {

    /**
     * Looks up both views once per holder. A layout without the icon or text id leaves that field
     * null, and binding then skips it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView? = view.findViewById(R.id.icon)
        val textView: CustomTextView? = view.findViewById(R.id.text)
    }

    /**
     * A single page entry
     */
    data class PageData(
        val icon: Drawable?,
        val text: String?
    )

    /**
     * Standard adapter methods
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutResId, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A null entry sets null text and a null image, which clears any content left in a
        // recycled view.
        viewHolder.textView?.text = dataSet?.get(position)?.text
        viewHolder.iconView?.setImageDrawable(dataSet?.get(position)?.icon)
    }

    override fun getItemCount(): Int {
        // A null data set counts as empty, so no rows are created.
        return dataSet?.size ?: 0
    }
}
