package nl.melbelia.mijnsimyo.view.containers

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import kotlin.math.max
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.indicators.PagerIndicatorView

/**
 * A multi-use view with as core a horizontally scrolling container. Use it to create a horizontal
 * pager effect. The pager spreads up to [maxSpaceEvenly] visible items evenly over the available
 * width and becomes scrollable when more items are visible.
 *
 * The regular code snippet looks like the following:
 *
 *  <code>
 *    class MyActivity {
 *      fun onCreate(bundle: Bundle) {
 *         val container = findViewById<HorizontalMiniPagerContainerView>(R.id.container)
 *         container.apply {
 *            maxSpaceEvenly = 3 // arrangement spreads 3 items evenly always
 *            nextItemPreviewSize = 5 // arrangement adds 1/5th of space to preview next item
 *            spacing = 8 // amount of space in pixels in between items
 *            scrollPadding = 16 // amount of horizontal scrollContainer padding in pixels
 *            for(i in 0 until 5) {
 *               val iv = ImageView(this@MyActivity)
 *               ... // (set image)
 *               addItemView(iv)
 *            }
 *         }
 *
 *      }
 *    }
 *  </code>
 *
 */
class HorizontalMiniPagerContainerView : LinearLayout, SnapHorizontalScrollView.ScrollListener {
   /**
    * The scroll view holds scrollContainer, which receives every item view. The indicator sits
    * below it.
    */
   private val scrollView = SnapHorizontalScrollView(context)
   private val scrollContainer = LinearLayout(context)
   private val indicatorView = PagerIndicatorView(context)
   private val indicatorSpacing = resources.getDimension(R.dimen.spacingComponent).toInt()

   /**
    * The horizontal spacing in between child items
    */
   var spacing = (Resources.getSystem().displayMetrics.density * 8).toInt()
      set(value) {
         // requestLayout only schedules a pass, so that pass already sees the value assigned on
         // the next line.
         if (value != field) {
            requestLayout()
         }
         field = value
      }

   /**
    * The amount of visible items to spread evenly over the available width. When more items are
    * visible, the container becomes scrollable.
    */
   var maxSpaceEvenly: Int = 3
      set(value) {
         val changed = value != field
         field = value
         if (changed) {
            updateIndicator()
            requestLayout()
         }
      }

   /**
    * Divisor of the available width that is reserved for previewing the next item when the
    * container is scrollable, e.g. 10 reserves a tenth of the width.
    *
    * A preview size of 1 or lower reserves no preview space. Negative values are clamped to 0.
    */
   var nextItemPreviewSize: Int = DefaultNextItemPreview
      set(value) {
         field = Math.max(value, 0)
         // This requests a layout. Item widths pick up the new divisor at the next measure pass.
         requestLayout()
      }

   companion object {
      const val DefaultNextItemPreview = 10
   }

   override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
      // invoked whenever the user scrolls horizontally
      indicatorView.selectedItem = scrollView.nearestVisibleChildNumber()

