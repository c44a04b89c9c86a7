/*
 * Shows a tooltip dialog whose bubble holds an optional title and a text next to a source view.
 * newInstance stores the strings and the view's on-screen center. onCreate then builds a
 * ContentView from them, and its layout pass places the bubble above that center, or below it when
 * there is no room. Setting position switches the two arrow views.
 */
package nl.melbelia.mijnsimyo.view.core

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.utils.toPx

class TooltipView(context: Context, theme: Int): Dialog(context, theme) {

    enum class Position { Above, Below }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private var toolTipTitle: String?                       = null
    private var toolTipText: String                         = ""
    private var srcView: View?                              = null
    private var point: PointF?                              = null
    /**
     * Before setContentView both lookups return null, so only the value is stored; afterwards
     * arrow_top shows for Below and arrow_bottom for Above.
     */
    private var position                                    = Position.Above
        set(value) {
            field = value
            findViewById<View>(R.id.arrow_top)?.visible = position == Position.Below
            findViewById<View>(R.id.arrow_bottom)?.visible = position == Position.Above
        }

    /**
     * Its init reads the outer fields, so they must be set before onCreate builds it, as
     * newInstance does.
     */
    private inner class ContentView(context: Context): FrameLayout(context) {
        lateinit var contentView: ViewGroup
        lateinit var titleView: TextView
        lateinit var textView: TextView
        lateinit var closeView: View

        init {
            View.inflate(context, R.layout.fragment_tooltip, this)
            contentView     = findViewById<ViewGroup>(R.id.content)!!
            titleView       = findViewById<TextView>(R.id.tooltip_title)!!
            textView        = findViewById<TextView>(R.id.tooltip_text)!!
            closeView       = findViewById<View>(R.id.close)!!

            titleView.visible = !toolTipTitle.isNullOrEmpty()
            titleView.text  = toolTipTitle
            textView.text   = toolTipText

            closeView.setOnClickListener {
                this@TooltipView.dismiss()
            }
            contentView.setOnClickListener {
                // consume taps on the bubble so they don't dismiss the tooltip
            }
            // Taps on the frame around the bubble reach this listener and close the dialog.
            setOnClickListener {
                dismiss()
            }
        }
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, this.left, this.top, this.right, this.bottom)
            // With no point the bubble keeps its inflated position. Example: point y 800, source
            // height 100 (stretch 50), bubble height 200 gives posY 550 minus arrowDistance; if
            // that is not past the top margin, y becomes 850 plus arrowDistance.
            point?.let { pt ->
                val width       = contentView.width
                val height      = contentView.height
                val stretch     = srcView?.let { vw -> 0.5f * vw.height } ?: 0f
                val posY        = pt.y - stretch - height - arrowDistance
                position        = if (checkCanFitVertically(posY)) {
                    contentView.y = posY
                    Position.Above
                }
                else {
                    contentView.y = pt.y + stretch + arrowDistance
                    Position.Below
                }
                val posX        = pt.x - 0.5f * width
                // Centers the bubble on the point, then clamps it to the screen width: point x 100
                // with width 300 gives -50, clamped to 0.
                contentView.x   = posX.coerceIn(0f, (Resources.getSystem()?.displayMetrics?.widthPixels?.minus(width))?.toFloat() ?: 0f)
            }
        }

        private fun checkCanFitVertically(posY: Float): Boolean {
            // Below API 23 a fixed 25.toPx() is used as the top margin; the check is strict, so a
            // bubble exactly at the margin goes below.
            val topMargin = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) rootWindowInsets.stableInsetTop else 25.toPx()
            return posY > topMargin
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContentView(context))
    }

    companion object {
        val arrowDistance = 10.toPx()

        fun newInstance(context: Context, tooltipTitle: String?, tooltipText: String, view: View?): TooltipView {
            return TooltipView(context, R.style.CustomFadingDialog).apply {
                toolTipTitle            = tooltipTitle
                toolTipText             = tooltipText
                srcView                 = view

                // When the view has zero width or height, point stays null and no positioning
                // happens.
                srcView?.let { vw ->
                    if (vw.width != 0 && vw.height != 0) {
                        val pt = intArrayOf(0,0)
                        vw.getLocationOnScreen(pt)
                        // Top-left plus half the size gives the center: a view at (40, 600) sized
                        // 80x40 gives (80, 620).
                        point = PointF(pt[0] + 0.5f * vw.width, pt[1] + 0.5f * vw.height)
                    }
                }
            }
        }
    }
}
