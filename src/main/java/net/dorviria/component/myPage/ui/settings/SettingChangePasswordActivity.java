/*
 * Lets the user change their password by typing the current one and the new one twice. Text-change
 * streams from the three fields enable the change button only while the current and new passwords
 * are non-empty and the two new entries have equal length. A click opens a confirmation dialog,
 * and a flag makes later clicks do nothing until that dialog is declined or cancelled. Confirming
 * passes the three texts to the PasswordChanger use case. Its events are subscribed in onResume
 * and cleared in onPause; success closes the screen with a toast, and each known validation error
 * shows its own dialog.
 */
package net.dorviria.component.myPage.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import app.cardimage.AppUiUtils;
import app.cardimage.EventTypeUtils;
import app.cardimage.ToastHelper;
import account.PasswordChanger;
import usecase.ProgressType;
import usecase.UseCase;

import net.dorviria.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.domain.setting.AuthorizeValidationException;

import com.jakewharton.rxbinding4.widget.RxTextView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import functions.Functions;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SettingChangePasswordActivity extends DaggerAppCompatActivity implements AlertDialogFragment.DialogCallbacks {

    @Inject
    PasswordChanger updatePasswordUseCase;

    private EditText mCurrentPasswordEditText;
    private EditText mNewPasswordEditText;
    private EditText mNewPasswordConfirmEditText;

    private Button mChangePasswordButton;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Tag of the confirmation dialog; onDialogClicked compares against it to tell that dialog's
     * answer from any other.
     */
    private static final String DIALOG_CONFIRM = "DIALOG_CONFIRM";

    // 多重アクセス抑止フラグ
    private boolean mNetAccessFlag = false;

    /**
     * Subscribes to the use case's state source, keeping only UseCaseEvent items; onResume calls
     * it and onPause clears it, so events are handled only while the screen is resumed.
     */
    private void addValidatePasswordDisposable() {
        Flowable<UseCase.UseCaseEvent> observer = EventTypeUtils.toStateSource(updatePasswordUseCase)
                .ofType(UseCase.UseCaseEvent.class);

        compositeDisposable.add(observer.subscribe(this::handlePasswordUpdateEvent, Functions.ON_ERROR_MISSING));
    }

    private void handlePasswordUpdateEvent(UseCase.UseCaseEvent event) {
        // Events that are neither success nor error are ignored here.
        if (event instanceof UseCase.UseCaseEvent.SuccessEvent) {
            closeKeyBoard();
            ToastHelper.showToast(this, R.string.password_change_password_toast);
            finish();
        } else if (event instanceof UseCase.UseCaseEvent.ErrorEvent) {
            UseCase.UseCaseEvent.ErrorEvent errorEvent = (UseCase.UseCaseEvent.ErrorEvent) event;
            Throwable error = errorEvent.getThrowable();
            // Only AuthorizeValidationException errors get a dialog here, with one message for
            // each listed error kind; an unlisted kind or any other error type shows nothing from
            // this screen.
            if (error instanceof AuthorizeValidationException) {
                // バリデーションエラーはこの画面で処理済みとする
                errorEvent.setSilent(true);
                switch (((AuthorizeValidationException) error).getError()) {
                    case PASSWORD_LENGTH_INVALID:
                        showErrorDialog(R.string.login_information_not_set_login_password_length_error);
                        break;
                    case PASSWORD_CHARACTER_KIND_INVALID:
                        showErrorDialog(R.string.login_information_not_set_login_password_type_error);
                        break;
                    case PASSWORD_DISCORDANCE_WITH_CONFIRM:
                        showErrorDialog(R.string.password_change_password_new_password_again_error);
                        break;
                    case PASSWORD_CURRENT_WRONG:
                        showErrorDialog(R.string.password_change_password_not_match_dialog);
                        break;
                    case PASSWORD_SAME_AS_CURRENT:
                        showErrorDialog(R.string.password_change_password_cannot_same_old_password_dialog);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_change_password);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        AppUiUtils.setActionBarTitle(getSupportActionBar(), getString(R.string.password_title_navigation_bar));

        mChangePasswordButton = findViewById(R.id.change_password_button);

        // テキスト入力
        mCurrentPasswordEditText = findViewById(R.id.now_password_edit_text);
        mNewPasswordEditText = findViewById(R.id.new_password_edit_text);
        mNewPasswordConfirmEditText = findViewById(R.id.new_check_password_edit_text);

        // Rxストリームの定義。入力内容に応じて変更ボタンの有効・無効を切り替える。
        Observable<Boolean> currentPasswordObservable = RxTextView.textChanges(mCurrentPasswordEditText)
                .map(CharSequence::toString)
                .map(SettingChangePasswordActivity::isCurrentPasswordNonEmpty);
        // The new-password stream is used twice: once for its own non-empty check and once paired
        // with the confirm field.
        Observable<String> newPasswordObservable = RxTextView.textChanges(mNewPasswordEditText)
                .map(CharSequence::toString);
        Observable<String> newPasswordConfirmObservable = RxTextView.textChanges(mNewPasswordConfirmEditText)
                .map(CharSequence::toString);

        // combineLatest emits only after every source has emitted once; RxTextView emits the
        // current text on subscribe, so the button state is set right away and then recalculated
        // on each text change.
        Observable.combineLatest(
                currentPasswordObservable,
                newPasswordObservable.map(SettingChangePasswordActivity::isNewPasswordNonEmpty),
                Observable.combineLatest(newPasswordObservable, newPasswordConfirmObservable,
                        SettingChangePasswordActivity::isSameLength),
                SettingChangePasswordActivity::allFieldsValid
        )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isButtonEnabled -> mChangePasswordButton.setEnabled(isButtonEnabled),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);


        mChangePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View _view) {
                // While the flag is set a press is ignored, so rapid presses open only one
                // confirmation dialog.
                if (mNetAccessFlag) return;

                mNetAccessFlag = true;
                confirmChangePassword();
            }
        });
    }

    @Override
    public void onPause() {
        // clear, unlike dispose, keeps the container usable, so onResume can add a new
        // subscription.
        compositeDisposable.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the screen resumes, focus and the keyboard go to the current-password field.
        mCurrentPasswordEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mCurrentPasswordEditText, InputMethodManager.SHOW_IMPLICIT);

        //Suscribe for validate output Validation
        addValidatePasswordDisposable();
    }

    private static Boolean isCurrentPasswordNonEmpty(String nowPassword) {
        return nowPassword.length() > 0;
    }

    private static Boolean isNewPasswordNonEmpty(String _newPassword) {
        return _newPassword.length() > 0;
    }

    /**
     * 新しいパスワードとその確認のパスワードが同じ長さか？
     */
    private static Boolean isSameLength(String _newPassword, String _newPasswordConfirm) {
        // Only lengths are compared: abc and xyz give true, while abc and abcd give false.
        return _newPassword.length() == _newPasswordConfirm.length();
    }

    private static Boolean allFieldsValid(Boolean isNewPasswordValid, Boolean isCurrentPasswordValid, Boolean arePasswordsTheSame) {
        // It receives the current-password check first, then the new-password check, then the
        // length check; the result is a plain AND, so it is true only when all three are true.
        return isNewPasswordValid && isCurrentPasswordValid && arePasswordsTheSame;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, whether it is finishing or being covered.
        closeKeyBoard();
    }

    private void closeKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the current-password field's window token with no flags.
        inputMethodManager.hideSoftInputFromWindow(mCurrentPasswordEditText.getWindowToken(), 0);
    }

    /**
     * メニュー処理。タイトルでの戻る操作。
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // 戻る
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void confirmChangePassword() {
        AlertDialogFragment.Builder dialog = new AlertDialogFragment.Builder();
        dialog.message = getString(R.string.password_change_password_dialog);
        dialog.titleId = R.string.common_action_confirmation;
        dialog.positiveTextId = R.string.common_action_ok;
        dialog.negativeTextId = R.string.common_action_cancel;
        dialog.build().show(getSupportFragmentManager(), DIALOG_CONFIRM);
    }

    @Override
    public void onDialogClicked(final String tag, final Bundle args, final int which, boolean isChecked) {
        // Only an OK on the confirmation dialog submits. The three texts are read at this moment,
        // and the outcome arrives as events on the stream subscribed in
        // addValidatePasswordDisposable.
        if (DIALOG_CONFIRM.equals(tag) && which == AlertDialog.BUTTON_POSITIVE) {
            String currentPassword = mCurrentPasswordEditText.getText().toString();
            String nextPassword = mNewPasswordEditText.getText().toString();
            String passwordConfirm = mNewPasswordConfirmEditText.getText().toString();

            updatePasswordUseCase.subscribe(currentPassword, nextPassword, passwordConfirm,
                    ProgressType.ALL, true);
        } else {
            // Any other answer on any dialog clears the flag; an error dialog's OK would land here
            // too if it is reported to this callback, because its empty tag does not match.
            mNetAccessFlag = false;
        }
    }

    @Override
    public void onDialogCancelled(final String tag, final Bundle args) {
        // Cancelling any dialog allows a new submission.
        mNetAccessFlag = false;
    }

    public void showErrorDialog(int errorMessage) {
        AlertDialogFragment.Builder dialog = new AlertDialogFragment.Builder();
        dialog.titleId = R.string.common_connection_error_title;
        dialog.messageId = errorMessage;
        dialog.positiveTextId = R.string.common_action_ok;
        dialog.cancelable = false;
        // Error dialogs cannot be cancelled, offer only an OK button, and carry an empty tag, so
        // they never match DIALOG_CONFIRM.
        dialog.build().show(getSupportFragmentManager(), "");
    }
}
