/*
 * Runs the settings flow for a profile card built from a camera capture, swapping fragments in one
 * container, starting from the OCR result screen. The FragmentNavigator and BackNavigator methods
 * move between steps, while the injected stores and save actions hold the form values that
 * fragments edit. Outcomes of the send use case arrive through the use case executor's event
 * stream: a successful send either shows a mail dialog or leaves the flow, and known errors become
 * dialogs. Form values are written to the instance state bundle and pushed back through the save
 * actions on recreation.
 */
package net.dorviria.component.upload_card.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import profile2.CareerFormInput
import profile2.CareerPosition
import fq.SelectedCardKindHandler
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.toLiveData
import javax.inject.Inject
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase
import net.dorviria.domain.capture.CameraResult
import net.dorviria.domain.onboarding.CareerDate
import option.NoneOption
import option.Option
import option.SomeOption
import app.onboarding.career.BackNavigator
import app.onboarding.career.BooleanSaveActions
import app.onboarding.career.CareerDateSaveActions
import app.onboarding.career.CommentSaveActions
import app.onboarding.career.FragmentNavigator
import app.onboarding.career.SetCareerFromAction
import observable.store.StateSource
import views.applySlideAnimations
import usecase.UseCase
import usecase.UseCaseExecutor

class UploadProfileCardSettingsActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(), FragmentNavigator, BackNavigator, AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val DIALOG_TAG_SEND_TO_FRIENDS_ERROR = "DIALOG_TAG_SEND_TO_FRIENDS_ERROR"
        private const val DIALOG_TAG_CAREER_DATE_ERROR = "DIALOG_TAG_CAREER_DATE_ERROR"

        private const val EXTRA_KEY_CAMERA_RESULT = "EXTRA_KEY_CAMERA_RESULT"
        /**
         * The key string differs from the constant's name. newIntent always sets it to true, and
         * it decides whether the meeting-feature intent is started after the flow finishes.
         */
        private const val EXTRA_KEY_GO_TO_CARD_LIST = "EXTRA_KEY_GO_TO_CARD_HISTORY"
        /**
         * newIntent never sets this flag, so it defaults to false there; the back handling passes
         * it on to the stepping activity when set.
         */
        private const val EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG = "EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG"
        private const val SAVE_KEY_CAREER_FROM = "SAVE_KEY_CAREER_FROM"
        private const val SAVE_KEY_CAREER_TO = "SAVE_KEY_CAREER_TO"
        private const val SAVE_KEY_NOTICE_COMMENT = "SAVE_KEY_NOTICE_COMMENT"
        private const val SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL = "SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL"
        private const val SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND = "SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND"

        fun newIntent(context: Context, cameraResult: CameraResult): Intent =
            Intent(context, UploadProfileCardSettingsActivity::class.java)
                .putExtra(EXTRA_KEY_GO_TO_CARD_LIST, true)
                .putExtra(EXTRA_KEY_CAMERA_RESULT, cameraResult)

        /** System back, handed in as a callback: the same path as the toolbar home button. */
        @JvmStatic
        fun handleBackPressedCallback(activity: UploadProfileCardSettingsActivity, callback: OnBackPressedCallback): Any =
            activity.onHomeOrBackPressed()
    }

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var uploadProfileCardSecondSettingsStore: CareerFormInput

    @Inject
    lateinit var selectedCardRegistrationKindStore: StateSource<Option<CareerPosition>>

    @Inject
    lateinit var updateCareerFromUseCase: SetCareerFromAction

    @Inject
    lateinit var updateCareerToUseCase: CareerDateSaveActions

    @Inject
    lateinit var updateNoticeCommentUseCase: CommentSaveActions

    @Inject
    lateinit var updateIsEnableNotificationMailUseCase: BooleanSaveActions

    @Inject
    lateinit var updateProfileCardSettingKindUseCase: SelectedCardKindHandler

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * The !! throws if the activity is started without a camera result; newIntent always supplies
     * one.
     */
    val cameraResult by lazy {
        intent.getParcelableExtra<CameraResult>(EXTRA_KEY_CAMERA_RESULT)!!
    }

    internal val isCurrentMainCardUpdate by lazy {
        intent.getBooleanExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload_profile_card_settings)

        // Only on a fresh start. After recreation the fragment manager restores the current
        // fragment and back stack, and replacing here would reset the flow to its first screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.whole_container, UploadProfileCardSettingsOcrResultFragment())
                .commit()
        }

        // Registered with this activity as owner, so system back goes through the same
        // pop-or-leave logic as the toolbar home item.
        onBackPressedDispatcher.addCallback(this) { onHomeOrBackPressed() }

        // Hands CURRENT_MAIN to the kind handler on every create. On recreation
        // onRestoreInstanceState runs later, so a saved kind is applied after this one.
        if (isCurrentMainCardUpdate) {
            updateProfileCardSettingKindUseCase.subscribe(CareerPosition.CURRENT_MAIN)
        }

        // The same string tags the dialog shown after a successful send. When a fragment result
        // arrives under this key, the activity finishes and optionally opens the meeting feature.
        supportFragmentManager.setFragmentResultListener("SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY", this) { _, _ ->
            finish()
            if (intent.getBooleanExtra(EXTRA_KEY_GO_TO_CARD_LIST, false)) {
                startActivity(activityIntentResolver.meetingFeature.createTaltaTiaIntent())
            }
        }
        useCaseDispatcher.events
            .filter { it.useCase is SendSettingsProfileCardUseCase }
            .ofType(UseCase.UseCaseEvent.SuccessEvent::class.java)
            .subscribe {
                // Only a result of exactly true shows the mail dialog. false, null or any other
                // value finishes at once, with the same optional follow-up screen as the dialog
                // path.
                if (it.result == true) {
                    SentAuthMailDialogFragment().show(supportFragmentManager, "SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY")
                } else {
                    finish()
                    if (intent.getBooleanExtra(EXTRA_KEY_GO_TO_CARD_LIST, false)) {
                        startActivity(activityIntentResolver.meetingFeature.createTaltaTiaIntent())
                    }
                }
            }
            .autoDispose()

        toLiveData(
            useCaseDispatcher.events
                .filter { it.useCase is SendSettingsProfileCardUseCase }
                .ofType(UseCase.UseCaseEvent.ErrorEvent::class.java)
        )
            .subscribe {
                // Setting silent to true marks the error as handled by this activity's dialog.
                // Error types not matched below keep their flag unchanged.
                if (it.throwable is SendSettingsProfileCardUseCase.CareerDateException) {
                    it.silent = true
                    AlertDialogHelper.showTitleMessage(
                        supportFragmentManager, null,
                        R.string.v8_dialog_title_error_string, R.string.v8_activity_upload_profile_card_dialog_career_date_error_string,
                        DIALOG_TAG_CAREER_DATE_ERROR
                    )
                } else if (it.throwable is SendProfileCardUseCase.NoticeToFriendError) {
                    it.silent = true
                    AlertDialogHelper.showTitleMessage(
                        supportFragmentManager, null,
                        R.string.v8_activity_upload_profile_card_dialog_send_friend_error_title_string,
                        R.string.v8_activity_upload_profile_card_dialog_send_friend_error_message_string,
                        DIALOG_TAG_SEND_TO_FRIENDS_ERROR
                    )
                } else {
                    // Any throwable other than the three handled types falls through with no
                    // dialog.
                    if (it.throwable is SendProfileCardUseCase.CardLimitError) {
                        it.silent = true

                        AlertDialogFragment.Builder().apply {
                            // The limit carried by the error is formatted into the message. The
                            // dialog has no tag, so onDialogClicked ignores its button.
                            message = getString(R.string.v8_toast_profile_card_limit_error_string, it.throwable.limit)
                            positiveTextId = R.string.common_action_ok
                        }.build()
                            .show(supportFragmentManager, null)
                    }
                }
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription registered through autoDispose on the delegated
        // DisposableGroup, including both event streams set up in onCreate.
        dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            // The kind is written only when present. On restore a missing key reads as null, and
            // the kind handler is then not called.
            when (val kind = selectedCardRegistrationKindStore.value) {
                NoneOption -> Unit
                is SomeOption -> putSerializable(SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND, kind.value)
            }
            putParcelable(SAVE_KEY_CAREER_FROM, uploadProfileCardSecondSettingsStore.careerFrom)
            putParcelable(SAVE_KEY_CAREER_TO, uploadProfileCardSecondSettingsStore.careerTo)
            putString(SAVE_KEY_NOTICE_COMMENT, uploadProfileCardSecondSettingsStore.noticeComment)
            putBoolean(SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL, uploadProfileCardSecondSettingsStore.isNotificationMailEnabled)
        }
    }

    /**
     * Each saved field is fed back through its save action. Null values are skipped, but the mail
     * flag is always applied, falling back to false if its key is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        with(savedInstanceState) {
            (getSerializable(SAVE_KEY_SELECTED_CARD_REGISTRATION_KIND) as CareerPosition?)?.let { updateProfileCardSettingKindUseCase.subscribe(it) }
            getParcelable<CareerDate>(SAVE_KEY_CAREER_FROM)?.let { updateCareerFromUseCase.subscribe(it) }
            getParcelable<CareerDate>(SAVE_KEY_CAREER_TO)?.let { updateCareerToUseCase.subscribe(it) }
            (getString(SAVE_KEY_NOTICE_COMMENT))?.let { updateNoticeCommentUseCase.subscribe(it) }
            updateIsEnableNotificationMailUseCase.subscribe(getBoolean(SAVE_KEY_IS_ENABLE_NOTIFICATION_MAIL))
        }
    }

    /**
     * The toolbar home item behaves like system back. Other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onHomeOrBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * For a current main card update the first screen is skipped and the second-current screen is
     * opened directly. Unlike the other steps this transaction has no slide animation, and it is
     * added to the back stack so back returns to the OCR result.
     */
    override fun openFirstFragment() {
        val fragment = if (isCurrentMainCardUpdate) {
            UploadProfileCardSettingsSecondCurrentFragment()
        } else {
            UploadProfileCardSettingsFirstFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.whole_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun openSecondCurrentFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.whole_container, UploadProfileCardSettingsSecondCurrentFragment())
            .applySlideAnimations()
            .addToBackStack(null)
            .commit()
    }

    override fun openSecondPastFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.whole_container, UploadProfileCardSettingsSecondPastFragment())
            .applySlideAnimations()
            .addToBackStack(null)
            .commit()
    }

    /**
     * Which button was pressed is not checked. A career date error simply closes its dialog,
     * leaving the user on the current step.
     */
    override fun onDialogClicked(id: String?, bundle: Bundle?, which: Int, isOK: Boolean) {
        when (id) {
            DIALOG_TAG_CAREER_DATE_ERROR -> Unit // noop
            // Unlike a successful send, this always opens the meeting feature, whatever the extra
            // from newIntent holds.
            DIALOG_TAG_SEND_TO_FRIENDS_ERROR -> {
                finish()
                startActivity(activityIntentResolver.meetingFeature.createTaltaTiaIntent())
            }
        }
    }

    override fun onDialogCancelled(id: String?, bundle: Bundle?) {
        // NOP
    }

    override fun back() {
        onHomeOrBackPressed()
    }

    /**
     * バックボタン及び戻るボタン押下時の挙動
     */
    private fun onHomeOrBackPressed() = when {
        supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
        else -> {
            finish()
            // The update flag is forwarded so the stepping activity knows the flow was for the
            // current main card.
            startActivity(if (isCurrentMainCardUpdate) {
                Intent(this, UploadProfileCardSteppingActivity::class.java)
                    .putExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, true)
            } else {
                Intent(this, UploadProfileCardSteppingActivity::class.java)
            })
        }
    }
}
