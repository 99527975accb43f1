/*
 * Lets the user set an account ID and password, in either the initial activation flow or from
 * settings, depending on the `SetUserIdType` in the launch intent. `onCreate` calls `prepare`,
 * which binds the views and picks the title and messages. It pre-fills the ID from the stored
 * primary-card login info, then calls `addDisposable`. That wires three Rx subscriptions into
 * `compositeDisposable`: successful card loads refill the ID, text changes decide whether the
 * register button is enabled, and register results lead to a success or error dialog. Closing the
 * success dialog either way sets RESULT_OK and finishes. In the initial flow, `onResume` loads
 * cards while no ID is stored.
 */
package net.dorviria.component.myPage.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import dagger.android.support.DaggerAppCompatActivity
import disposable.ActivityObservables
import idpass.RegisterIdPassUseCase
import javax.inject.Inject
import logging.ActionLogger
import logininfo.PrimaryCardLoginInfoStore
import mycard.LoadMyCardsUseCase
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogs
import net.dorviria.domain.setting.AuthorizeValidationException
import usecase.AccountScope
import usecase.PhotoSaveDispatcher
import usecase.UseCases.UseCaseResult
import userid.AfterSetUserIdSuccessedUseCase
import userstatus.UserStatusStore
import util.ActionBarHelper
import util.EmailTextMapper
import util.EmailValidator
import util.PasswordCheckTextMapper
import util.PasswordMatchCombiner
import util.PasswordTextMapper
import util.PasswordValidator
import util.RegisterEnabledCombiner
import util.UserIdCheckCombiner
import util.UserIdCheckValidator
import util.asObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * アカウントIDを作成と変更できる画面
 */