      // scrolled to the very end: select the last indicator item
      if (x == scrollContainer.width -
         (scrollView.width - scrollView.paddingLeft - scrollView.paddingRight)) {
         indicatorView.selectedItem = indicatorView.count - 1
      }

   }

   /**
    * This is the visible-item count the indicator was last configured for. onMeasure compares
    * against it to catch children whose visibility changed without going through add or remove.
    */
   private var indicatorForVisibleChildCount: Int = 0

   constructor(context: Context): this(context, null)
   constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
   constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int):
      super(context, attributeSet, defStyleAttr) {
      orientation = VERTICAL
      scrollView.layoutParams = LayoutParams(
         LayoutParams.MATCH_PARENT,
         LayoutParams.WRAP_CONTENT
      )
      addView(scrollView)

      scrollContainer.orientation = HORIZONTAL
      scrollView.addView(scrollContainer)

      indicatorView.apply {
         val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
         )
         params.gravity = Gravity.CENTER_HORIZONTAL
         params.topMargin = indicatorSpacing
         layoutParams = params
         isVisible = false
      }
      addView(indicatorView)

      scrollView.isHorizontalScrollBarEnabled = false
      scrollView.scrollListener = this
      // Scrolling stays off until updateIndicator finds more visible items than maxSpaceEvenly.
      scrollView.scrollable = false

      // Attributes are applied after the internal views exist, because the scrollPadding and
      // maxSpaceEvenly setters touch scrollContainer, the scroll view and the indicator.
      applyAttributes(attributeSet)
   }

   constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):
      super(context, attributeSet, defStyleAttr, defStyleRes) {
      orientation = VERTICAL
      scrollView.layoutParams = LayoutParams(
         LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      addView(scrollView)

      scrollContainer.orientation = HORIZONTAL
      scrollView.addView(scrollContainer)

      indicatorView.apply {
         val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
         )
         params.gravity = Gravity.CENTER_HORIZONTAL
         params.topMargin = indicatorSpacing
         layoutParams = params
         isVisible = false
      }
      addView(indicatorView)

      scrollView.isHorizontalScrollBarEnabled = false
      scrollView.scrollListener = this
      scrollView.scrollable = false

      applyAttributes(attributeSet)
   }

   private fun applyAttributes(attributeSet: AttributeSet?) {
      val ta = context.obtainStyledAttributes(
         attributeSet,
         R.styleable.HorizontalMiniPagerContainerView
      )
      scrollPadding = ta.getDimensionPixelSize(
         R.styleable.HorizontalMiniPagerContainerView_scrollPadding, 0)
      spacing = ta.getDimensionPixelSize(
         R.styleable.HorizontalMiniPagerContainerView_hzpcvSpacing,
         (Resources.getSystem().displayMetrics.density * 8).toInt())
      maxSpaceEvenly = ta.getInt(
         R.styleable.HorizontalMiniPagerContainerView_maxSpaceEvenly, 3)
      nextItemPreviewSize = ta.getInteger(
         R.styleable.HorizontalMiniPagerContainerView_nextItemPreviewSize, DefaultNextItemPreview)
      ta.recycle()
   }

   override fun onFinishInflate() {
      super.onFinishInflate()
      // bind all children that were added through ie. XML into our scrollContainer view
      val childViews = mutableListOf<View>()
      for (i in 0 until childCount) {
         val v = getChildAt(i)
         // The identity check leaves this view's own scroll view and indicator in place.
         if (v !== scrollView && v !== indicatorView) {
            childViews.add(v)
         }
      }
      childViews.forEach {
         removeView(it)
         addItemView(it)
      }
   }

   /**
    * Returns the total number if child items in this container.
    *
    * @return The count of items
    */
   val itemViewCount: Int
      get() = scrollContainer.childCount

   /**
    * Returns the total number of visible child items in this container.
    *
    * @return The count of visible items
    */
   val visibleItemCount: Int
      get() {
         var cnt = 0
         for (i in 0 until scrollContainer.childCount) {
            if(scrollContainer.getChildAt(i).visibility != View.GONE) {
               ++cnt
            }
         }
         return cnt
      }

   /**
    * Adds a view to the end of the list of item view, updates associated indicators and requests
    * layout for the container view.
    *
    * @param view The view to add
    */
   fun addItemView(view: View) {
      scrollContainer.addView(view)
      updateIndicator()
   }

   /**
    * Adds a view to the scrollContainer at the given index, updates associated indicators and
    * requests layout for the container view.
    *
    * @param view The view to add
    * @param index The index where the view should be added
    */
   fun addItemView(view: View, index: Int) {
      scrollContainer.addView(view, index)
      updateIndicator()
   }

   /**
    * Remove a view from the scrollContainer, updates associated indicators and
    * requests layout for the container view.
    *
    * @param view The view to remove
    */
   fun removeItemView(view: View) {
      scrollContainer.removeView(view)
      updateIndicator()
   }

   /**
    * Remove a view from the scrollContainer by index, updates associated indicators and
    * requests layout for the container view.
    *
    * @param index The index to remove
    */
   fun removeItemViewAt(index: Int) {
      scrollContainer.removeViewAt(index)
      updateIndicator()
   }

   /**
    * Remove all views from the scrollContainer, updates associated indicators and
    * requests layout for the container view.
    */
   fun removeAllItemViews() {
      scrollContainer.removeAllViews()
      updateIndicator()
   }

   /**
    * Configures the indicator view based on the current amount of visible items.
    */
   private fun updateIndicator() {
      val count = visibleItemCount
      // There is one indicator per scroll position. For example, 5 visible items with
      // maxSpaceEvenly 3 give 3 positions. With 0 items, 5 − 3 + 1 would go negative, so the count
      // is clamped to 0.
      indicatorView.count = max(count - maxSpaceEvenly + 1, 0)
      // A single position means nothing scrolls, so the indicator only shows from 2 positions up.
      indicatorView.isVisible = indicatorView.count > 1
      scrollView.scrollable = count > maxSpaceEvenly
      indicatorForVisibleChildCount = count
   }

   /**
    * An integer that declares the horizontal scroll padding pixels for the [scrollContainer].
    */
   var scrollPadding: Int
      get() {
         return scrollContainer.paddingLeft
      }
      set(value) {
         // Only horizontal padding is set. Vertical padding is always forced to 0, and the getter
         // reports the left side.
         scrollContainer.setPadding(value, 0, value,0)
      }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      // determine what to do with child views depending on the current amount of visible children
      val count = visibleItemCount
      if (count != indicatorForVisibleChildCount) {
         updateIndicator()
      }

      // With an UNSPECIFIED width there is nothing to divide, so item widths are left as they are.
      if (MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
         // calculate the available width
         var totalWidth = MeasureSpec.getSize(widthMeasureSpec) -
            paddingLeft - paddingRight -
            (scrollPadding*2)

         // 1. less or equal views to maxSpaceEvenly should be spread evenly
         if (count <= maxSpaceEvenly) {
            var first = true
            // These are the gaps between `count` items. With 3 items and a spacing of 8, each item
            // is (328 − 16) / 3 = 104 px. With 0 visible items the loop never divides.
            val x = (count-1) * spacing
            // don't add spaces after last item
            for (i in (0 until itemViewCount).reversed()) {
               val v = scrollContainer.getChildAt(i)
               if(v.visibility != View.GONE) {
                  v.layoutParams.width = (totalWidth - x) / count
                  (v.layoutParams as? LayoutParams)?.rightMargin = if (first) 0 else spacing
                  first = false
               }
            }


            // 2. If more views than maxSpaceEvenly, reserve part of the width to preview the next item
         } else {
            // The preview slice is a fraction of the width. For example, 328 / 10 = 32 px. A
            // divisor of 0 or 1 yields no slice.
            val next = if (nextItemPreviewSize > 1) {
               totalWidth / nextItemPreviewSize
            } else {
               0
            }
            var first = true

            // divide the available space, minus spacing and preview, over maxSpaceEvenly items
            for (i in (0 until itemViewCount).reversed()) {
               val v = scrollContainer.getChildAt(i)
               if(v.visibility != View.GONE) {
                  // Using the numbers above, (328 − 2·8 − 32) / 3 = 93 px per item. maxSpaceEvenly
                  // must be at least 1 here, or the division throws.
                  v.layoutParams.width =
                     (totalWidth - ((maxSpaceEvenly - 1) * spacing) - next) / maxSpaceEvenly
                  (v.layoutParams as? LayoutParams)?.rightMargin = if (first) 0 else spacing
                  first = false
               }
            }
         }
      }
      // The superclass measure runs last so LinearLayout measures with the widths just assigned.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
   }

}
