/*
 * Shows the account name, the current starter pack code, a button to generate a new code and an
 * explanatory error message, all driven by the injected user-status and code stores. Each store
 * stream is subscribed in onCreate and registered through autoDispose into one disposable group,
 * which onDestroy disposes. Pressing the button only opens a confirmation dialog, and generation
 * starts from onDialogClicked when the positive button is chosen. A temporary user is sent to
 * SetUserIdActivity at creation, while this screen still finishes its own setup.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import account.StarterPackCodeFetcher
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import java.util.Date
import javax.inject.Inject
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity
import net.dorviria.datasource.account.EightNewAccountManager
import starterpack.StarterPackCode
import observable.store.StateSource
import usecase.ProgressType
import extensions.setActionBarTitleRes
import app.cardimage.setClickableText
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 設定
 * 外部サービスを利用するために必要なIDコード生成画面
 */
class SettingScanServiceActivity : DaggerAppCompatActivity(), DisposableContainer, AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * The same key is passed to showOkCancel and matched in onDialogClicked, so the two must
         * stay identical.
         */
        private const val DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE = "DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE"
    }

    /**
     * Collects every subscription made here; without the dispose in onDestroy the subscriptions
     * would keep updating views of a destroyed activity.
     */
    private val disposableGroup = DisposableGroup()

    @Inject lateinit var accountManager: EightNewAccountManager
    @Inject lateinit var userStatusStore: UserStatusFlags
    @Inject lateinit var starterPackCodeStore: StateSource<StarterPackCode>
    @Inject lateinit var generateStarterPackCodeUseCase: StarterPackCodeFetcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting_scan_service)

        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolBar)
        setActionBarTitleRes(supportActionBar, true, R.string.other_settings_get_identifier_code)

        // Captured once, so both the code display and the button compare against the screen's
        // creation time. A code that expires while the screen stays open is still shown and keeps
        // the button disabled.
        val now = Date()
        val userStatusFlags = userStatusStore.value
        // Only starts the other screen; this activity is not finished and stays beneath it.
        if (userStatusFlags.isTemporaryUser) {
            startActivity(
                Intent(this, SetUserIdActivity::class.java)
                    .putExtra("RECEIVE_KEY_ORIGIN_TYPE", SetUserIdActivity.OriginType.INITIAL)
            )
        }

        // メールアドレス表示
        val emailView = findViewById<TextView>(R.id.fragment_setting_scan_service_email)
        // 一時ユーザーかどうかの状態を元にアカウント名を取得する
        userStatusStore.observe()
            .map { it.isTemporaryUser }.distinctUntilChanged()
            .map { accountManager.getAccountName() }
            .subscribe(
                { u -> emailView.text = u },
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // IDコード表示
        val authCodeView = findViewById<TextView>(R.id.fragment_setting_scan_service_code)
        // A code that is no longer valid at now is shown as empty text rather than the stale
        // value.
        starterPackCodeStore.observe()
            .map {
                if (it.isValid(now))
                    it.code
                else
                    ""
            }
            .subscribe(
                { u -> authCodeView.text = u },
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // ボタン表示
        val regenerateStarterPackCodeBtn = findViewById<View>(R.id.fragment_setting_scan_service_button)
        // switchMap replaces the inner code stream on each status change, so every code emission
        // is judged with the latest flags. For example, an authorized, non-temporary user with an
        // expired code gets true and an enabled button, while a valid code or an unauthorized or
        // temporary user gets false.
        userStatusStore.observe()
            .switchMap { flags ->
                starterPackCodeStore.observe().map {
                    val isUnauthorized = !flags.firstMyCardEntryStatus.isAuthorized || flags.isTemporaryUser
                    if (isUnauthorized || it.isValid(now))
                        false
                    else
                        true
                }
            }
            .subscribe({ isEnabled: Boolean -> regenerateStarterPackCodeBtn.isEnabled = isEnabled }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
        // Nothing is generated here; the request waits for the positive answer in onDialogClicked.
        regenerateStarterPackCodeBtn.setOnClickListener {
            AlertDialogHelper.showOkCancel(
                    supportFragmentManager, null,
                    R.string.identifier_code_generate_confirmation,
                    R.string.v8_fragment_setting_starter_confirm_message_using_international,
                    DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE, null)
        }

        // エラーメッセージの表示
        bindErrorMessages()
    }

    /**
     * Releases all subscriptions held by disposableGroup.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Recomputes visibility and text on each user-status emission.
     */
    private fun bindErrorMessages() {
        val errorMessageView = findViewById<TextView>(R.id.fragment_setting_scan_service_error_message)
        userStatusStore.observe().subscribe({ userStatusFlags ->
            val authorizedMyCardEntry = userStatusFlags.firstMyCardEntryStatus.isAuthorized
            val isTemporaryUser = userStatusFlags.isTemporaryUser
            // Hidden only for an authorized, non-temporary user, so any other combination shows
            // one of the two messages below.
            val isErrorMessageHidden = authorizedMyCardEntry && !isTemporaryUser
            errorMessageView.visibility = if (isErrorMessageHidden) View.GONE else View.VISIBLE

            // When a user is both temporary and unauthorized, the temporary-user message wins
            // because this branch is checked first.
            if (isTemporaryUser) {
                errorMessageView.setText(R.string.identifier_code_login_not_set_error)
                errorMessageView.setClickableText(
                        R.string.identifier_code_login_not_set_error_linkable
                ) {
                    SupportEntranceActivity.start(this)
                }
            } else if (!authorizedMyCardEntry) {
                errorMessageView.setText(R.string.identifier_code_unauth_message)
                errorMessageView.setClickableText(
                        R.string.identifier_code_unauth_message_linkable
                ) {
                    SupportEntranceActivity.start(this)
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }

    /**
     * These container methods all forward to disposableGroup, so the subscriptions made in this
     * activity share one lifetime.
     */
    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun Disposable.autoDispose(key: String?) {
        disposableGroup.putKeyedDisposable(this, key)
    }

    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    /**
     * Passing a null key disposes without naming a particular keyed entry.
     */
    override fun dispose() {
        disposableGroup.dispose(null)
    }

    /**
     * Only the positive button of the confirmation dialog triggers the fetch, with delayed
     * progress. Other dialog ids and buttons are ignored.
     */
    override fun onDialogClicked(dialogId: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        when (dialogId) {
            DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    generateStarterPackCodeUseCase.subscribeWithDefaults(ProgressType.DELAYED)
                }
            }
        }
    }

    /**
     * Cancelling the confirmation leaves the current code unchanged.
     */
    override fun onDialogCancelled(dialogId: String?, data: Bundle?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home item closes this screen directly, and any other item goes to the
        // default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
