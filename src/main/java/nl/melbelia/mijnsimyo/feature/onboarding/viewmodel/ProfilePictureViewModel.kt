/*
 * Drives the onboarding profile-picture screen through a chain of API calls that starts in init.
 * The profile name is fetched first, and the picture download runs whether that fetch succeeds or
 * fails. The download result picks the outcome: gotoNextScreen when a picture or avatarId exists,
 * isPictureDownloaded true when neither exists, and false on error. A cropped picture passed to
 * eventPictureModified is saved locally and then uploaded, with isUploading wrapping the request.
 * Every subscription goes into one CompositeDisposable, which is cleared in onCleared.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.canhub.cropper.CropImageView
import io.reactivex.disposables.CompositeDisposable
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.utils.Base64
import nl.melbelia.mijnsimyo.utils.ImageProcessor
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService.UserProfile
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService.UserProfileApi
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService.UserProfilePicture
import nl.melbelia.mijnsimyo.utils.observeOnMain

class ProfilePictureViewModel(application: Application) : AndroidViewModel(application) {

    val app = application
    private val userManager: UserManager by lazy { UserManager.getInstance(getApplication()) }
    /**
     * Collects every stream subscription so that onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()
    private val userProfileApi: UserProfileApi = ApiClient.instance.userProfileApi

    private val _errorText = MutableLiveData<String?>()
    private val _titleText = MutableLiveData<String?>()
    private val _bodyText = MutableLiveData<String?>()
    private val _isPictureDownloaded = MutableLiveData<Boolean>()
    private val _isUploading = MutableLiveData<Boolean>()
    private val _gotoNextScreen = MutableLiveData<Boolean>()

    val errorText: LiveData<String?> = _errorText
    val titleText: LiveData<String?> = _titleText
    val bodyText: LiveData<String?> = _bodyText
    val isPictureDownloaded: LiveData<Boolean> = _isPictureDownloaded
    val isUploading: LiveData<Boolean> = _isUploading
    val gotoNextScreen: LiveData<Boolean> = _gotoNextScreen

    init {
        apiFetchProfileName()
    }

    /**
     * The picture is rotated from the crop's originalUri and saved to the account before
     * uploading, so the local copy remains even if the upload fails. The upload payload is read
     * back from userManager rather than taken from the rotated bitmap.
     */
    fun eventPictureModified(data: CropImageView.CropResult) {
        val user = userManager.getCurrentUserAccount()
        val context = app.applicationContext
        val bitmap = Utils.rotateBitmapIfRequired(data.getBitmap(context), data.originalUri)
        userManager.setUserAccountPicture(user, bitmap)
        userManager.updateUserAccount(user)
        val base64 = ImageProcessor.preparePictureForUpload(
            userManager.getUserAccountPicture(user)
        )
        apiUploadProfilePicture(UserProfilePicture(base64))
    }

    private fun apiFetchProfileName() {
        val stream = userProfileApi.userProfile
        // When the API returns no stream, the chain stops here, so no picture download starts and
        // no LiveData is set.
        if (stream != null) {
            val disposable = stream.observeOnMain({ profile -> onProfileNameSuccess(profile) },
                { e -> onProfileNameFail(e) })
            if (disposable != null) {
                disposables.add(disposable)
            }
        }
    }

    /**
     * A null profile still overwrites userName and avatarId, setting both to null.
     */
    private fun onProfileNameSuccess(profile: UserProfile?) {
        val user = userManager.getCurrentUserAccount()
        if (user != null) {
            user.userName = profile?.nickName
            user.avatarId = profile?.avatarId
            userManager.updateUserAccount(user)
        }
        apiDownloadProfilePicture()
    }

    private fun onProfileNameFail(error: Throwable?) {
        error?.printStackTrace()
        // The picture download is also started on failure, so a failed name fetch does not block
        // the screen.
        apiDownloadProfilePicture()
    }

    private fun apiDownloadProfilePicture() {
        val stream = userProfileApi.userProfilePicture
        if (stream != null) {
            val disposable = stream.observeOnMain({ response ->
                onDownloadPictureSuccess(response ?: return@observeOnMain)
            }, { e -> onDownloadPictureFail(e) })
            if (disposable != null) {
                disposables.add(disposable)
            }
        }
    }

    private fun onDownloadPictureSuccess(response: UserProfilePicture) {
        val base64 = response.base64
        // Example: an empty base64 with avatarId "7" sets gotoNextScreen, while an empty base64
        // with no avatarId sets isPictureDownloaded to true so the user can pick a picture.
        if (base64 == null || base64.isEmpty()) {
            // base64 is null or empty, it could still be that we have an avatar picture:
            // if an avatarId is defined continue to next screen
            val user = userManager.getCurrentUserAccount()
            val avatarId = user?.avatarId
            if (avatarId == null || avatarId.isEmpty()) {
                _isPictureDownloaded.setValue(true)
            } else {
                _gotoNextScreen.setValue(true)
            }
            return
        }

        val base64Data = response.base64
        val lastmod = response.pictureModifiedDate
        val user = userManager.getCurrentUserAccount()
        if (user != null) {
            var bitmap: Bitmap? = null
            if (base64Data != null) {
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and in
                // that case a null picture is stored.
                val pictureBytes = Base64.decode(base64Data, 0)
                bitmap = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.size)
            }
            userManager.setUserAccountPicture(user, bitmap)
            userManager.setUserAccountPictureDate(user, lastmod)
            userManager.updateUserAccount(user)
            _gotoNextScreen.setValue(true)
        }
    }

    private fun onDownloadPictureFail(throwable: Throwable?) {
        // False marks a failed download, unlike the true set when the server simply has no
        // picture.
        _isPictureDownloaded.setValue(false)
        throwable?.printStackTrace()
    }

    private fun apiUploadProfilePicture(data: UserProfilePicture?) {
        if (data == null) {
            return
        }
        // Reset to false while uploading; only onUploadPictureSuccess sets it back to true.
        _gotoNextScreen.setValue(false)
        _isUploading.setValue(true)

        val stream = userProfileApi.putUserProfilePicture(data)
        if (stream != null) {
            val disposable = stream.observeOnMain({ response ->
                _isUploading.setValue(false)
                // isUploading is cleared in both callbacks; a null response leaves gotoNextScreen
                // false.
                response?.let { onUploadPictureSuccess(it) }
            }, { e ->
                _isUploading.setValue(false)
                onUploadPictureFail(e)
            })
            if (disposable != null) {
                disposables.add(disposable)
            }
        }
    }

    private fun onUploadPictureSuccess(response: UserProfilePicture) {
        val user = userManager.getCurrentUserAccount()
        if (user != null) {
            // Stores the server's modified date for the uploaded picture.
            userManager.setUserAccountPictureDate(user, response.pictureModifiedDate)
            userManager.updateUserAccount(user)
        }
        _gotoNextScreen.setValue(true)
    }

    private fun onUploadPictureFail(throwable: Throwable?) {
        // A failure only logs the error, so gotoNextScreen stays false and the screen stays open.
        throwable?.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops pending callbacks from writing to LiveData after the
        // ViewModel is gone.
        disposables.clear()
    }

}
