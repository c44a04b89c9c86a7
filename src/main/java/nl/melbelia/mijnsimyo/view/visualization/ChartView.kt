/*
 * Draws a horizontally scrolling bar chart from data. ChartView is the scroll container, and the
 * inner BarsView sizes, draws and takes touches from the same data and selectedIndex. Setting data
 * re-measures the bars, with one fixed-width column per item. A tap reports its column through
 * onBarClick but does not change the selection; the caller must call selectBarAtIndex to highlight
 * a bar.
 */
package nl.melbelia.mijnsimyo.view.visualization

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

import androidx.core.content.ContextCompat

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.view.styling.AppFonts

/**
 * Horizontally scrolling bar chart, one column per BarItem: a grey bar for the total with the
 * current value drawn over it, the total label above and the (possibly two-line) label below.
 * Bars scale to the largest total. One bar can be selected; tapping a bar reports it.
 */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Width of each column, in pixels from the system display density. At density 2 this is 112
     * px, and the bar inside it is half as wide.
     */
    private val columnWidth = 56 * density
    private val defaultHeight = (200 * density).toInt()
    private val barsView = BarsView(context)
    private var onBarClick: ((position: Int, barData: BarItem?) -> Unit)? = null
    private var selectedIndex = -1

    var data: List<BarItem>? = null
        set(value) {
            field = value
            // Layout is needed as well as a redraw, because BarsView's width depends on how many
            // items there are.
            barsView.requestLayout()
            barsView.invalidate()
        }

    init {
        isHorizontalScrollBarEnabled = false
        // When there are too few columns to fill the scroll view, the bars view is stretched to
        // its width.
        isFillViewport = true
        addView(barsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnBarClick(listener: ((position: Int, barData: BarItem?) -> Unit)?) {
        onBarClick = listener
    }

    /**
     * Highlights the bar at index and scrolls it into view; an index outside the data clears the
     * selection.
     */
    fun selectBarAtIndex(index: Int) {
        selectedIndex = index
        val item = data?.getOrNull(index)
        barsView.contentDescription = item?.accessibilityLabel
        barsView.invalidate()
        if (item != null) {
            // The scroll is posted so that width and scrollX reflect the layout. Example: index 3
            // with 112 px columns spans 336 to 448; at scrollX 0 and width 400 it scrolls to 48.
            post {
                val left = (index * columnWidth).toInt()
                val right = (left + columnWidth).toInt()
                if (left < scrollX) {
                    smoothScrollTo(left, 0)
                } else if (right > scrollX + width) {
                    smoothScrollTo(right - width, 0)
                }
            }
        }
    }

    fun scrollToEnd() {
        // Scrolls to the last columns; HorizontalScrollView caps scrollTo at its maximum scroll
        // range.
        post { scrollTo(barsView.width, 0) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height (wrap_content) the chart takes its default height.
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
            else MeasureSpec.makeMeasureSpec(
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) minOf(defaultHeight, MeasureSpec.getSize(heightMeasureSpec)) else defaultHeight,
                MeasureSpec.EXACTLY)
        // An AT_MOST limit of 300 px at density 2 gives min(400, 300), so 300 px. An UNSPECIFIED
        // height gives the full 400 px default.
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private inner class BarsView(context: Context) : View(context) {
        private val totalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.chart_grey) }
        private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = resources.getDimension(R.dimen.textExplanation)
        }
        private val rect = RectF()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val contentWidth = ((data?.size ?: 0) * columnWidth).toInt()
            // The height follows the spec, which is the scroll view's height because the layout
            // params use MATCH_PARENT.
            setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }

        override fun onDraw(canvas: Canvas) {
            val items = data ?: return
            val lineHeight = textPaint.fontSpacing
            // One line above the bars for the total label, two below for the label.
            val barTop = lineHeight * 1.5f
            val barBottom = height - lineHeight * 2.5f
            // Values count too, so a value above its total still fits. When all are zero, the
            // scale is 0 and the bars are flat.
            val maxTotal = items.maxOfOrNull { maxOf(it.total, it.value) } ?: 0f
            val barWidth = columnWidth / 2
            items.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                val centerX = index * columnWidth + columnWidth / 2
                // Example: height 400 and lineHeight 20 give a bar area from 30 to 350; a maxTotal
                // of 10 gives a scale of 32, so a total of 5 reaches y = 190.
                val scale = if (maxTotal > 0f) (barBottom - barTop) / maxTotal else 0f
                rect.set(centerX - barWidth / 2, barBottom - item.total * scale, centerX + barWidth / 2, barBottom)
                canvas.drawRoundRect(rect, 4 * density, 4 * density, totalPaint)
                valuePaint.color = ContextCompat.getColor(context, if (selected) R.color.Primary else R.color.PrimaryLight)
                // The value bar reuses the total bar's horizontal bounds and changes only its top.
                rect.top = barBottom - item.value * scale
                canvas.drawRoundRect(rect, 4 * density, 4 * density, valuePaint)

                textPaint.color = ContextCompat.getColor(context, if (selected) R.color.Text else R.color.TextLight)
                textPaint.typeface = if (selected) AppFonts.hafferSemiBold else AppFonts.hafferRegular
                item.totalLabel?.let { canvas.drawText(it, centerX, barBottom - item.total * scale - lineHeight / 2, textPaint) }
                item.label?.split("\n")?.forEachIndexed { line, text ->
                    canvas.drawText(text, centerX, barBottom + lineHeight * (line + 1), textPaint)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // A drag is taken over by the scroll view, which then sends CANCEL instead of UP.
            if (event.action == MotionEvent.ACTION_UP) {
                // Truncation maps x to a column. Taps in the stretched space after the last column
                // fall outside the indices and are ignored.
                val index = (event.x / columnWidth).toInt()
                val items = data
                if (items != null && index in items.indices) {
                    performClick()
                    onBarClick?.invoke(index, items[index])
                }
            }
            // Returning true claims the gesture from DOWN onward, which is needed for the view to
            // receive the UP.
            return true
        }
    }
}
