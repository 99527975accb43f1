/*
 * Lets the user check the stored OCR result before registering it. onCreate builds the presenter
 * with the content view and this activity as its view callbacks, then registers it with addChild
 * in the same disposable group that onDestroy disposes. Tapping register shows a popup with the
 * stored mail address. Its positive button runs registerProfileUseCase, and the dispatcher's
 * success event for that use case logs an action and opens SentAuthMailActivity. While
 * profileCardStore holds None, Back calls reshot, which clears the OCR result and photo and goes
 * back to capture. The home button appears only in that state.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import actionlog.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import intents.FeatureProvider
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PopupDialogFragment
import net.dorviria.domain.actionlog.ActionId
import option.None
import app.onboarding.OcrResultUploader
import app.onboarding.PhotoDataClearTask
import app.onboarding.SaveOcrResultUseCase
import app.onboarding.SettingFlagResetTask
import onboarding.profilecard.ProfileCardProvider
import onboarding.profilecard.ProfileDataList
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.internal.functions.Functions

class OCRConfirmActivity
    : DaggerAppCompatActivity()
        , OcrConfirmPresenter.OCRConfirmView
        , AlertDialogFragment.DialogCallbacks
        , DisposableContainer by DisposableGroup() {

    // Assigned once in onCreate. The presenter's lifetime is tied to the disposable group, not to
    // this field.
    private var presenter: OcrConfirmPresenter? = null

    @Inject
    lateinit var ocrResultStore: ProfileDataList

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var registerProfileUseCase: OcrResultUploader

    @Inject
    internal lateinit var updateOCRResultUseCase: SaveOcrResultUseCase

    @Inject
    lateinit var deleteOCRResultUseCase: SettingFlagResetTask
    @Inject
    lateinit var deletePhotoUseCase: PhotoDataClearTask

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var eightImageLoader: EightImageLoader

    @Inject
    lateinit var profileCardStore: ProfileCardProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ocr_confirm)
        setSupportActionBar(findViewById(R.id.tool_bar))

        // Back depends on the current card state: with no profile card it restarts capture through
        // reshot, otherwise it only closes this screen.
        onBackPressedDispatcher.addCallback(this) {
            val state = profileCardStore.value
            if (state is None) {
                reshot()
            } else {
                finish()
            }
        }


        // The keyboard stays hidden on entry. It appears only when the presenter calls
        // showKeyBoard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        AppUiUtils.setActionBarTitleRes(
                supportActionBar,
                true,
                R.string.initial_registration_conductor_profile_confirmation_navigation_bar)

        val presenter = OcrConfirmPresenter(
            view = findViewById<View>(android.R.id.content),
            view2 = this,
            ocrResultStore = ocrResultStore,
            userStatusStore = userStatusStore,
            updateOCRResultUseCase = updateOCRResultUseCase,
            eightImageLoader = eightImageLoader)

        this.presenter = presenter
        addChild(presenter)

        // 登録に成功したら認証メール送信済み画面へ遷移
        useCaseDispatcher.events()
            .filter { it.useCase == registerProfileUseCase }
            .subscribe({
                // The filter above compares against the injected registerProfileUseCase instance,
                // so only its events arrive here. Error, cancel and executed events are ignored,
                // and only success navigates.
                when(it) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                        actionLogger.logWithMap(
                            ActionId(123000005),
                                mapOf("method" to "capture"))
                        // This activity is not finished, so it stays below the next screen in the
                        // back stack.
                        startActivity(Intent(this, SentAuthMailActivity::class.java))
                    }
                    is UseCase.UseCaseEvent.ErrorEvent -> Unit
                    is UseCase.UseCaseEvent.CanceledEvent -> Unit
                    is UseCase.UseCaseEvent.ExecutedEvent -> Unit
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()

        profileCardStore.observe().subscribe({
            // Home-as-up is shown only while there is no card. Because onOptionsItemSelected
            // always calls reshot for home, the home button is reachable only in the no-card
            // state.
            supportActionBar?.setDisplayHomeAsUpEnabled(it == None)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends both subscriptions made in onCreate and the presenter added with addChild.
        dispose()
    }

    override fun confirmImage() {
        // Opens the qrScanFeature screen with the image path from the current OCR result, so the
        // user can look at the captured photo.
        val intent : Intent = activityIntentResolver.qrScanFeature.createIntent(ocrResultStore.value.imageFilePath)
        startActivity(intent)
    }

    override fun showKeyBoard(view: View) {
        // Request focus on the view and show the keyboard
        view.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun register() {
        // The map puts the stored mail address into the dialog view with that id, so the user sees
        // the address before sending.
        val dialog = PopupDialogFragment.create(
            layoutResId = R.layout.dialog_fragment_orc_confirm,
            okButtonId = R.id.dialog_fragment_orc_confirm_ok,
            cancelButtonId = R.id.dialog_fragment_orc_confirm_cancel,
            messageStrings = mapOf(
                R.id.dialog_fragment_orc_confirm_mail to ocrResultStore.value.mailAddress
            )
        )
        // The tag is what onDialogClicked matches on to route the button result back here.
        dialog.show(supportFragmentManager, DIALOG_KEY_CONFIRM_MAIL_ADDRESS)
        actionLogger.logStringRes(R.string.action_log_ocr_confirm_tap_register)
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, checked: Boolean) {
        when (tag) {
            DIALOG_KEY_CONFIRM_MAIL_ADDRESS -> {
                // Only the negative and positive buttons are handled. Any other which value, and
                // any other tag, does nothing.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // logging : キャンセルをタップ
                    actionLogger.logStringRes(R.string.action_log_ocr_confirm_mail_cancel)
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    // logging : 送信をタップ
                    actionLogger.logStringRes(R.string.action_log_ocr_confirm_mail_send)

                    // Uploads the current OCR result. The outcome is not returned here; it arrives
                    // through the useCaseDispatcher events stream subscribed in onCreate.
                    registerProfileUseCase.subscribeWithProgress(
                        t1 = ocrResultStore.value,
                        t2 = true,
                        progressType = ProgressType.ALL,
                        silent = true)
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        // do nothing
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                reshot()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun reshot() {
        // Both deletions are started before the intent. Nothing here waits on their results before
        // this activity finishes.
        deleteOCRResultUseCase.subscribe()
        deletePhotoUseCase.subscribe()
        startActivity(IntroduceActivity.createIntentForReshot(this))
        finish()
    }

    companion object {
        private const val DIALOG_KEY_CONFIRM_MAIL_ADDRESS = "DIALOG_KEY_CONFIRM_MAIL_ADDRESS"

        /**
         * Exposed as a static method so Java callers can build the intent without the Companion
         * reference.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, OCRConfirmActivity::class.java)
        }
    }
}
