/*
 * Turns a RecyclerView into a horizontal pager that snaps one page at a time and keeps an optional
 * PagerIndicatorView in step with it. The snap helper's chosen view gives the current page and
 * position. Assigning an indicator after an adapter resets it to page 0 and installs a scroll
 * listener; when scrolling stops, that listener reports page changes and moves the indicator.
 * Adapter data changes and explicit scroll calls also push the count and selection to the
 * indicator through updateIndicatorPosition.
 */
package nl.melbelia.mijnsimyo.view.pages

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.indicators.PagerIndicatorView

/**
 * RecyclerView with paging enabled that allows for custom page indicators to be shown
 */
open class PageRecycleView : RecyclerView {

    //
    // Public properties
    //
    var indicator: PagerIndicatorView? = null
        set(value) {
            field = value
            // Setup only runs when an adapter is already set. Assigning the indicator first
            // installs no scroll listener, so page changes are not tracked or reported until the
            // indicator is assigned again.
            if (field != null && adapter != null) {
                field?.spacing = resources.getDimensionPixelSize(R.dimen.spacingComponent)
                updateIndicatorPosition(0)
                position = 0
                // Removes any earlier listener first, so assigning indicators repeatedly does not
                // stack listeners.
                initOnScrollEvents()
            }
        }

    var showIndicator = true
        set(value) {
            field = value
            indicator?.let { it.visible = field }
        }

    var onPageChangedCallback: ((Int, Int) -> Unit)? = null

    val currentPage: View?
        get() = if (layoutManager != null && pagerSnapHelper != null) {
            pagerSnapHelper?.findSnapView(layoutManager!!)
        } else null

    val currentPosition: Int
        get() {
            val view = currentPage
            return if (view != null && layoutManager != null) layoutManager!!.getPosition(view) else NO_POSITION
        }

    val hasMultipleItems
        get() = (adapter?.itemCount ?: 0) > 1

    /**
     * With 3 items the last index is 2, so position 2 gives true. With no adapter the bound is 0,
     * and NO_POSITION (-1) gives false.
     */
    val isLast
        get() = currentPosition >= (adapter?.let { it.itemCount - 1 } ?: 0)

    val isFirst
        get() = currentPosition <= 0

    //
    // Private properties
    //
    private var scrollListener: OnScrollListener? = null
    private var dataObserver: AdapterDataObserver? = null
    private var observedAdapter: Adapter<*>? = null
    private var pagerSnapHelper: PagerSnapHelper? = null
    /**
     * This is the page stored when scrolling last settled. The next idle state compares against it
     * to decide whether the page changed.
     */
    private var position: Int = NO_POSITION

    //
    // Construction
    //
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper?.attachToRecyclerView(this)
    }

    //
    // Overridden methods
    //
    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // The indicator moves right away, but the stored position only changes once the scroll
        // listener sees the idle state.
        updateIndicatorPosition(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        updateIndicatorPosition(position)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaches the observer from the previous adapter, so that adapter's later changes no
        // longer touch the indicator.
        dataObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
        dataObserver = null
        observedAdapter = adapter
        super.setAdapter(adapter)
        // Any data change refreshes the indicator count and resets its selection to 0. The list
        // itself is not scrolled.
        adapter?.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateIndicatorPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                updateIndicatorPosition(0)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                updateIndicatorPosition(0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateIndicatorPosition(0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateIndicatorPosition(0)
                // If the stored page was removed and the removal reached past the new end, the
                // page clamps to the new last index. For example, with 5 items on page 4, removing
                // 2 from index 3 leaves 3 items; since 3 >= 3, the page becomes 2.
                if (position in positionStart until (positionStart + itemCount) &&
                    positionStart >= adapter.itemCount
                ) {
                    position = adapter.itemCount - 1
                    updateIndicatorPosition(position)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                updateIndicatorPosition(0)
            }
        }.also { dataObserver = it })
    }

    //
    // Event handling
    //
    private fun initOnScrollEvents() {
        scrollListener?.let { removeOnScrollListener(it) }
        scrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the settled state is checked, so pages passed during a fling are not
                // reported.
                if (newState == SCROLL_STATE_IDLE) {
                    val view = currentPage
                    if (view != null && layoutManager != null) {
                        val position = layoutManager!!.getPosition(view)
                        if (this@PageRecycleView.position != position &&
                            position != NO_POSITION
                        ) {
                            // Receives the new position first and the previous one second, before
                            // the stored position is overwritten.
                            onPageChangedCallback?.invoke(position, this@PageRecycleView.position)
                            if (indicator != null && adapter != null) {
                                updateIndicatorPosition(position)
                            }
                        }
                        this@PageRecycleView.position = position
                    }
                }
            }
        }
        addOnScrollListener(scrollListener!!)
    }

    //
    // Internal logic
    //
    private fun updateIndicatorPosition(current: Int) {
        indicator?.let {
            it.count = adapter?.itemCount ?: 0
            it.selectedItem = current
            // Hidden when showIndicator is off or the adapter has no items.
            it.visible = showIndicator && it.count > 0
        }
    }
}
