/*
 * Hosts the first onboarding screen for building a profile card. A FirstProfileSettingPresenter
 * drives the views and calls back into this activity through ChildView to pick a career start
 * date, preview a photo or the card, retake a photo and go on. The launch mode read from the
 * intent decides which send use case gotoNext can reach and which dispatcher events are listened
 * for. A successful send runs the clear use case, opens TalteTecSecondActivity and finishes this
 * one, while an error shows a server-error toast. Subscriptions made in onCreate live until
 * onDestroy, and the model-update subscription is made in each onResume and dropped in onPause
 * under the "pause" tag.
 */
package net.dorviria.component.onboarding.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager

import app.core.base.card.image.ImageCrop
import app.core.base.card.image.ImageSide
import app.core.base.card.image.ImageSize
import app.core.base.rx.dispose.AutoDisposable
import app.core.base.rx.dispose.AutoDisposeDelegate
import app.core.component.common.dialog.DialogHelper
import app.core.component.navigation.ActivityIntentResolver
import app.core.component.usecase.profile.mycard.LoadMyCardsUseCase
import app.core.component.usecase.profile.setting.ClearFirstProfileSettingUseCase
import app.core.component.usecase.profile.setting.DeletePhotoUseCase
import app.core.component.usecase.profile.setting.SaveGalleryPhotoDataUseCase
import app.core.component.usecase.profile.setting.SendFirstProfileSettingUseCase
import app.core.component.usecase.profile.setting.SendFirstProfileSettingWithoutPhotoUseCase
import app.core.component.usecase.profile.setting.UpdateCareerFromDateUseCase
import app.core.component.usecase.profile.setting.UpdateFirstProfileProgressUseCase
import app.core.component.usecase.profile.setting.UpdateOnBoardingBeforeProfileCardCreatedStepUseCase
import app.core.domain.action.AccountActions
import app.core.domain.action.ExecutionMode
import app.core.domain.action.UseCaseDispatcher
import app.core.domain.analytics.AnalyticsEvent
import app.core.domain.firstprofile.FirstProfileSettingModel
import app.core.domain.firstprofile.FirstProfileSettingState
import app.core.domain.firstprofile.OnboardingStep
import app.core.domain.firstprofile.PhotoData2
import app.core.domain.firstprofile.ProfileCardData
import app.core.domain.upload.mode.CreateCardMode
import app.core.domain.upload.mode.FirstProfileProgress
import app.core.domain.usecase.card.image.CardImageFactory
import app.core.domain.usecase.execute
import app.core.domain.usecase.invoke
import app.core.feature.onboarding.profile.FirstProfileSettingPresenter
import app.core.infra.ShowToastRunnable
import app.core.infra.log.ActionLogger
import app.core.media.image.EightImageLoader
import app.core.state.ValueUpdate
import app.core.util.content.ViewHelper

import dagger.android.support.DaggerAppCompatActivity

import java.util.Calendar

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.domain.onboarding.CareerDate

/**
 * Implements the date-picker and alert-dialog listeners so the fragments it shows report back here
 * by dialog key. Delegating AutoDisposable supplies autoDispose and dispose, and the optional tag
 * groups subscriptions.
 */
