/*
 * Runs the first step of profile card onboarding: the user reviews a chosen photo or card, sets a
 * career start date and sends the profile card. The creation mode comes from the launch intent. It
 * picks which send or upload events the activity listens for on the shared use-case executor, and
 * which screen a retake or detail tap opens. A child component built in onCreate drives the layout
 * and calls back into retake, showDetail, gotoNext and changeCareerFrom. Those calls lead either
 * to the date picker and alert dialogs or to the send use cases, whose success events open the
 * second step and finish this one.
 */
package net.dorviria.component.onboarding.ui.talteTec.first

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.addCallback

import actionlog.ActionLogger
import app.card.CardImageSource
import app.cardimage.UriAccessChecker
import app.image4.EightImageLoader
import app.onboarding.CareerDateSaveUseCase
import app.onboarding.CareerDateUpdateUseCase
import app.onboarding.PhotoDataClearTask
import app.onboarding.PhotoUriUploader
import app.onboarding.ProfileCardSender
import app.onboarding.ProfileSettingStateTask
import app.onboarding.SaveFirstProfileProgressUseCase
import app.onboarding.SaveOnBoardingStepUseCase
import app.onboarding.progress.TalteTecProgressBinder
import app.onboarding5.CardCreateMode
import app.onboarding5.TalteTecProgress
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import cards.CardImageAction
import intents.FeatureProvider
import mycard.UserStatusFlags
import onboarding.profilecard.CreateProfileStep
import onboarding.profilecard.ProfileCard
import onboarding.profilecard.ProfileImageSelection
import onboarding.profilecard.ProfileImageSelectionProvider
import onboarding.profilecard.ProfilePhotoData
import option.None
import enums.CardSide
import enums.ImageFilter
import enums.ImageSize
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor

import dagger.android.support.DaggerAppCompatActivity

import java.util.Calendar

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.onboarding.databinding.PartsTalteTecProgressBinding
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.onboarding.CareerDate

/**
 * Serves as the callback target for the child component, the spinner date picker and alert
 * dialogs. Subscriptions registered with autoDispose are held by the delegated DisposableGroup.
 * Those tagged "pause" are released in onPause, and onDestroy calls dispose() with no key.
 */
