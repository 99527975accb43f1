/*
 * Forces a logout and then asks the user to sign in again. On creation it shows a cancellable
 * progress dialog and starts the logout use case. A subscription on the use case's state stream
 * waits for states that pass EventTypeUtils.isTypeBOrD. Each such state closes the progress dialog
 * and shows a non-cancellable confirmation dialog. Clicking that dialog opens the QR scan feature
 * in a fresh task, and the back key-down is swallowed throughout.
 */
package net.dorviria.component.main.ui.forceLogout

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.toLiveData
import intents.FeatureProvider
import javax.inject.Inject
import app.background.LogoutUseCase
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.LogoutProgressDialogFragment
import net.dorviria.datasource.account.EightNewAccountManager
import app.cardimage.EventTypeUtils
import extensions.toStateSource

// logoutUseCaseでログアウトを実行し、完了後に再ログインを促すダイアログを表示する
class ReAuthActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val DIALOG_TAG_PROGRESS = "DIALOG_TAG_PROGRESS"
    }

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_auth)

        // Runs from onCreate, so a recreated activity starts the logout again.
        logout()

        // The subscription is registered with autoDispose and released in onDestroy through the
        // delegated DisposableGroup.
        toLiveData(
            this,
            logoutUseCase.toStateSource()
                .filter { EventTypeUtils.isTypeBOrD(it) }
                .toObservable(),
        ).subscribe {
            // The progress dialog is found by its tag rather than kept in a field, so it can be
            // located even after the fragment is recreated. It is dismissed only if the fragment
            // under that tag is a LogoutProgressDialogFragment.
            supportFragmentManager
                .findFragmentByTag(DIALOG_TAG_PROGRESS)?.let { fragment ->
                    if (fragment is LogoutProgressDialogFragment) {
                        fragment.dismiss()
                    }
                }
            showDialog()
        }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun logout() {
        LogoutProgressDialogFragment.show(supportFragmentManager, DIALOG_TAG_PROGRESS, allowCancel = true)
        logoutUseCase.executeWith(false)
    }

    private fun showDialog() {
        AlertDialogFragment.Builder().apply {
            cancelable = false
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_re_login_string
            positiveTextId = R.string.v8_dialog_button_ok_string
        }.build().show(supportFragmentManager, "")
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the BACK key-down is consumed. Other keys and the BACK key-up go through normal
        // dispatch.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isDismiss: Boolean) {
        val intent = this.activityIntentResolver.qrScanFeature.createIntent()
        // Any button click, whatever its which value or tag, opens the QR scan screen. NEW_TASK
        // together with CLEAR_TASK clears the current task, so this activity is removed and cannot
        // be returned to.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }
}
