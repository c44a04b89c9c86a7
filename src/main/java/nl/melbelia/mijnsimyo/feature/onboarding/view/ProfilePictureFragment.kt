/*
 * Runs an onboarding step where the user picks and crops a profile picture or skips to the
 * finished screen. onViewCreated binds the views and click handlers, and then onActivityCreated
 * gets the view model and starts observing it. A successful crop goes to the view model. Its
 * LiveData then drives the loading overlay, the upload button state, the texts and the move
 * forward. Skipping and the view model's signal both go to FinishedFragment.
 */
package nl.melbelia.mijnsimyo.feature.onboarding.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.StepFragment
import nl.melbelia.mijnsimyo.feature.onboarding.viewmodel.ProfilePictureViewModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.observeOnViewCycle
import nl.melbelia.mijnsimyo.view.common.CircleImageView
import nl.melbelia.mijnsimyo.view.common.LoadableButton
import nl.melbelia.mijnsimyo.view.common.ReliefButton
import nl.melbelia.mijnsimyo.view.common.StepperView
import nl.melbelia.mijnsimyo.view.core.CustomButtonView

class ProfilePictureFragment : StepFragment() {

    private lateinit var viewModel: ProfilePictureViewModel

    /**
     * Set in onViewCreated and used in observers without null checks, so they must be bound before
     * observation starts.
     */
    private lateinit var loadingContentView: View
    private lateinit var mainContentView: View
    private lateinit var btnClose: View
    private var btnChoosePic: LoadableButton? = null
    private var btnSkip: ReliefButton? = null
    private var titleTextView: TextView? = null
    private var bodyTextView: TextView? = null
    private var imgProfileView: CircleImageView? = null
    private var imgEditView: ImageView? = null

    /**
     * Resolved on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    private val userManager: UserManager by lazy {
        UserManager.getInstance(requireActivity().applicationContext)
    }

    override fun getAnalyticsScreenName(): String = "configure_picture"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it survives a configuration change.
        // Observers are registered here because onActivityCreated runs after onViewCreated, and
        // the lateinit views must be set before any observer callback touches them.
        viewModel = ViewModelProviders.of(this)[ProfilePictureViewModel::class.java]
        registerViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.onboarding_profile_image_screen,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingContentView = view.findViewById(R.id.loading_state)
        mainContentView = view.findViewById(R.id.main_content)
        btnClose = view.findViewById(R.id.close_button)
        btnChoosePic = view.findViewById(R.id.btn_choose)
        btnSkip = view.findViewById(R.id.btn_skip)
        titleTextView = view.findViewById(R.id.title)
        bodyTextView = view.findViewById(R.id.body)
        imgProfileView = view.findViewById(R.id.img_profile)
        imgEditView = view.findViewById(R.id.img_edit)

        btnSkip?.style = CustomButtonView.Style.Secondary

        // If stepsInfo is null, the stepper is hidden instead of showing a position and count.
        view.findViewById<StepperView>(R.id.stepper).let {
            if (stepsInfo != null) {
                it.position = stepsInfo.stepPos
                it.count = stepsInfo.stepCount
            } else {
                it.visibility = View.GONE
            }
        }

        // Shows the bundled drawable as the starting picture. The downloaded-picture observer only
        // switches visibility and never changes it.
        imgProfileView?.setPicture(
            BitmapFactory.decodeResource(resources, R.drawable.profile_foto)
        )

        btnClose.setOnClickListener { onButtonClosePressed(it) }
        // Tapping the picture and tapping the choose button both open the cropper.
        imgProfileView?.setOnClickListener { onImagePressed(it) }
        btnChoosePic?.setOnClickListener { onImagePressed(it) }
        btnSkip?.setOnClickListener { onButtonNextPressed(it) }
    }

    override fun onResume() {
        super.onResume()
        Utils.HideKeyboard()
    }

    private fun registerViewModelObservers() {
        // The flag is reset to false before navigating, so a stored true is not delivered again to
        // a later view lifecycle. The reset only happens if the LiveData really is mutable.
        observeOnViewCycle(viewModel.gotoNextScreen) { directions ->
            if (directions) {
                (viewModel.gotoNextScreen as? MutableLiveData<Boolean>)?.value = false
                gotoNextStep()
            }
        }

        // Reacts to any emission and ignores the value: hides the loader and reveals the main
        // content and the close button.
        observeOnViewCycle(viewModel.isPictureDownloaded) {
            loadingContentView.visibility = View.GONE
            mainContentView.visibility = View.VISIBLE
            btnClose.visibility = View.VISIBLE
        }

        // While an upload runs, skip is disabled and dimmed to 0.6 alpha, and the choose button
        // shows its loading state. When the upload ends, all three are restored.
        observeOnViewCycle(viewModel.isUploading) { uploading ->
            if (uploading) {
                btnChoosePic?.loading = true
                btnSkip?.isEnabled = false
                btnSkip?.alpha = 0.6f
            } else {
                btnChoosePic?.loading = false
                btnSkip?.isEnabled = true
                btnSkip?.alpha = 1f
            }
        }

        observeOnViewCycle(viewModel.titleText) {
            titleTextView?.setText(it)
        }

        observeOnViewCycle(viewModel.bodyText) {
            bodyTextView?.setText(it)
        }
    }

    private fun onImagePressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "choose_picture", "button_choose_picture", analyticsScreenName, null
        )
        // Opens the cropper with guidelines on and the aspect ratio fixed. The outcome comes back
        // through cropImage.
        cropImage.launch(
            CropImageContractOptions(
                null,
                CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    fixAspectRatio = true
                )
            )
        )
    }

    private fun onButtonClosePressed(v: View) {
        // Disabled at once so repeated taps cannot trigger goBack more than once.
        v.isEnabled = false
        goBack()
    }

    private fun onButtonNextPressed(v: View) {
        FirebaseAnalyticsTracker.ButtonClick(
            "skip_picture", "button_skip_picture", analyticsScreenName, null
        )
        // Disabled before navigating so a double tap cannot push FinishedFragment twice.
        v.isEnabled = false
        gotoNextStep()
    }

    /**
     * The single route forward, shared by skip and the view model's gotoNextScreen signal.
     */
    private fun gotoNextStep() {
        gotoNextStep(FinishedFragment(), "onboarding_finished_back_stack")
    }

    // Hands a successfully cropped picture to the view model
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful && context != null) {
            // Failed or cancelled crops are ignored. Results that arrive while the fragment has no
            // context are dropped. The launcher is registered in a property initializer so it
            // exists before the fragment is created, as the activity-result API requires.
            viewModel.eventPictureModified(result)
        }
    }

    companion object {
        const val BACK_STACK_ID = "onboarding_profile_picture_back_stack"
    }
}
