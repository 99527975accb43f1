/*
 * Runs the onboarding step where a new user chooses how to create a profile card: by a photo, or
 * by hand through CreateManualProfileCardActivity. Users whose status has the app review flag pick
 * an image from the gallery, and the upload's success event opens the next screen; other users go
 * through a camera permission fragment, whose result is routed in onActivityResult. Back and up
 * navigation undo the sign-up: a temporary user is resigned, and anyone else is asked to confirm a
 * logout. Success events from the resign and logout use cases send the user to the top screen, and
 * error events re-enable those actions.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.actionlog.ActionLogger
import app.actionlog.logEvent2
import app.background.LogoutUseCase
import app.cardimage.AppUiUtils
import app.cardimage.UriAccessChecker
import app.onboarding.PhotoUriUploader
import app.onboarding.SaveOnBoardingStepUseCase
import app.onboarding5.CardCreateMode
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.Preconditions
import dagger.android.support.DaggerAppCompatActivity
import intents.ChatRoomNavigator
import intents.FeatureProvider
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTecFirstActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.capture.CameraResult
import onboarding.profilecard.CreateProfileStep
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

/**
 * Disposal comes from the delegated DisposableGroup: subscriptions tagged "pause" are cleared in
 * onPause, and untagged ones in onDestroy.
 */