open class SetUserIdActivity : DaggerAppCompatActivity(), View.OnClickListener,
        AlertDialogFragment.AlertDialogFragmentListener {

    private lateinit var mUserIdText: TextView
    /**
     * Nullable, and made visible only when no stored ID exists; its visibility when
     * `addRegisterButtonEnabledDisposable` runs decides whether the in-use check takes part in
     * enabling the button.
     */
    private var mUserIdCheckText: TextView? = null

    private lateinit var mPassText: TextView
    private lateinit var mPassCheckText: TextView

    private lateinit var registerButton: Button

    /**
     * Stays true unless the intent carries a type; only INITIAL sets it false. That enables the
     * back-key block, keyboard hiding, the first-activation log and the card load in `onResume`.
     */
    private var mFromSetting: Boolean = true

    /**
     * Holds all three subscriptions made in `addDisposable`, so `onDestroy` ends them together.
     */
    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var useCaseDispatcher: PhotoSaveDispatcher
    @Inject
    lateinit var loadMyCardsUseCase: LoadMyCardsUseCase
    @Inject
    lateinit var registerIdPassUseCase: RegisterIdPassUseCase
    @Inject
    lateinit var afterSetUserIdSuccessedUseCase: AfterSetUserIdSuccessedUseCase
    @Inject
    lateinit var userStatusStore: UserStatusStore
    @Inject
    lateinit var primaryCardLoginInfoStore: PrimaryCardLoginInfoStore

    private fun addDisposable() {
        // 受け取った名刺一覧からアカウントIDを構成
        val loadResults = useCaseDispatcher.observe().filter(Predicate<UseCaseResult> { it.useCase === loadMyCardsUseCase && it is UseCaseResult.UseCaseSuccess })
        // Requests without limit, with no error handler of its own: an error reaching here goes to
        // the RxJava global error handler.
        val loadResultSubscriber = LambdaSubscriber(Consumer<UseCaseResult> { fillUserIdFromPrimaryCard(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        loadResults.subscribe(loadResultSubscriber)
        compositeDisposable.add(loadResultSubscriber)

        // 実行ボタンの活性化
        addRegisterButtonEnabledDisposable()

        // 新規登録結果の処理
        addValidateRegisterDisposable()
    }

    private fun addRegisterButtonEnabledDisposable() {

        // RxBinding's `textChanges` emits the current text on subscribe, so every `combineLatest`
        // below gets a first value at once and the button state is set immediately.
        val mailText = mUserIdText.textChanges().map(EmailTextMapper)
        val passwordText = mPassText.textChanges().map(PasswordTextMapper)
        val confirmPasswordText = mPassCheckText.textChanges().map(PasswordCheckTextMapper)

        val mailValid = mailText.map(EmailValidator)
        val passwordValid = passwordText.map(PasswordValidator)
        val passwordConfirmed = Observable.combineLatest(passwordText, confirmPasswordText, PasswordMatchCombiner)

        // Checked once, not observed. If the view is hidden now, the constant true means the
        // ID-in-use rule never holds the button back, even if the view is shown later.
        val existIdNotInUse = if (mUserIdCheckText != null && mUserIdCheckText!!.visibility == View.VISIBLE) {
            val checkText = mUserIdCheckText!!.textChanges().map(UserIdCheckValidator)
            Observable.combineLatest(mailText, checkText, UserIdCheckCombiner)
        } else {
            Observable.just(true)
        }

        val registerEnabledObserver = LambdaObserver<Boolean>(Consumer<Boolean> { enabled -> applyRegisterButtonEnabled(enabled) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Emits only after all four flags have a value, and again on each change.
        // `RegisterEnabledCombiner` turns the four flags into the enabled state.
        Observable.combineLatest(mailValid, existIdNotInUse, passwordValid, passwordConfirmed, RegisterEnabledCombiner)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerEnabledObserver)
        compositeDisposable.add(registerEnabledObserver)
    }

    private fun addValidateRegisterDisposable() {
        // `ofType` narrows the use case stream to `UseCaseResult` items before it is bound to this
        // activity.
        val registerResults = ActivityObservables.bind(this,
                registerIdPassUseCase.asObservable().ofType(UseCaseResult::class.java).toObservable())
        // Only success and failure are acted on; any other result type is ignored.
        val registerResultObserver = LambdaObserver<UseCaseResult>(Consumer<UseCaseResult> { useCaseResult ->
                    when (useCaseResult) {
                        is UseCaseResult.UseCaseSuccess -> onRegisterSuccess()
                        is UseCaseResult.UseCaseFailure -> onRegisterFailed(useCaseResult)
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        registerResults.subscribe(registerResultObserver)
        compositeDisposable.add(registerResultObserver)
    }

    /**
     * 自動入力できるように、所有者＝ユーザの名刺からアカウントIDを取得して入力
     * @param useCaseResult 通信結果
     */
    private fun fillUserIdFromPrimaryCard(useCaseResult: UseCaseResult) {
        // The result argument is not read: the ID always comes from the store, and nothing changes
        // when the store holds null.
        val primaryCardLoginInfo = primaryCardLoginInfoStore.value.get()
        if (primaryCardLoginInfo != null) {
            // Setting the text fires `textChanges`, so the register-button state is recalculated
            // with the filled ID.
            mUserIdText.setText(primaryCardLoginInfo.userId)
        }
    }

    /**
     * 登録ボタン状態設定
     * @param enabled 登録ボタンを有効にするか
     */
    private fun applyRegisterButtonEnabled(enabled: Boolean) {
        registerButton.isEnabled = enabled
    }

    /**
     * 新規登録
     */
    private fun onRegisterButtonClicked() {

        // Sends the raw field text, including the confirmation. Problems with it come back through
        // the result stream as `AuthorizeValidationException` codes.
        registerIdPassUseCase.execute(
                mUserIdText.text.toString(),
                mPassText.text.toString(),
                mPassCheckText.text.toString(),
                AccountScope.ALL,
                true)
    }

    private fun onRegisterFailed(failed: UseCaseResult.UseCaseFailure) {
        val throwable = failed.throwable
        if (throwable is AuthorizeValidationException) {
            // Only validation errors are marked handled here; other failures are left as received
            // and show no dialog.
            failed.handled = true

            // Each code maps to one message, and the two mail-address codes share one. For
            // example, a too-long address and a malformed one both show the email format error.
            // Codes not listed show nothing.
            when (throwable.code) {
                AuthorizeValidationException.ErrorCode.MAIL_ADDRESS_EMPTY ->
                    showErrorDialog(R.string.people_details_invitation_error_no_mail_dialog)
                AuthorizeValidationException.ErrorCode.MAIL_ADDRESS_LENGTH_INVALID,
                AuthorizeValidationException.ErrorCode.MAIL_ADDRESS_FORMAT_INVALID ->
                    showErrorDialog(R.string.login_information_not_set_login_email_format_error)
                AuthorizeValidationException.ErrorCode.PASSWORD_LENGTH_INVALID ->
                    showErrorDialog(R.string.login_information_not_set_login_password_length_error)
                AuthorizeValidationException.ErrorCode.PASSWORD_CHARACTER_KIND_INVALID ->
                    showErrorDialog(R.string.login_information_not_set_login_password_type_error)
                AuthorizeValidationException.ErrorCode.PASSWORD_DISCORDANCE_WITH_CONFIRM ->
                    showErrorDialog(R.string.login_information_not_set_login_email_not_match)
                AuthorizeValidationException.ErrorCode.ALREADY_AN_ID_USER ->
                    showErrorDialog(R.string.login_information_not_set_login_already_setup)
                AuthorizeValidationException.ErrorCode.ALREADY_HAS_THE_SPECIFIC_ID ->
                    showErrorDialog(R.string.login_information_not_set_login_already_been_taken_by_another_user)
                else -> {
                }
            }
        }
    }

    private fun onRegisterSuccess() {
        // The follow-up use case is started before the dialog is shown. The dialog's tag routes
        // its close or click back to `onDialogCancelled` and `onDialogClicked`.
        afterSetUserIdSuccessedUseCase.execute()
        AlertDialogs.show(supportFragmentManager,
                null,
                R.string.v8_activity_set_user_id_dialog_succeeded_title,
                R.string.v8_activity_set_user_id_dialog_succeeded_message,
                DIALOG_KEY_SUCCEEDED)
    }

    /**
     * Must run after `setContentView`, since it assigns the lateinit views that `addDisposable`
     * then reads.
     */
    @SuppressLint("CheckResult")
    private fun prepare() {
        mUserIdText = findViewById(R.id.activity_set_user_id_userid_text)
        mUserIdCheckText = findViewById(R.id.activity_set_user_id_userid_text_check)
        mPassText = findViewById(R.id.activity_set_user_id_password_text)
        mPassCheckText = findViewById(R.id.activity_set_user_id_password_check_text)
        registerButton = findViewById(R.id.activity_set_user_id_register_button)

        var isPremium = /* default: false */ false
        // With no extra, `mFromSetting` stays true and `isPremium` false, which behaves the same
        // as SETTING_NON_PREMIUM.
        val receivedType = intent.getSerializableExtra(RECEIVE_KEY_TYPE) as SetUserIdType?
        if (receivedType != null) {
            mFromSetting = receivedType.fromSetting
            isPremium = receivedType.isPremium
        }

        // A temporary user sees the temporary title and anyone else the activated one, whatever
        // the launch type.
        val title = if (userStatusStore.value.isTemporary)
            R.string.v8_activity_set_user_id_title_temporary_string
        else
            R.string.v8_activity_set_user_id_title_activated_string
        ActionBarHelper.setup(supportActionBar, mFromSetting, title)

        val textMessage = findViewById<TextView>(R.id.activity_set_user_attention_text)
        // Premium launches get their own attention text and a visible back button; `onClick`
        // finishes on that button.
        if (isPremium) {
            textMessage.setText(R.string.v8_activity_set_user_id_premium_attention_string)
            findViewById<Button>(R.id.activity_set_user_id_back_button).apply {
                visibility = View.VISIBLE
                setOnClickListener(this@SetUserIdActivity)
            }
        }

        val primaryCardLoginInfo = this.primaryCardLoginInfoStore.value.get()

        val guideTextGroup = findViewById<Group>(R.id.guide_text_group)
        val userId = primaryCardLoginInfo?.userId
        // A stored, non-empty ID hides the attention message, shows the guide and pre-fills the
        // field. Otherwise the message and the ID check view are shown; the `!!` throws if the
        // layout lacks that view.
        if (primaryCardLoginInfo != null && !TextUtils.isEmpty(userId)) {
            textMessage.visibility = View.GONE
            guideTextGroup.visibility = View.VISIBLE
            mUserIdText.text = userId
        } else {
            // メッセージ表示
            textMessage.visibility = View.VISIBLE
            guideTextGroup.visibility = View.GONE
            mUserIdCheckText!!.visibility = View.VISIBLE
        }

        // Runs after the premium branch, so a non-temporary premium user ends up with the settings
        // text, not the premium one. It sets only the text, so the message may still be hidden.
        if (!userStatusStore.value.isTemporary) {
            textMessage.setText(R.string.v8_activity_set_user_id_attention_for_setting_string)
        }

        registerButton.setOnClickListener(this)

        // Logged only in the initial flow, so reopening from settings adds no log entry.
        if (!mFromSetting) { // Initialのときのみ
            // 初回アクティベーション時のみ
            actionLogger.logStringRes(R.string.action_log_first_activation_navi_set_user_id_show)
        }

        addDisposable()
    }

    /**
     * エラーダイアログを表示
     * @param messageResId メッセージID
     */
    private fun showErrorDialog(@StringRes messageResId: Int) {
        // All error dialogs share the tag "error", so dialog callbacks can tell them apart from
        // the success dialog's tag.
        AlertDialogs.showError(supportFragmentManager, messageResId, "error")
    }

    override fun onClick(view: View) {
        val id = view.id
        // アクティベーション時のみ
        // キーボード消し
        if (!mFromSetting) {
            // Only the initial flow hides the keyboard, and it does so before handling either
            // button.
            val imn = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imn.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        when (id) {
            R.id.activity_set_user_id_back_button -> finish()
            R.id.activity_set_user_id_register_button -> onRegisterButtonClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_user_id)

        prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        // 新規登録成功ダイアログを閉じたときの挙動
        if (DIALOG_KEY_SUCCEEDED == tag) {
            // Dismissing the success dialog counts as success, the same as pressing OK; dialogs
            // with other tags are ignored.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, withDontShow: Boolean) {
        // 新規登録成功ダイアログ上 OK を押したときの挙動
        if (DIALOG_KEY_SUCCEEDED == tag) {
            // Same outcome as cancelling: the caller gets RESULT_OK and the screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * @return 初回アクティべーション時のみバックボタン無効化
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the initial flow can only be left through the
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mFromSetting) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * @return ホームボタン押下時は画面を閉じる
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val primaryCardLoginInfo = this.primaryCardLoginInfoStore.value.get()

        // Set時はスキップ
        if ((primaryCardLoginInfo == null || TextUtils.isEmpty(primaryCardLoginInfo.userId)) && !mFromSetting) {
            // Runs on every resume while no ID is stored in the initial flow; a successful load
            // reaches `fillUserIdFromPrimaryCard` through the filter in `addDisposable`.
            loadMyCardsUseCase.execute()
        }
    }

    companion object {

        private const val RECEIVE_KEY_TYPE = "RECEIVE_KEY_TYPE"
        private const val DIALOG_KEY_SUCCEEDED = "DIALOG_KEY_SUCCEEDED"

        @JvmStatic
        fun newIntentForInitial(context: Context): Intent {
            return Intent(context, SetUserIdActivity::class.java).putExtra(RECEIVE_KEY_TYPE, SetUserIdType.INITIAL)
        }

        @JvmStatic
        fun newIntentForSettingNonPremium(context: Context): Intent {
            return Intent(context, SetUserIdActivity::class.java).putExtra(RECEIVE_KEY_TYPE, SetUserIdType.SETTING_NON_PREMIUM)
        }

        @JvmStatic
        fun newIntentForSettingPremium(context: Context): Intent {
            return Intent(context, SetUserIdActivity::class.java).putExtra(RECEIVE_KEY_TYPE, SetUserIdType.SETTING_PREMIUM)
        }
    }

    /**
     * INITIAL disables `fromSetting`, and only SETTING_PREMIUM sets `isPremium`, which adds the
     * premium text and back button.
     */
    enum class SetUserIdType(val fromSetting: Boolean, val isPremium: Boolean) {
        INITIAL(false, false),
        SETTING_NON_PREMIUM(true, false),
        SETTING_PREMIUM(true, true)
    }

}
