package nl.melbelia.mijnsimyo.feature.onboarding.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import android.view.View
import com.canhub.cropper.CropImage
import androidx.core.content.FileProvider
import java.io.File
import nl.melbelia.mijnsimyo.AppTestSupport
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.serverGet
import nl.melbelia.mijnsimyo.signIn
import nl.melbelia.mijnsimyo.top
import nl.melbelia.mijnsimyo.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Real pictures: the cropped file is decoded, scaled and encoded as on a device
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ProfilePictureFragmentTest : AppTestSupport() {

    @Test
    fun croppedPictureIsUploadedAndShown() {
        val login = signIn("0633333333", "Nieuw1234")
        PinCodeFragment().startScreenFlow(login, PinCodeFragment.BACK_STACK_ID, null)
        waitUntil { login.top is PinCodeFragment && login.top!!.isResumed }
        login.top!!.requireView().findViewById<View>(R.id.btn_skip).performClick()
        // No picture or avatar stored yet: the choice is offered
        waitUntil { login.top is ProfilePictureFragment && login.top!!.requireView().findViewById<View>(R.id.main_content).isShown }
        shadowOf(login).clearNextStartedActivities()
        login.top!!.requireView().findViewById<View>(R.id.btn_choose).performClick()

        // The cropper opens; it hands back the square the user cropped
        val cropper = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.canhub.cropper.CropImageActivity", cropper.intent.component?.className)
        val cropped = File(login.cacheDir, "cropped.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The content URI the cropper hands out for its output file
        val uri = FileProvider.getUriForFile(login, login.packageName + ".cropper.fileprovider", cropped)
        val result = CropImage.ActivityResult(uri, uri, null, floatArrayOf(0f, 0f, 300f, 0f, 300f, 300f, 0f, 300f), Rect(0, 0, 300, 300), 0, Rect(0, 0, 300, 300), 1)
        // The server answers once the picture is saved on the phone, as over a real network
        val users = UserManager.getInstance(login)
        val before = users.getCurrentUserAccount()
        synchronized(serverState) {
            shadowOf(login).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
            waitUntil { users.getCurrentUserAccount().let { it !== before && it?.pictureURI != null } }
        }

        // Uploaded, then the last step shows it
        waitUntil { login.top is FinishedFragment && login.top!!.isResumed }
        assertTrue(login.top!!.requireView().findViewById<View>(R.id.img_profile).isShown)
        val stored = serverGet("userprofile/picture", "0633333333", "Nieuw1234").get("base64").asString
        val bytes = Base64.decode(stored, 0)
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(Utils.PROFILE_IMG_SIZE, picture.width)
        assertEquals(Color.RED, picture.getPixel(150, 150))
    }
}