@Suppress("TooManyFunctions")
class IntroduceActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Boolean extra read only in onCreate; when true, the camera flow starts as soon as the
         * screen opens.
         */
        private const val RECEIVE_KEY_IS_RESHOT = "RECEIVE_KEY_IS_RESHOT"

        /**
         * Builds the entry used to retake a photo, which opens this screen with the camera
         * launched at once.
         */
        @JvmStatic
        fun createIntentForReshot(context: Context): Intent {
            return Intent(context, IntroduceActivity::class.java).apply {
                putExtra(RECEIVE_KEY_IS_RESHOT, true)
            }
        }

        /**
         * These request codes tell the gallery and camera results apart in onActivityResult; the
         * camera code goes through PermissionRequestFragment.
         */
        private const val REQUEST_CODE_PICK_PICTURE = 1
        private const val REQUEST_CODE_CAMERA = 0

        /**
         * Fragment tag of the logout confirmation, matched in both dialog callbacks so that other
         * dialogs are ignored.
         */
        private const val DIALOG_KEY_LOGOUT = "DIALOG_KEY_LOGOUT"
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: SaveOnBoardingStepUseCase

    @Inject
    lateinit var resignUseCase: ResignUseCase

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var serviceIntentResolver: ChatRoomNavigator

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var saveGalleryPhotoDataUseCase: PhotoUriUploader

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Set while a resign request is in flight, so repeated back presses start only one request;
     * cleared by a resign error event.
     */
    private var isAccountDeleting = false
    /**
     * True from the moment the logout dialog is shown until it is cancelled, declined or the
     * logout fails.
     */
    private var logoutProcessing = false

    internal val takePhotoButton: TextView by lazy {
        findViewById<Button>(R.id.introduce_take_photo_button)
    }

    private val entryProfileButton: TextView by lazy {
        findViewById<Button>(R.id.introduce_without_card_button)
    }

    private val infoText: TextView by lazy {
        findViewById<TextView>(R.id.activity_introduce_info_text)
    }

    /**
     * Read once, on first access; a later change to the flag is not seen by this screen.
     */
    private val isStudent: Boolean by lazy { userStatusStore.hasAppReviewFlag }

    override fun onResume() {
        super.onResume()

        // The gallery subscription is made on every resume and tagged "pause", so it exists only
        // while the screen is visible, and each resume adds exactly one.
        if (isStudent) {
            val galleryPhotoSavedObserver = LambdaSubscriber<UseCaseEvent>({ event ->
                    if (event is UseCaseEvent.SuccessEvent<*>) {
                        startActivity(
                            TalteTecFirstActivity.newIntent(
                                this,
                                CardCreateMode.GALLERY
                            )
                        )
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
            // Events are matched by the use case instance, so only this screen's injected uploader
            // triggers navigation.
            useCaseDispatcher.events()
                .filter { event -> event.useCase == saveGalleryPhotoDataUseCase }
                .subscribe(galleryPhotoSavedObserver)
            galleryPhotoSavedObserver.autoDispose("pause")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduce)
        setSupportActionBar(
            findViewById<Toolbar>(
                R.id.tool_bar
            )
        )
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)

        // Records that onboarding has reached the card creation method choice each time the screen
        // is created.
        val step = CreateProfileStep.SELECT_CREATE_CARD_METHOD
        updateOnBoardingBeforeProfileCardCreatedStepUseCase.subscribe(step)

        if (isStudent) {
            infoText.setText(R.string.v8_activity_introduce_info_for_student)
            takePhotoButton.setText(R.string.v8_activity_introduce_take_photo_for_student)
        }

        // One button, two flows: the flag decides between the camera permission path and the
        // gallery picker.
        takePhotoButton.setOnClickListener {
            if (!isStudent) {
                val targetIntent = activityIntentResolver.analyticsFeature.createCameraIntent()

                actionLogger.logWithMap(ActionId(123000002), null)

                PermissionRequestFragment
                    .startFragmentForCamera(
                        targetIntent,
                        supportFragmentManager,
                        REQUEST_CODE_CAMERA
                    )
                actionLogger.logStringRes(R.string.action_log_introduce_tap_camera_without_navigation)
            } else {
                // The openable category restricts the picker to URIs that can be streamed through
                // the content resolver, which the upload needs.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE)
                actionLogger.logStringRes(R.string.action_log_introduce_gallery_tap_register)
            }
        }

        entryProfileButton.setOnClickListener {
            val onboardingFeature = activityIntentResolver.notificationFeature
            val intent = Intent(
                onboardingFeature.context,
                CreateManualProfileCardActivity::class.java
            )
            actionLogger.logWithMap(ActionId(123000003), null)
            startActivity(intent)
        }

        // Replaces the default back behaviour, so pressing back never simply finishes the screen;
        // it starts the resign or logout path instead.
        onBackPressedDispatcher.addCallback(this) { revertAccountStatus() }

        // 新規登録のロールバックが成功したとき
        val rollbackSucceededObserver = LambdaSubscriber<UseCaseEvent>({ backToTop() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        useCaseDispatcher.events()
            .filter { event ->
                (event.useCase == resignUseCase || event.useCase == logoutUseCase) && event is UseCaseEvent.SuccessEvent<*>
            }
            .subscribe(rollbackSucceededObserver)
        // Untagged, so this observer survives onPause and is removed only by dispose() in
        // onDestroy.
        rollbackSucceededObserver.autoDispose()

        // エラー
        val resignFailedObserver = LambdaSubscriber<UseCaseEvent>({ isAccountDeleting = false }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        useCaseDispatcher.events()
            .filter { event -> event.useCase == resignUseCase && event is UseCaseEvent.ErrorEvent }
            .subscribe(resignFailedObserver)
        // Clearing the flag lets the next back press try the resign again.
        resignFailedObserver.autoDispose()

        // A logout error clears the guard, so the dialog can be shown again.
        val logoutFailedObserver = LambdaSubscriber<UseCaseEvent>({ logoutProcessing = false }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        useCaseDispatcher.events()
            .filter { event -> event.useCase == logoutUseCase && event is UseCaseEvent.ErrorEvent }
            .subscribe(logoutFailedObserver)
        logoutFailedObserver.autoDispose()

        // The null check keeps the camera from opening a second time when the activity is
        // recreated after a configuration change.
        if (savedInstanceState == null && intent.getBooleanExtra(RECEIVE_KEY_IS_RESHOT, false)) {
            PermissionRequestFragment
                .startFragmentForCamera(
                    activityIntentResolver.analyticsFeature.createCameraIntent(),
                    supportFragmentManager,
                    REQUEST_CODE_CAMERA
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Removes only the "pause" group, which is the gallery observer; the rollback observers
     * created in onCreate stay active.
     */
    override fun onPause() {
        super.onPause()
        dispose("pause")
    }

    /**
     * The toolbar up arrow follows the same rollback path as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            revertAccountStatus()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without data, does nothing; navigation waits for the
        // uploader's success event, which is handled in onResume.
        if (requestCode == REQUEST_CODE_PICK_PICTURE && resultCode == RESULT_OK) {
            data?.data?.let { uri ->
                // A URI that cannot be opened is skipped instead of crashing the screen.
                if (!UriAccessChecker.canOpenUri(contentResolver, uri)) {
                    return@let
                }
                actionLogger.logStringRes(R.string.action_log_introduce_gallery_picked_photo_from_gallery)
                saveGalleryPhotoDataUseCase.subscribe(uri)
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Only the camera branch expects an extra; the preconditions call rejects a missing
            // CameraResult before the cast.
            val result = data!!.getParcelableExtra<Parcelable>("KEY_CAMERA_RESULT")
            Preconditions.requireNonNullValue(result)

            // An auto-cropped capture goes to a confirmation screen first, and any other capture
            // goes straight to the next step in camera mode.
            if ((result as CameraResult).isAutoCropped) {
                startActivity(Intent(this, SmartCaptureConfirmActivity::class.java))
            } else {
                startActivity(
                    TalteTecFirstActivity
                        .newIntent(this, CardCreateMode.CAMERA)
                )
            }
        }
    }

    /**
     * UI 操作に応じて新規フラグのステータスを取り消すかどうか決める
     */
    private fun revertAccountStatus() {
        // A temporary user is one whose sign-up has not finished, so the account is resigned;
        // otherwise the user is asked whether to log out.
        val userStatus = userStatusStore.value
        if (userStatus.isTemporaryUser) {
            resignUser()
        } else {
            checkLogout()
        }
    }

    /**
     * Guarded by isAccountDeleting, so only one resign request runs at a time; its success or
     * error arrives through the observers registered in onCreate.
     */
    private fun resignUser() {
        if (!isAccountDeleting) {
            isAccountDeleting = true
            resignUseCase.subscribeWithProgress(
                "",
                "tmp",
                "tmp",
                ProgressType.DELAYED, true
            )
        }
    }

    private fun checkLogout() {
        if (!logoutProcessing) {
            // Set before the dialog shows. It is cleared by cancelling the dialog, a non-positive
            // click or a logout error.
            logoutProcessing = true

            // Clicks and cancellation come back through onDialogClicked and onDialogCancelled,
            // which recognise this dialog by DIALOG_KEY_LOGOUT.
            AlertDialogFragment.Builder().apply {
                messageId = R.string.check_whether_logout
                positiveTextId = R.string.yes
                negativeTextId = R.string.no }.build()
                .show(supportFragmentManager, DIALOG_KEY_LOGOUT)
        }
    }

    /**
     * トップ画面へ戻る
     */
    private fun backToTop() {
        actionLogger.logStringRes(R.string.action_log_introduce_back)
        logEvent2(this, "return_to_top")

        // CLEAR_TOP removes the activities above the target if it is already in the task, so back
        // from the top screen does not return to onboarding.
        val intent = activityIntentResolver.qrScanFeature.createIntent()
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Cancelling the logout dialog clears the guard, so back can show it again.
     */
    override fun onDialogCancelled(tag: String?, paramBundle: Bundle?) {
        if (tag == DIALOG_KEY_LOGOUT) {
            logoutProcessing = false
        }
    }

    /**
     * Only the positive button starts the logout; any other button clears the guard, and the
     * outcome arrives as a success or error event.
     */
    override fun onDialogClicked(tag: String?, paramBundle: Bundle?, which: Int, isChecked: Boolean) {
        if (tag == DIALOG_KEY_LOGOUT) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                logoutUseCase.subscribeWithDefaults(true, ProgressType.DELAYED)
            } else {
                logoutProcessing = false
            }
        }
    }
}
