/*
 * Keeps the photo and a job description of at most 50 characters in the view model's uiState, and
 * redraws from every state that uiState emits while the screen is at least started. The next
 * button picks one of two use cases by the progress count. The view model answers through
 * profileSecondSettingState, and render turns that into navigation. NEXT opens the third step,
 * POPUP shows the closing popup and FINISH opens the QR scan feature. Confirming or cancelling
 * that popup calls finishRegistration on the view model.
 */
package net.dorviria.component.onboarding.ui.talteTec.second

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.actionlog2.ActionLogger
import app.image4.EightImageLoader
import app.onboarding.progress.TalteTecProgressBinder
import app.onboarding5.CardCreateMode
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerAppCompatActivity
import de.hdodenhof.circleimageview.CircleImageView
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment
import net.dorviria.component.onboarding.databinding.PartsTalteTecProgressBinding
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import onboarding.profilesetting.ProfileSecondSettingState
import onboarding.profilesetting.TalteTecSecondUIState
import usecase.ProgressType

/**
 * Second step of the first-profile wizard: the profile photo and the job description. With three
 * steps the input is saved and the third step follows; with two steps saving also finishes the
 * registration.
 */
class TalteTecSecondActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var talteTecSecondViewModelFactory: TalteTecSecondViewModel.Factory

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /** The cast fails if the extra is missing, so start this screen only through createIntent. */
    val cardCreateMode: CardCreateMode by lazy { intent.getSerializableExtra(RECEIVE_KEY_MODE) as CardCreateMode }

    /**
     * The factory is read lazily on first access, which happens inside onCreate after the injected
     * fields are set.
     */
    private val viewModel: TalteTecSecondViewModel by viewModels { talteTecSecondViewModelFactory }

    /**
     * Lazy, so the binding is made on the first render, after setContentView has inflated the
     * progress bar.
     */
    private val progressBinding by lazy { PartsTalteTecProgressBinding.bind(findViewById(R.id.progress_bar)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talte_tec_second)

        // The limit is passed both as the quantity and as the format argument, so the plural form
        // and the number shown agree with the 50-character filter below.
        findViewById<TextView>(R.id.description_text).text = resources.getQuantityString(
            R.plurals.initial_registration_conductor_profile_setting_guide_2, MAX_JOB_DESCRIPTION, MAX_JOB_DESCRIPTION
        )
        findViewById<EditText>(R.id.name_input).apply {
            // LengthFilter cuts both typed and pasted text at 50 characters.
            filters = arrayOf(InputFilter.LengthFilter(MAX_JOB_DESCRIPTION))
            doAfterTextChanged {
                // Copies the current state and replaces only the text, so the icon, birthday and
                // progress survive each edit.
                viewModel.uiState.value = viewModel.currentUiState().copy(jobDescription = it.toString())
            }
        }
        // Taking a photo is left to TakeProfilePhotoFragment.
        findViewById<View>(R.id.avatar_image).setOnClickListener { changePhoto() }
        // handleClick acts only when the view's id is the next button.
        findNextButton(this).setOnClickListener { handleClick(this, it) }

        // The collection is cancelled on stop and starts again on start, receiving the current
        // state again, so render can see the same state twice; the popup guard relies on this.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    private fun render(state: TalteTecSecondUIState) {
        val avatar = findViewById<CircleImageView>(R.id.avatar_image)
        val icon = state.myProfileIcon
        // A null icon falls back to the gray placeholder.
        if (icon != null) avatar.setImageBitmap(icon) else avatar.setImageResource(R.drawable.icon_user_no_image_light_gray)
        findNextButton(this).text = state.buttonText
        TalteTecProgressBinder.updateProgressView(progressBinding, state.progressState)
        when (state.profileSecondSettingState) {
            ProfileSecondSettingState.EDITING -> {}
            ProfileSecondSettingState.NEXT -> {
                // Finished first so that back from the third step cannot return here.
                finish()
                startActivity(TalteTecThirdActivity.newIntent(this, cardCreateMode))
            }
            ProfileSecondSettingState.POPUP -> showFinishPopup()
            ProfileSecondSettingState.FINISH -> {
                // The QR scan screen is started before this step finishes.
                startActivity(activityIntentResolver.qrScanFeature.createIntent())
                finish()
            }
        }
    }

    private fun onNextClicked() {
        // Reads the state at click time, so the last typed text and the current step count are
        // what get sent.
        val state = viewModel.currentUiState()
        if (state.progressState.progressCount == TalteTecProgressBinder.ProgressCount.THREE) {
            // Three steps only saves the input; any other count registers and finishes in one
            // call. Both calls use the DELAYED progress type.
            viewModel.saveBirthdayAndJobDescriptionUseCase.subscribe(state.birthday, state.jobDescription, ProgressType.DELAYED)
        } else {
            viewModel.registerTalteTecSecondAndFinishUseCase.subscribe(state.birthday, state.jobDescription, ProgressType.DELAYED)
        }
    }

    private fun showFinishPopup() {
        // The state stays POPUP while the screen is shown again, so the popup is added only once.
        if (supportFragmentManager.findFragmentByTag(DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP) != null) return
        // The popup layout depends on the card creation mode: SMART_CAPTURE has its own layout,
        // and every other mode gets the normal one.
        val resId = if (cardCreateMode == CardCreateMode.SMART_CAPTURE) {
            R.layout.dialog_fragment_after_first_pofile_smart_capture
        } else {
            R.layout.dialog_fragment_after_first_pofile_normal_capture
        }
        PopupDialogFragment.create(resId, R.id.dialog_after_first_profile_ok_button)
            .show(supportFragmentManager, DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP)
    }

    private fun changePhoto() {
        // Added without a container, so the fragment adds no view to this layout.
        supportFragmentManager.beginTransaction().add(TakeProfilePhotoFragment(), "").commit()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isLongClick: Boolean) {
        // Confirming or cancelling the finish popup both end the registration, so the popup cannot
        // be dismissed without finishing.
        if (tag == DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP) viewModel.finishRegistration()
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        if (tag == DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP) viewModel.finishRegistration()
    }

    // The back key is consumed: the wizard cannot be left from this step.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)

    companion object {
        // Public so that callers can see the key that createIntent writes the mode under.
        const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"
        private const val DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP = "DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"
        // The job description's character limit, used both by the input filter and by the guide
        // text.
        private const val MAX_JOB_DESCRIPTION = 50

        @JvmStatic
        fun createIntent(context: Context, mode: CardCreateMode): Intent =
            Intent(context, TalteTecSecondActivity::class.java).putExtra(RECEIVE_KEY_MODE, mode)

        @JvmStatic
        fun findNextButton(activity: TalteTecSecondActivity): MaterialButton = activity.findViewById(R.id.nextButton)

        @JvmStatic
        fun handleClick(activity: TalteTecSecondActivity, view: View) {
            if (view.id == R.id.nextButton) activity.onNextClicked()
        }
    }
}
