/*
 * Base for card rows whose column labels can be tapped to sort, each label paired with an arrow
 * icon inside a shared parent view. addSortableLabel registers a label, makes its parent clickable
 * and records it as the current sort target. A tap on a parent toggles or moves the sort, rotates
 * and tints the arrows, then reports the label id and order through onSortingClick.
 * currentSortingState holds the one active label, arrow and order, and resetSorting clears it.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.parentViewGroup
import nl.melbelia.mijnsimyo.utils.rotateAnimated
import nl.melbelia.mijnsimyo.utils.visible

abstract class UsageCardItemView : CardItemView {

    companion object {
        /**
         * Arrow rotation time in milliseconds.
         */
        const val AnimationDuration = 300L
    }

    var isSortable: Boolean = false
    /**
     * Keeps labels and arrows, null arrows included, for resetSorting.
     */
    private val sortableComponents = mutableSetOf<View?>()
    /**
     * A null label with None means no sort is selected.
     */
    private var currentSortingState = SortingState(null, null, SortingOrder.None)

    /**
     * Called after every sort tap with the active label's view id and its new order.
     */
    var onSortingClick: ((Int?, SortingOrder) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val t =
                context.theme.obtainStyledAttributes(attrs, R.styleable.UsageCardItemView, 0, 0)
            try {
                isSortable = t.getBoolean(0, false)
            } finally {
                t.recycle()
            }
        }
    }

    fun resetSorting() {
        currentSortingState = SortingState(null, null, SortingOrder.None)
        // Detaches each parent's click listener and hides arrow images at 0 degrees; the
        // components stay in the set.
        sortableComponents.forEach { sortableComponent: View? ->
            sortableComponent?.parentViewGroup()?.setOnClickListener(null)
            if (sortableComponent is ImageView) {
                sortableComponent.rotation = 0f
                sortableComponent.visible = false
            }
        }
    }

    fun addSortableLabel(
        labelView: View?,
        arrowView: View?,
        initialSorting: SortingOrder = SortingOrder.None
    ) {
        labelView?.let {
            sortableComponents.add(it)
            sortableComponents.add(arrowView)

            // Each registration replaces currentSortingState, so the last registered label becomes
            // current, with its arrow drawn inactive.
            setSorting(it, arrowView, initialSorting, false)

            // Both items should not capture the clicks, the parent view handles them
            it.isClickable = false
            arrowView?.visible = true
            arrowView?.isClickable = false

            // The parent must hold the label as child 0 and the arrow as child 1, because
            // onSortingElementClick finds them by position.
            it.parentViewGroup()?.apply {
                isClickable = true
                setOnClickListener { view ->
                    onSortingElementClick(view as? ViewGroup)
                }
            }
        }
    }

    private fun onSortingElementClick(v: ViewGroup?) {
        val clickedLabelView = v?.getChildAt(0)
        val clickedArrowView = v?.getChildAt(1)

        // Views are matched by id, so labels in different parents need distinct ids.
        if (currentSortingState.labelView?.id == clickedLabelView?.id) {
            // Tapping the active label flips its order: Ascending becomes Descending, and
            // Descending or None becomes Ascending.
            setSorting(
                clickedLabelView,
                clickedArrowView,
                if (currentSortingState.sortingOrder == SortingOrder.Ascending)
                    SortingOrder.Descending else SortingOrder.Ascending,
                true
            )
        } else {
            // Reset current sort item and update the new current item
            setSorting(
                currentSortingState.labelView,
                currentSortingState.arrowView,
                SortingOrder.Descending,
                false
            )
            // Example: with B current and A tapped, B's arrow returns to 0 degrees in the light
            // colour, then A becomes Ascending at 180 degrees in the text colour. This call runs
            // last, so A is left as the current state.
            setSorting(clickedLabelView, clickedArrowView, SortingOrder.Ascending, true)
        }

        // Let the parent know about the change in sort order
        onSortingClick?.invoke(
            currentSortingState.labelView?.id,
            currentSortingState.sortingOrder
        )
    }

    private fun setSorting(
        labelView: View?, arrowView: View?,
        newSorting: SortingOrder, isActiveSortingView: Boolean
    ) {
        // The state is replaced even for an inactive reset, so the reset of the old label must run
        // before the new one is set.
        currentSortingState = SortingState(labelView, arrowView, newSorting)
        updateArrow(arrowView, currentSortingState.sortingOrder, isActiveSortingView)
    }

    private fun updateArrow(arrowView: View?, sortingOrder: SortingOrder, active: Boolean) {
        (arrowView as? ImageView)?.apply {
            // Only Ascending turns the arrow to 180 degrees; Descending and None both use 0.
            val finalRotation: Float = when (sortingOrder) {
                SortingOrder.Ascending -> {
                    180f
                }
                else -> 0f
            }

            rotateAnimated(finalRotation, AnimationDuration)

            // MULTIPLY tints the arrow with the text colour when active and the very light text
            // colour otherwise.
            setColorFilter(
                ContextCompat.getColor(
                    context,
                    if (active) R.color.Text else R.color.TextVeryLight
                ),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

}
