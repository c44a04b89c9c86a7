package nl.melbelia.mijnsimyo.utils

import android.app.Activity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager

// Try to localize image based on (API-) string from end-point,
// falling back to a default image resource, e.g. if the string could not be mapped to a local file
object ImageResource{
    /**
     * Cross-fade length in milliseconds for remote images.
     */
    const val animationDuration = 200
    // Check whether image is set via endpoint
    // If not: use the given image resource
    fun getImage(imageUri: String?, context: Activity, target: ImageView?, fallbackResId: Int){
        // Only http and https URIs are loaded remotely. Anything else is treated as a local
        // drawable name.
        if (isRemoteResource(imageUri)) {
            // For remote resources GlideUrl is used, with a LazyHeader that builds the header only
            // when needed
            if (target != null) {
                val builder = LazyHeaders.Builder()
                // Mock headers are attached only when the current app config asks for them.
                if (CustomAppConfigManager.currentConfig().includeMockSecret) {
                    builder.addHeader("X-Mock-Secret", MelbeliaApplication.instance!!.applicationContext.getString(R.string.mockSecretHeader))
                    builder.addHeader("X-Mock-Replace-Output",  CustomAppConfigManager.currentConfig().apiUrl)
                }
                val headers: LazyHeaders = builder.build()
                val glideUrl = GlideUrl(imageUri, headers)
                // Remote images are not stored in the disk cache. If loading fails, the fallback
                // resource is shown.
                Glide.with(context)
                    .load(glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(fallbackResId)
                    // Scale the image to fit without cropping
                    .fitCenter()
                    .transition(
                        DrawableTransitionOptions.withCrossFade(animationDuration))
                    .into(target)
            }
        } else {
            // A null or empty name leaves the target unchanged, and the fallback is not applied.
            if (!imageUri.isNullOrEmpty()) {
                // Try to load locally set image directly onto target
                val imageId = Utils.GetResourceIdByName(context, imageUri, "drawable")
                // A result of 0 means no drawable with that name was found. A fallback of 0 means
                // none is set.
                if (imageId != 0) {
                    target?.setImageDrawable(ContextCompat.getDrawable(context, imageId))
                } else if (fallbackResId != 0 && target != null) {
                    // If fallback resource was set, set this as target image
                    target.setImageDrawable(ContextCompat.getDrawable(context, fallbackResId))
                }
            }
        }
    }

    private fun isRemoteResource(imageUri: String?): Boolean {
        return imageUri != null && (imageUri.startsWith("http://") || imageUri.startsWith("https://"))
    }
}
