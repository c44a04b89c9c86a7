/*
 * Binds an optional array of TileDataModel entries to TileView items, with each item's style
 * chosen through its view type. Binding fills the title, markdown text, two buttons and an image
 * from the entry's content, and both buttons route through navigateFromTile. The activity is held
 * weakly, so image loading and navigation re-read it and skip or clear when it is gone.
 */
package nl.melbelia.mijnsimyo.view.pages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lormero.simplemarkdownparser.conversion.SimpleMarkdownConverter

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.TrackableObject
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.model.tiles.TileDataModel
import nl.melbelia.mijnsimyo.utils.ImageResource
import nl.melbelia.mijnsimyo.utils.MarkdownGenerator
import nl.melbelia.mijnsimyo.utils.toPx
import nl.melbelia.mijnsimyo.utils.getToUri
import nl.melbelia.mijnsimyo.view.tiles.TileView

class TileAdapter(activity: Activity?, private val dataSet: Array<TileDataModel?>?) : RecyclerView.Adapter<TileAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Created lazily on the first bind that has content, then reused for every later bind of
         * this holder.
         */
        val markdownGenerator: MarkdownGenerator by lazy {
            MarkdownGenerator(view.context.applicationContext, "haffer_semi_bold", null, true)
        }
        /**
         * onCreateViewHolder always creates a TileView, so this cast succeeds for holders made
         * here.
         */
        val tileView: TileView? = view as? TileView
    }

    private val activityRef = WeakReference(activity)

    /**
     * Standard methods
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Turns the view type back into a style: getItemViewType returns a style ordinal, and any
        // out-of-range value falls back to Generic.
        val style = TileView.Style.values().getOrNull(viewType) ?: TileView.Style.Generic
        val view = TileView(viewGroup.context)
        view.apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // Half the component spacing goes on each side, so neighbouring tiles sit a full
            // spacing apart; for example, a 16 px spacing gives 8 px per side.
            val horizontalPadding = (resources.getDimensionPixelSize(R.dimen.spacingComponent) * 0.5f).roundToInt()
            setPadding(horizontalPadding, 0, horizontalPadding, 0)

            this.style = style
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val tileData = dataSet?.get(position)
        val content = tileData?.content
        // Hyphens in the code name become underscores for tracking, so "a-b" becomes "a_b".
        // navigateFromTile passes the raw code name instead.
        viewHolder.tileView?.let { tileView ->
            tileView.trackingIdentifier = tileData?.codeName?.replace("-", "_")
            if (content != null) {
                tileView.title = content.firstTitle
                tileView.text = SimpleMarkdownConverter.toSpannable(content.description ?: "", viewHolder.markdownGenerator)
                tileView.primaryButtonText = content.buttonText
                // The handlers capture this bind's content and entry, so a click uses the URL of
                // the tile as last bound.
                tileView.primaryButtonEvent = { _, clickedView ->
                    navigateFromTile(clickedView, content.buttonValue, tileData)
                }
                tileView.linkButtonText = content.linkText
                tileView.linkButtonEvent = { _, clickedView ->
                    navigateFromTile(clickedView, content.linkValue, tileData)
                }
                val imageUrl = content.imageUrl
                // Without an image URL, a local name is built from imageName. With one, a height
                // parameter of 128 passed through toPx is appended, using & when the URL already
                // has a query; for example, "img.png?a=1" becomes "img.png?a=1&tr=h-" plus that
                // value.
                val imageName = if (imageUrl.isNullOrEmpty()) {
                    "illustration_tile_${content.imageName}"
                } else {
                    val param = if (imageUrl.contains("?")) "&" else "?"
                    "$imageUrl${param}tr=h-${128.toPx()}"
                }
                // If the activity is gone, the icon is cleared instead of loaded.
                val activity = activityRef.get()
                if (activity != null) {
                    ImageResource.getImage(imageName, activity, tileView.iconView, R.drawable.illustration_tile_generic)
                } else {
                    tileView.iconView?.setImageDrawable(null)
                }
            } else {
                // Recycled views keep the previous tile's values, so an entry without content
                // resets every field and gives both buttons no-op handlers.
                tileView.title = null
                tileView.text = ""
                tileView.primaryButtonText = null
                tileView.primaryButtonEvent = { _, _ -> }
                tileView.linkButtonText = null
                tileView.linkButtonEvent = { _, _ -> }
                tileView.iconView?.setImageDrawable(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val tileData = dataSet?.get(position)
        // Only the style "orange" gives Primary; null entries and any other value give Generic.
        return when (tileData?.style) {
            "orange" -> TileView.Style.Primary
            else -> TileView.Style.Generic
        }.ordinal
    }

    /**
     * Action helpers
     */
    private fun navigateFromTile(clickedView: View, destinationUrl: String?, tileData: TileDataModel?) {
        val activity = activityRef.get()
        // Nothing happens for a null URL, or when the activity is gone or finishing.
        if (destinationUrl != null && activity != null && !activity.isFinishing) {
            val navigator = Navigator(activity)
            // The URL's last path segment picks an in-app destination, so a URL ending in
            // /compleet opens Complete. Any other segment, or a null one, opens the external
            // browser.
            navigator.navigate(
                when (destinationUrl.getToUri()?.lastPathSegment) {
                    "vriendendeal" -> Destination.MemberGetMember(false)
                    "internet-en-bellen" -> Destination.NetworkSettings
                    "samen-korting" -> Destination.DiscountTogetherFlow
                    "compleet" -> Destination.Complete
                    else -> {
                        val trackingIdentifier =
                            tileData?.codeName
                        // Tracking content is "<type name>_<trackingIdentifier>" only when the
                        // clicked view is a TrackableObject; otherwise it is null.
                        val typedValue = clickedView as? TrackableObject
                        val trackingContent = typedValue?.let {
                            "${typedValue.type.name}_${typedValue.trackingIdentifier}"
                        }
                        Destination.ExternalBrowser(destinationUrl, trackingIdentifier, trackingContent)
                    }
                }
            )
        }
    }
}
