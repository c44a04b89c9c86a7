/*
 * Untitled dialog that dims the screen, redraws a snapshot of one view at its on-screen position,
 * and points a title and message box at it with an arrow. Builder collects the text and captures
 * the view as a bitmap together with its screen location. build() copies these into a private
 * ViewGroup whose onLayout places the image, the message and the arrow. Tapping the backdrop or
 * the close button dismisses the dialog. When both a screen and a button id were set, it also logs
 * a button click to Firebase Analytics.
 */
package nl.melbelia.mijnsimyo.controller.fragments.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.view.shapes.PathShapeView

class HighlightDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        // Android needs window features requested before content is set, and build() calls
        // setContentView only after this constructor has run.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private class CustomView(context: Context) : ViewGroup(context) {

        init {
            View.inflate(context, R.layout.dialog_highlight, this)
            setBackgroundColor(ContextCompat.getColor(context, R.color.shadow_33_perc))
            // The whole dimmed backdrop acts as a close target, and closeClickListener is read at
            // tap time, so a listener set later still applies.
            setOnClickListener {
                closeClickListener?.onClick(this)
            }
        }

        private val messageContainerView = findViewById<ViewGroup>(R.id.dialog_highlight_message_container)
        private val titleView = findViewById<TextView>(R.id.dialog_highlight_title)
        private val messageView = findViewById<TextView>(R.id.dialog_highlight_message)
        private val arrowView = findViewById<PathShapeView>(R.id.dialog_highlight_arrow)
        private val imageView = findViewById<ImageView>(R.id.dialog_highlight_view_image)

        /**
         * These dp values are converted to pixels with the system density. For example, at density
         * 2 the fallback status bar is 50 px, the arrow is 32 px high and 64 px wide, and the
         * spacing is 48 px.
         */
        private val legacyStatusBarHeight = (25 * Resources.getSystem().displayMetrics.density).toInt()
        private val arrowHeight = (16 * Resources.getSystem().displayMetrics.density).toInt()
        private val arrowWidth = (32 * Resources.getSystem().displayMetrics.density).toInt()
        private val messageTotalSpacing = (24 * Resources.getSystem().displayMetrics.density).toInt()

        var title: String? = null
            set(value) {
                field = value
                titleView.text = value
            }

        var message: String? = null
            set(value) {
                field = value
                messageView.text = value
            }

        var image: Bitmap? = null
            set(value) {
                field = value
                imageView.setImageBitmap(value)
            }

        /**
         * Has no setter and is read only in onLayout, where it is used directly as the image's
         * layout coordinates; null means 0,0.
         */
        var imagePosition: Point? = null

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // A missing image or position collapses to size 0 at 0,0, leaving an empty image view
            // in the top-left corner.
            val imageWidth = (image?.width ?: 0)
            val imageHeight = (image?.height ?: 0)
            val imageLeft = imagePosition?.x ?: 0
            val imageTop = imagePosition?.y ?: 0
            imageView.layout(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight)

            val imageBottom = imageTop + imageHeight

            val availableHeight = bottom - top

            // Measured at the exact full width with unbounded height, so the natural height is
            // known before choosing above or below.
            messageContainerView.measure(
                MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.UNSPECIFIED)
            )

            // From API 23 the stable top inset comes from the window insets; older versions use
            // the 25dp estimate.
            val statusBarTop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootWindowInsets.stableInsetTop
            } else {
                legacyStatusBarHeight
            }

            // Place the message above the image unless it only fits below it
            val fitsTop = messageContainerView.measuredHeight + messageTotalSpacing < imageTop - statusBarTop
            val fitsBottom = messageContainerView.measuredHeight + messageTotalSpacing < availableHeight - imageTop - imageHeight


            // Example: with imageTop 100, status bar 50, a 300 px message and 48 px spacing,
            // fitsTop checks 348 < 50, which is false, so the message starts 48 px below the image
            // if that side fits. If neither side fits, it is still placed above.
            val messageTop = if (!fitsTop && fitsBottom) {
                imageBottom + messageTotalSpacing
            } else {
                imageTop - messageTotalSpacing - messageContainerView.measuredHeight
            }

            messageContainerView.layout(
                0,
                messageTop,
                messageContainerView.measuredWidth,
                messageTop + messageContainerView.measuredHeight
            )

            // Centres the arrow on the image. For example, with left 0, an image at x 40 that is
            // 200 wide and a 64 px arrow, the result is 40 + 100 - 32 = 108.
            val arrowLeft = left + imageLeft + imageWidth / 2 - arrowWidth / 2
            // With the message above, the arrow hangs from its bottom edge. With the message
            // below, the arrow sits on its top edge and is flipped with scaleY -1 to point up.
            if (messageTop < imageTop) {
                arrowView.layout(arrowLeft, messageTop + messageContainerView.measuredHeight, arrowLeft + arrowWidth, messageTop + messageContainerView.measuredHeight + arrowHeight)
                arrowView.scaleY = 1f
            } else {
                arrowView.layout(arrowLeft, messageTop - arrowHeight, arrowLeft + arrowWidth, messageTop)
                arrowView.scaleY = -1f
            }
        }

        var closeClickListener: OnClickListener? = null
            set(value) {
                field = value
                // Uses the same listener as the backdrop tap, so both the button and a tap outside
                // the message close the dialog.
                findViewById<View>(R.id.dialog_highlight_button).setOnClickListener(value)
            }
    }

    class Builder(val context: Context) {
        private var title: String? = null
        private var description: String? = null
        private var image: Bitmap? = null
        private var imagePosition: Point? = null
        private var screen: AnalyticsTrackable? = null
        private var closeButtonId: String? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun highlightView(view: View): Builder {
            // A view that has not been laid out is ignored and no image is stored, since
            // createBitmap rejects a zero width or height.
            if (view.width == 0 || view.height == 0) return this

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val location = intArrayOf(0, 0)
            // The view is drawn into an ARGB bitmap of its own size, and its top-left screen
            // position is stored with it.
            view.draw(canvas)
            view.getLocationOnScreen(location)

            this.image = bitmap
            this.imagePosition = Point(location[0], location[1])
            return this
        }

        fun screen(screen: AnalyticsTrackable): Builder {
            this.screen = screen
            return this
        }

        fun closeButtonId(buttonId: String): Builder {
            this.closeButtonId = buttonId
            return this
        }

        fun build(): HighlightDialog {
            val dialog = HighlightDialog(context, R.style.CustomFadingDialog)
            val view = CustomView(context)

            dialog.setContentView(view)

            view.title = title
            view.message = description
            view.image = image
            view.imagePosition = imagePosition
            view.closeClickListener = View.OnClickListener{
                val screen = this.screen
                val analyticsButtonId = this.closeButtonId

                // The dialog is dismissed first. The event is sent only when both screen and
                // closeButtonId were given, and the id is passed once as is and once with a
                // button_ prefix.
                dialog.dismiss()

                if (screen != null && analyticsButtonId != null) {
                    FirebaseAnalyticsTracker.ButtonClick(analyticsButtonId, "button_$analyticsButtonId", screen.analyticsScreenName, null)
                }
            }

            return dialog
        }
    }
}