class TalteTecFirstActivity : DaggerAppCompatActivity(),
    CheckInvitationPersonUseCase.Callbacks,
    DisposableContainer by DisposableGroup(),
    SpinnerDatePickerDialogFragment.Callbacks,
    AlertDialogFragment.DialogCallbacks {

    /**
     * Lazy, so the intent is read on first use rather than at construction. The cast fails if the
     * extra is absent or of another type, so callers should build the intent with newIntent.
     */
    private val createCardMode: CardCreateMode by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_MODE) as CardCreateMode
    }

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    /**
     * Holds the current ProfileImageSelection. onResume observes it, while onCancel, gotoNext and
     * the dialog handler read it through value.getOrThrow(), so those paths expect a selection to
     * be present.
     */
    @Inject
    lateinit var model: ProfileImageSelectionProvider

    /**
     * Its events stream is how this screen learns the outcome of sends and uploads. Each
     * subscription below filters by the use case's type and then by event kind.
     */
    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var sendTalteTecUseCase: ProfileCardSender

    @Inject
    lateinit var clearTalteTecUseCase: ProfileSettingStateTask

    @Inject
    lateinit var sendTalteTecWithoutPhotoUseCase: CareerDateUpdateUseCase

    @Inject
    lateinit var saveGalleryPhotoDataUseCase: PhotoUriUploader

    @Inject
    lateinit var updateCareerFromDateUseCase: CareerDateSaveUseCase

    @Inject
    lateinit var deletePhotoUseCase: PhotoDataClearTask

    @Inject
    lateinit var loadMyCardsUseCase: CardImageAction

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var updateFirstProfileProgressUseCase: SaveFirstProfileProgressUseCase
    @Inject
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: SaveOnBoardingStepUseCase

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_profile_setting_first)
        // The second argument registers the callback disabled, so it does not intercept back
        // presses while it stays disabled.
        onBackPressedDispatcher.addCallback(this, false) {
            onCancel()
        }

        // Runs after setContentView because it looks up R.id.progress in the inflated layout.
        setProgressView()

        val contentView = findViewById<View>(android.R.id.content)
        // The child gets the content root, the selection model, this activity as its callbacks,
        // the card sender and the executor, so its button taps arrive here as retake, showDetail,
        // gotoNext and changeCareerFrom.
        addChild(CheckInvitationPersonUseCase(
            contentView,
            model,
            this,
            sendTalteTecUseCase, useCaseDispatcher, createCardMode, eightImageLoader))

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Records that the user reached step FIRST in this mode. onKeyDown clears this record with
        // null when backing out of the photo modes.
        updateFirstProfileProgressUseCase(TalteTecProgress(
            progress = TalteTecProgress.ProfileSettingStep.FIRST,
            cardCreateMode = createCardMode))

        actionLogger.logStringRes(R.string.action_log_first_profile_setting_show_setting_use_date_screen)

        // The mode decides which use case's outcome ends this screen: ProfileCardSender for the
        // photo modes, CareerDateUpdateUseCase for SMART_CAPTURE and FRIEND_CARD.
        when (createCardMode) {
            CardCreateMode.GALLERY, CardCreateMode.CAMERA -> {
                // On a successful card send it logs the capture, clears the setting state and
                // marks the onboarding step PROFILE_CARD_CREATED. It then opens the second step
                // with the same mode and finishes, so Back does not return here.
                useCaseDispatcher.events
                    .filter { it.useCase is ProfileCardSender }
                    .filter { it is UseCaseEvent.SuccessEvent<*> }
                    .subscribe {
                        actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card)
                        actionLogger.logWithMap(ActionId(123000005), mapOf("method" to "capture"))

                        clearTalteTecUseCase()
                        updateOnBoardingBeforeProfileCardCreatedStepUseCase(CreateProfileStep.PROFILE_CARD_CREATED)
                        startActivity(TalteTecSecondActivity.createIntent(this@TalteTecFirstActivity, createCardMode))
                        finish()
                    }.autoDispose()

                // Failures of either the card send or the gallery upload show the same
                // server-error toast. The toast is posted to the main looper because the thread
                // these events arrive on is not fixed here.
                useCaseDispatcher.events
                    .filter { it.useCase is ProfileCardSender || it.useCase is PhotoUriUploader }
                    .filter { it is UseCaseEvent.ErrorEvent }
                    .subscribe {
                        val text = getString(R.string.v8_toast_error_server_error_string)
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this@TalteTecFirstActivity, text, Toast.LENGTH_SHORT).show()
                        }
                    }.autoDispose()

                useCaseDispatcher.events
                    .filter { it.useCase is PhotoUriUploader }
                    .filter { it is UseCaseEvent.SuccessEvent<*> }
                    .subscribe {
                    }.autoDispose()
            }
            CardCreateMode.SMART_CAPTURE, CardCreateMode.FRIEND_CARD -> {
                // In the card modes the user's cards are loaded before the listener below is
                // attached.
                loadMyCardsUseCase.execute()
                // A single subscription handles every event kind from CareerDateUpdateUseCase.
                // Only success, which moves to the second step, and error, which shows a toast, do
                // anything.
                useCaseDispatcher.events
                    .filter { it.useCase is CareerDateUpdateUseCase }
                    .subscribe { event ->
                        when (event) {
                            is UseCaseEvent.SuccessEvent<*> -> {
                                actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card)
                                clearTalteTecUseCase()
                                startActivity(TalteTecSecondActivity.createIntent(this@TalteTecFirstActivity, createCardMode))
                                finish()
                            }
                            is UseCaseEvent.ErrorEvent -> {
                                val text = getString(R.string.v8_toast_error_server_error_string)
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(this@TalteTecFirstActivity, text, Toast.LENGTH_SHORT).show()
                                }
                            }
                            is UseCaseEvent.CanceledEvent -> {
                            }
                            is UseCaseEvent.ExecutedEvent -> {
                            }
                        }
                    }.autoDispose()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume and tagged "pause", so onPause drops it and the next resume
        // does not stack a second one. The screen finishes once the selection becomes None.
        model.observe()
            .filter { it is None }
            .subscribe {
                finish()
            }.autoDispose("pause")
    }

    override fun onPause() {
        super.onPause()
        dispose("pause")
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun onCancel() {
        // Only a Photo selection has stored photo data to delete on cancel. Other selection types
        // are left untouched.
        when (model.value.getOrThrow()) {
            is ProfileImageSelection.Photo -> {
                deletePhotoUseCase()
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the gallery request code is handled; other results are
        // ignored.
        if (requestCode == REQUEST_CODE_PICK_PICTURE && resultCode == Activity.RESULT_OK) {
            // `let` is called on a nullable value here, so the URI can still be null inside and is
            // checked explicitly.
            data?.data.let {
                if (it != null) {
                    // A URI that cannot be opened is skipped, so upload is attempted only for
                    // readable URIs.
                    if (UriAccessChecker.canOpenUri(contentResolver, it)) {
                        saveGalleryPhotoDataUseCase(it)
                    }
                }
            }
        }
    }

    /**
     * In GALLERY mode the system content picker is reopened, restricted to openable images, and
     * its result comes back to onActivityResult with REQUEST_CODE_PICK_PICTURE. In CAMERA mode
     * capture goes through the permission fragment. SMART_CAPTURE and FRIEND_CARD do nothing.
     */
    override fun retake() {
        when (createCardMode) {
            CardCreateMode.GALLERY -> {
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_first_gallery_re_pick_photo)
                startActivityForResult(
                    Intent().apply {
                        this.action = Intent.ACTION_GET_CONTENT
                        this.type = "image/*"
                        this.addCategory(Intent.CATEGORY_OPENABLE)
                    },
                    REQUEST_CODE_PICK_PICTURE
                )
            }
            CardCreateMode.CAMERA -> {
                PermissionRequestFragment.startFragmentForCamera(
                    activityIntentResolver.analyticsFeature.profileCardIntent(),
                    supportFragmentManager,
                    REQUEST_CODE_RESHOT
                )
            }
            CardCreateMode.SMART_CAPTURE -> {
            }
            CardCreateMode.FRIEND_CARD -> {
            }
        }
    }

    override fun showDetail(card: ProfileCard) {
        // The front and back URLs differ only in side and noCard. The front is requested with
        // noCard = true and the back with noCard = false, both large and unfiltered.
        val frontUrl = CardImageUrlFactory.MyCardImageSource.DEFAULT.createUrl(
            cardId = card.cardId,
            target = CardSide.FRONT,
            size = ImageSize.LARGE,
            filter = ImageFilter.NONE,
            noCard = true
        )
        val backUrl = CardImageUrlFactory.MyCardImageSource.DEFAULT.createUrl(
            cardId = card.cardId,
            target = CardSide.BACK,
            size = ImageSize.LARGE,
            filter = ImageFilter.NONE,
            noCard = false
        )
        startActivity(activityIntentResolver.backgroundFeature.createIntent(frontUrl, backUrl))
    }

    override fun showDetail(photoData: ProfilePhotoData) {
        // A CAMERA photo opens the unsent-card detail screen by photoId. Every other mode hands
        // the photo's front path to the qrScanFeature intent.
        when (createCardMode) {
            CardCreateMode.CAMERA -> {
                startActivity(
                    UnsentCardDetailActivity.createIntent(activityIntentResolver.analyticsFeature.context, photoData.photoId, false)
                )
            }
            else -> startActivity(
                activityIntentResolver.qrScanFeature.createIntent(photoData.frontPath)
            )
        }
    }

    /**
     * A Photo selection goes to ProfileCardSender, whose events the photo-mode subscriptions
     * watch. A Card selection goes to CareerDateUpdateUseCase, watched by the card-mode
     * subscription.
     */
    private fun sendProfileCard(type: ProfileImageSelection) {
        when (type) {
            is ProfileImageSelection.Photo -> sendTalteTecUseCase.subscribeWithProgress(
                CardImageSource.PHOTO,
                false,
                type,
                ProgressType.ALL,
                true
            )
            is ProfileImageSelection.Card -> sendTalteTecWithoutPhotoUseCase.subscribeWithDefaults(type, ProgressType.ALL)
        }
    }


    override fun gotoNext() {
        // 次へボタンを押したときのログ
        when (createCardMode) {
            CardCreateMode.GALLERY -> {
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_first_gallery_tap_next)
            }
            else -> {
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_register)
            }
        }
        // 開始日未設定の場合は
        if (model.value.getOrThrow().careerDate.isUnset()) {
            AlertDialogHelper.showAlert(
                supportFragmentManager,
                null,
                R.string.initial_registration_conductor_profile_setting_start_date_title_dialog,
                R.string.initial_registration_conductor_profile_setting_start_date_guide_dialog,
                R.string.initial_registration_conductor_profile_setting_start_date_set_dialog,
                R.string.initial_registration_conductor_profile_setting_start_date_no_dialog,
                DIALOG_KEY_EMPTY_FROM,
                null
            )
        } else {
            sendProfileCard(model.value.getOrThrow())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In the photo modes the saved first-step progress is cleared before normal back handling.
        // In SMART_CAPTURE and FRIEND_CARD returning true consumes the key, so Back does nothing.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            when (createCardMode) {
                CardCreateMode.GALLERY, CardCreateMode.CAMERA -> {
                    updateFirstProfileProgressUseCase(null)
                }
                CardCreateMode.SMART_CAPTURE -> return true
                CardCreateMode.FRIEND_CARD -> return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_KEY_EMPTY_FROM -> {
                // The positive button opens the date picker. Any other button sends the card
                // without a start date.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The -1 fields are handed to openDatePicker. If CareerDate treats them as
                    // unset, the picker opens at the default date.
                    changeCareerFrom(CareerDate(-1, -1, -1))
                } else {
                    sendProfileCard(model.value.getOrThrow())
                }
            }
            else -> {
            }
        }
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
    }

    /**
     * CheckInvitationPersonUseCase.Callbacksの継承
     * 開始時期作成ダイアログを開く
     */
    override fun changeCareerFrom(careerDate: CareerDate) {
        // The DIALOG_KEY_FROM tag is what onDatePickerDialogClicked matches to recognise this
        // picker's result.
        openDatePicker(careerDate, DIALOG_KEY_FROM)
    }

    /**
     * 期間選択ダイアログを開く
     */
    private fun openDatePicker(date: CareerDate, tag: String) {
        // The current time is passed as the picker's maxDate argument.
        val maxDate = Calendar.getInstance().timeInMillis
        val datePicker = if (!date.isUnset()) {
            // CareerDate months are 1-based and the picker's are 0-based. For example, a stored
            // month 4 opens the picker at index 3.
            SpinnerDatePickerDialogFragment.newInstance(
                date.year,
                date.month - 1,
                date.day,
                false,
                maxDate
            )
        } else {
            // With no date set, the picker starts at DEFAULT_YEAR, month index 0 (January in
            // Calendar's numbering) and day 1.
            SpinnerDatePickerDialogFragment.newInstance(
                DEFAULT_YEAR,
                DEFAULT_MONTH,
                DEFAULT_DAY,
                false,
                maxDate
            )
        }
        datePicker.show(supportFragmentManager, tag)
    }

    /**
     * SpinnerDatePickerDialogFragment.Callbacksの継承
     * 開始時期ダイアログの選択処理
     */
    override fun onDatePickerDialogClicked(tag: String?, bundle: Bundle, which: Int) {
        when (tag) {
            DIALOG_KEY_FROM -> {
                if (bundle == null) {
                    return
                }
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_career_start)
                // Missing keys fall back to the defaults. For example, a picker month of 3 with
                // day 15 becomes CareerDate(year, 4, 15).
                val y1 = bundle.getInt("year", DEFAULT_YEAR)
                // The picker's month is 0-based while CareerDate holds a 1-based month,
                // therefore we have to plus one here
                val m1 = bundle.getInt("month", DEFAULT_MONTH) + 1
                val d1 = bundle.getInt("day", DEFAULT_DAY)
                // Stores the chosen start date through CareerDateSaveUseCase. Sending still waits
                // for the user to tap next.
                updateCareerFromDateUseCase(CareerDate(y1, m1, d1))
            }
            else -> {
            }
        }
    }

    override fun onDatePickerDialogCancelled(tag: String?, bundle: Bundle?) {
    }

    private fun setProgressView() {
        val progressBinder = PartsTalteTecProgressBinding.bind(
            findViewById(R.id.progress)
        )
        TalteTecProgressBinder.updateProgressView(
            binding = progressBinder,
            state = TalteTecProgressBinder.ProgressState(
                currentProgress = TalteTecProgress.ProfileSettingStep.FIRST,
                progressCount = if (userStatusStore.isTemporaryUser) {
                    TalteTecProgressBinder.ProgressCount.THREE
                } else {
                    TalteTecProgressBinder.ProgressCount.TWO
                }
            )
        )
    }

    companion object {
        /**
         * Shared by newIntent, which writes the mode, and createCardMode, which reads it back.
         */
        private const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"

        /**
         * 112 is the only request code matched in onActivityResult. 111 is passed to the camera
         * permission fragment.
         */
        private const val REQUEST_CODE_PICK_PICTURE = 112
        private const val REQUEST_CODE_RESHOT = 111

        private const val DIALOG_KEY_FROM = "DIALOG_KEY_FROM"
        private const val DIALOG_KEY_EMPTY_FROM = "DIALOG_KEY_EMPTY_FROM"

        /**
         * Evaluated once when the companion is initialised, so it keeps the year current at that
         * moment for the rest of the process.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_DAY = 1

        @JvmStatic
        fun newIntent(context: Context, mode: CardCreateMode): Intent {
            return Intent(context, TalteTecFirstActivity::class.java).apply {
                putExtra(RECEIVE_KEY_MODE, mode)
            }
        }
    }

}
