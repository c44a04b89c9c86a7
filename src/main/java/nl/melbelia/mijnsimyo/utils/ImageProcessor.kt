/*
 * Converts pictures between Base64 strings and Bitmaps. Upload preparation shrinks the bitmap with
 * resizeBitmap when its longer side exceeds PICTURE_MAX_SIZE, then PNG-compresses it and
 * Base64-encodes the bytes; decoding reverses the Base64 step. Both methods return null on null
 * input or on any caught exception.
 */
package nl.melbelia.mijnsimyo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

import kotlin.math.roundToInt

object ImageProcessor {
    const val PICTURE_MAX_SIZE = 512

    fun decodePictureFromBase64(pictureBase64: String?): Bitmap?{
        pictureBase64?.let {
            try {
                val decodedBytes = Base64.decode(it, 0)
                // decodeByteArray returns null for bytes that do not form an image.
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.count())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    fun preparePictureForUpload(bitmap: Bitmap?): String? {
        bitmap?.let {
            try {
                var byteArrayOutputStream = ByteArrayOutputStream()

                var resizedBitmap: Bitmap? = bitmap
                // Smaller pictures pass unchanged, for example 512x300.
                if (Math.max(bitmap.width, bitmap.height) > PICTURE_MAX_SIZE) {
                    resizedBitmap = resizeBitmap(bitmap, PICTURE_MAX_SIZE)
                }

                resizedBitmap?.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream)

                return Base64.encodeBytes(byteArrayOutputStream.toByteArray(), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    fun resizeBitmap(srcBitmap: Bitmap, desiredSize: Int): Bitmap {
        // Taking the ratio from the longer side keeps the aspect ratio: 1024x768 resized to 512
        // gives a ratio of 0.5, so the result is 512x384.
        val ratio = desiredSize.toFloat() / Math.max(srcBitmap.height, srcBitmap.width)

        val width = (srcBitmap.width * ratio).roundToInt()
        val height = (srcBitmap.height * ratio).roundToInt()

        return Bitmap.createScaledBitmap(srcBitmap, width, height, false)
    }
}