class TalteTecFirstActivity : DaggerAppCompatActivity(),
    SpinnerDatePickerDialogFragment.DatePickedListener,
    FirstProfileSettingPresenter.ChildView,
    AlertDialogFragment.DialogClickListener,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var model: FirstProfileSettingModel
    @Inject
    lateinit var sendTalteTecUseCase: SendFirstProfileSettingUseCase
    @Inject
    lateinit var sendTalteTecWithoutPhotoUseCase: SendFirstProfileSettingWithoutPhotoUseCase
    @Inject
    lateinit var updateCareerFromDateUseCase: UpdateCareerFromDateUseCase
    @Inject
    lateinit var deletePhotoUseCase: DeletePhotoUseCase
    @Inject
    lateinit var saveGalleryPhotoDataUseCase: SaveGalleryPhotoDataUseCase
    @Inject
    lateinit var clearTalteTecUseCase: ClearFirstProfileSettingUseCase
    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher
    @Inject
    lateinit var loadMyCardsUseCase: LoadMyCardsUseCase
    @Inject
    lateinit var eightImageLoader: EightImageLoader
    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var updateFirstProfileProgressUseCase: UpdateFirstProfileProgressUseCase
    @Inject
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: UpdateOnBoardingBeforeProfileCardCreatedStepUseCase

    /**
     * Read once, on first access, from the extra that newIntent sets. The cast fails if the
     * activity was started without that extra, so launch it only through newIntent.
     */
    private val createCardMode: CreateCardMode by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_MODE) as CreateCardMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_first_profile_setting_first)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The presenter gets the whole content view, the model, this activity as its ChildView and
        // the photo send use case. It is built before any mode check, so every mode has it.
        addChild(
            FirstProfileSettingPresenter(
                findViewById(android.R.id.content),
                model,
                this,
                sendTalteTecUseCase,
                useCaseDispatcher,
                createCardMode,
                eightImageLoader
            )
        )

        // Keeps the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Records the first progress step together with the mode. The back-key path in onKeyDown
        // resets this to null.
        updateFirstProfileProgressUseCase(
            FirstProfileProgress(
                FirstProfileProgress.ProgressStep.FIRST,
                createCardMode
            )
        )
        actionLogger.logStringRes(R.string.action_log_first_profile_setting_show_setting_use_date_screen)

        // The mode chooses which dispatcher events this screen reacts to. Bottom-nav and my-page
        // modes hear only the without-photo send, while first-setting and gallery modes hear the
        // photo send and the gallery save.
        when (createCardMode) {
            CreateCardMode.NEW_PROFILE_SETTING_FROM_BOTTOM_NAV,
            CreateCardMode.NEW_PROFILE_SETTING_FROM_MY_PAGE -> {
                loadMyCardsUseCase()

                // Only events from the without-photo send reach this subscriber. gotoNext sends
                // through that use case when the model state is WithoutPhotoState.
                useCaseDispatcher.events()
                    .filter { it.useCase is SendFirstProfileSettingWithoutPhotoUseCase }
                    .subscribe {
                        when (it) {
                            is AccountActions.UseCaseEventItem.NewCardRequested -> {
                                actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card)
                                // Runs the clear use case, then opens the second screen with the
                                // same mode. Finishing removes this screen from the back stack.
                                clearTalteTecUseCase()
                                startActivity(TalteTecSecondActivity.newIntent(this, createCardMode))
                                finish()
                            }
                            is AccountActions.UseCaseEventItem.ErrorEvent -> {
                                // Posting to the main looper shows the toast on the main thread,
                                // whatever thread the dispatcher emits on. Other event types are
                                // ignored.
                                Handler(Looper.getMainLooper()).post(
                                    ShowToastRunnable(
                                        this,
                                        getString(R.string.v8_toast_error_server_error_string)
                                    )
                                )
                            }
                        }
                    }
                    .autoDispose()
                // Returning here means the bottom-nav and my-page modes never get the
                // subscriptions below: no handling of
                // SendFirstProfileSettingUseCase or SaveGalleryPhotoDataUseCase events.
                return
            }
            CreateCardMode.FIRST_PROFILE_SETTING,
            CreateCardMode.NEW_PROFILE_SETTING_FROM_GALLERY -> { }
        }

        // A successful photo send, made for CardCreatedState, lands here in first-setting and
        // gallery modes. Unlike the without-photo path, it also marks the onboarding step
        // PROFILE_CARD_CREATED before moving on.
        useCaseDispatcher.events()
            .filter { it.useCase is SendFirstProfileSettingUseCase }
            .filter { it is AccountActions.UseCaseEventItem.NewCardRequested }
            .subscribe {
                actionLogger.logStringRes(R.string.action_log_activity_my_page_add_new_card)
                actionLogger.logEvent(AnalyticsEvent(123000005),
                    mapOf("method" to "capture"))

                clearTalteTecUseCase()
                updateOnBoardingBeforeProfileCardCreatedStepUseCase(OnboardingStep.PROFILE_CARD_CREATED)
                startActivity(TalteTecSecondActivity.newIntent(this, createCardMode))
                finish()
            }
            .autoDispose()
        // Errors from either the photo send or the gallery photo save show the same server-error
        // toast.
        useCaseDispatcher.events()
            .filter { it.useCase is SendFirstProfileSettingUseCase || it.useCase is SaveGalleryPhotoDataUseCase }
            .filter { it is AccountActions.UseCaseEventItem.ErrorEvent }
            .subscribe {
                Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(
                        this,
                        getString(R.string.v8_toast_error_server_error_string)
                    )
                )
            }
            .autoDispose()
        useCaseDispatcher.events()
            .filter { it.useCase is SaveGalleryPhotoDataUseCase }
            .filter { it is AccountActions.UseCaseEventItem.NewCardRequested }
            .subscribe {
            }
            .autoDispose()
    }

    /**
     * Releases the subscriptions registered through autoDispose in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Picks the send use case from the state type. CardCreatedState goes to the photo send and
     * WithoutPhotoState to the without-photo send, both with ExecutionMode.ALL, and a state
     * matching neither sends nothing. The outcome arrives later through the dispatcher
     * subscriptions set up in onCreate.
     */
    private fun sendProfileCard(state: FirstProfileSettingState) {
        when (state) {
            is FirstProfileSettingState.CardCreatedState -> {
                sendTalteTecUseCase.execute(
                    state,
                    ExecutionMode.ALL)
            }
            is FirstProfileSettingState.WithoutPhotoState -> {
                sendTalteTecWithoutPhotoUseCase.execute(
                    state,
                    ExecutionMode.ALL)
            }
        }
    }

    /**
     * Shows the picker under DIALOG_KEY_FROM, so the chosen date comes back to
     * onDatePickerDialogClicked.
     */
    override fun changeCareerFrom(careerDate: CareerDate) {
        openDatePicker(careerDate, DIALOG_KEY_FROM)
    }

    /**
     * Only DIALOG_KEY_FROM is handled, and nothing is saved when args is null.
     */
    override fun onDatePickerDialogClicked(dialogKey: String?, args: Bundle?, which: Int) {
        when (dialogKey) {
            DIALOG_KEY_FROM -> {
                args ?: return
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_career_start)
                // The picker's month is zero-based and CareerDate's is one-based, so month 3 in
                // args becomes CareerDate month 4. Missing keys fall back to the defaults; for
                // example, no "month" gives 0 + 1 = 1.
                updateCareerFromDateUseCase(
                    CareerDate(
                        args.getInt("year", DEFAULT_YEAR),
                        args.getInt("month", DEFAULT_MONTH) + 1,
                        args.getInt("day", DEFAULT_DAY)
                    )
                )
            }
        }
    }

    override fun onDatePickerDialogCancelled(dialogKey: String?, args: Bundle?) {
    }

    /**
     * The two log branches differ only by mode. An empty career start date first asks the user
     * through an alert keyed DIALOG_KEY_EMPTY_FROM; otherwise the current state is sent at once.
     */
    override fun gotoNext() {
        if (createCardMode == CreateCardMode.NEW_PROFILE_SETTING_FROM_GALLERY) {
            actionLogger.logStringRes(R.string.action_log_first_profile_setting_first_gallery_tap_next)
        } else {
            actionLogger.logStringRes(R.string.action_log_first_profile_setting_register)
        }

        if (model.value.current.careerFrom.isEmpty()) {
            DialogHelper.showAlertDialog(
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
            sendProfileCard(model.value.current)
        }
    }

    /**
     * Answers the empty-start-date alert. The positive button opens the date picker, and any other
     * button sends the card without a start date.
     */
    override fun onDialogClicked(dialogKey: String?, args: Bundle?, which: Int, isMultiChoice: Boolean) {
        when (dialogKey) {
            DIALOG_KEY_EMPTY_FROM -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // When isEmpty() reports true for CareerDate(-1, -1, -1), openDatePicker opens
                    // the picker at DEFAULT_YEAR, January 1.
                    changeCareerFrom(CareerDate(-1, -1, -1))
                } else {
                    sendProfileCard(model.value.current)
                }
            }
        }
    }

    override fun onDialogCancelled(dialogKey: String?, args: Bundle?) {
    }

    /**
     * First-setting mode previews the camera file by path; every other mode previews by content
     * URI.
     */
    override fun showDetail(photoData: PhotoData2) {
        if (createCardMode != CreateCardMode.FIRST_PROFILE_SETTING) {
            startActivity(activityIntentResolver.galleryIntents().preview(photoData.uri))
        } else {
            startActivity(activityIntentResolver.cameraIntents().preview(photoData.path, false))
        }
    }

    /**
     * Builds large, uncropped image URLs from the card's image source. The front is requested as
     * primary and the back is not.
     */
    override fun showDetail(card: ProfileCardData) {
        val params = { side: ImageSide, primary: Boolean ->
            CardImageFactory.imageUrl(
                card.imageSource,
                side,
                ImageSize.LARGE,
                ImageCrop.NONE,
                primary
            )
        }

        startActivity(
            activityIntentResolver.backgroundFeature.createIntent(
                params(ImageSide.FRONT, true),
                params(ImageSide.BACK, false)
            )
        )
    }

    /**
     * First-setting mode reshoots through the camera, launched by PermissionRequestFragment with
     * REQUEST_CODE_RESHOT. Gallery mode reopens the system picker, and the other two modes do
     * nothing.
     */
    override fun retake() {
        when (createCardMode) {
            CreateCardMode.FIRST_PROFILE_SETTING -> {
                val listIntent =
                    activityIntentResolver.cameraIntents().capture(false)
                PermissionRequestFragment.startForResult(
                    listIntent,
                    supportFragmentManager,
                    REQUEST_CODE_RESHOT)
            }
            CreateCardMode.NEW_PROFILE_SETTING_FROM_GALLERY -> {
                actionLogger.logStringRes(R.string.action_log_first_profile_setting_first_gallery_re_pick_photo)

                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE)
            }
            CreateCardMode.NEW_PROFILE_SETTING_FROM_BOTTOM_NAV,
            CreateCardMode.NEW_PROFILE_SETTING_FROM_MY_PAGE -> { }
        }
    }

    // Only discards a taken photo; closing is driven by the model update observed in onResume.
    override fun onBackPressed() {
        onCancel()
    }

    /**
     * In bottom-nav and my-page modes, the back key is consumed and super is not called, so the
     * default back handling does not run. In the other two modes, the progress is reset to null
     * before super handles the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            when (createCardMode) {
                CreateCardMode.NEW_PROFILE_SETTING_FROM_BOTTOM_NAV,
                CreateCardMode.NEW_PROFILE_SETTING_FROM_MY_PAGE -> return true
                CreateCardMode.FIRST_PROFILE_SETTING,
                CreateCardMode.NEW_PROFILE_SETTING_FROM_GALLERY -> {
                    updateFirstProfileProgressUseCase(null)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Deletes only when the state is CardCreatedState holding a photo; any other state leaves
     * things as they are.
     */
    private fun onCancel() {
        val state = model.value.current
        if (state is FirstProfileSettingState.CardCreatedState && state.photo != null) {
            deletePhotoUseCase()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only picker results are handled. A cancelled result or a missing Intent returns early.
        if (requestCode == REQUEST_CODE_PICK_PICTURE) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return
            }
            data.data?.let {
                // An unreadable URI is skipped instead of being saved. A result with no URI is
                // ignored silently.
                if (ViewHelper.isReadable(it, contentResolver)) {
                    saveGalleryPhotoDataUseCase(it)
                }
            }
        }
    }

    /**
     * Disposes only the subscriptions tagged "pause", here the one made in onResume. Those from
     * onCreate keep running.
     */
    override fun onPause() {
        super.onPause()
        dispose("pause")
    }

    /**
     * Subscribes again on every resume because onPause disposes this subscription. Only
     * ValueUpdate emissions finish the activity.
     */
    override fun onResume() {
        super.onResume()

        // Close the screen as soon as the model reports an update.
        model
            .updates()
            .filter { it is ValueUpdate }
            .subscribe {
                finish()
            }
            .autoDispose("pause")
    }

    companion object {
        const val DIALOG_KEY_FROM = "DIALOG_KEY_FROM"
        const val REQUEST_CODE_RESHOT = 111
        const val REQUEST_CODE_PICK_PICTURE = 112
        const val DIALOG_KEY_EMPTY_FROM = "DIALOG_KEY_EMPTY_FROM"

        @JvmField
        val DEFAULT_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
        /**
         * Zero-based, as the picker expects, so 0 is January; onDatePickerDialogClicked adds 1
         * when saving.
         */
        const val DEFAULT_MONTH: Int = 0
        const val DEFAULT_DAY: Int = 1

        const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"

        /**
         * Puts the mode as a Serializable extra under RECEIVE_KEY_MODE, which is where
         * createCardMode reads it from.
         */
        @JvmStatic
        fun newIntent(context: Context, cardCreateMode: CreateCardMode): Intent =
            Intent(context, TalteTecFirstActivity::class.java)
                .apply { putExtra(RECEIVE_KEY_MODE, cardCreateMode) }
    }

    /**
     * A non-empty date is shifted back to a zero-based month: CareerDate(2015, 4, 10) opens at
     * 2015, 3, 10. An empty date opens at DEFAULT_YEAR, month 0, day 1.
     */
    private fun openDatePicker(date: CareerDate, tag: String) {
        val calendar = Calendar.getInstance()
        val df = if (!date.isEmpty()) {
            SpinnerDatePickerDialogFragment.newInstance(date.year, date.month - 1, date.day, false, calendar.timeInMillis)
        } else {
            SpinnerDatePickerDialogFragment.newInstance(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY, false, calendar.timeInMillis)
        }
        df.show(supportFragmentManager, tag)
    }
}
