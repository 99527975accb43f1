/*
 * Lets the user change the account's login id. It shows the current mail address and enables the
 * change button only while both inputs match and pass IdValidator. A tap re-validates, showing an
 * error dialog or a password dialog. The password comes back through onPasswordCheckClicked, which
 * runs ChangeEmailUseCase with the id captured at tap time. The result is not returned by that
 * call but arrives on the dispatcher stream subscribed in onResume. Success shows a non-cancelable
 * dialog whose OK closes the screen, and each failure type maps to its own message. A shared flag
 * blocks repeat taps while a dialog is pending.
 */
package net.dorviria.component.myPage.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import dagger.android.support.DaggerAppCompatActivity;

import actionbar.ActionBarHelper;

import net.dorviria.R;
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.datasource.account.EightNewAccountManager;

import usecase.PhotoSaveDispatcher;
import usecase.TwoParamUseCase;
import usecase.UseCaseResults;

import validation.IdValidator;

import disposable.ChildDisposable;
import disposable.DisposableDelegate;

/**
 * PasswordCheckDialogFragment is shown without a target fragment, so it finds these callbacks
 * through getActivity; implementing them here is what routes the password back.
 */
public class UserIdSettingActivity extends DaggerAppCompatActivity implements View.OnClickListener, PasswordCheckDialogFragment.PasswordCheckCallbacks, AlertDialogFragment.AlertDialogFragmentListener {
    private static final String AUTO_DISPOSE_SCOPE_FOREGROUND = "Foreground";
    private static final String DIALOG_KEY_PASS_CHECK = "DIALOG_KEY_PASS_CHECK";
    private static final String DIALOG_KEY_SUCCESS_CHANGE = "DIALOG_KEY_SUCCESS_CHANGE";
    private static final String STATE_KEY_NEW_ID = "STATE_KEY_NEW_ID";
    @Inject
    ChangeEmailUseCase changeEmailUseCase;
    /**
     * Holds the button-enabling subscription unscoped until onDestroy, and the use-case
     * subscription under the Foreground scope between onResume and onPause.
     */
    private final ChildDisposable autoDisposable = new DisposableDelegate();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Set when a change tap opens a dialog and cleared by every dialog callback below, so taps
     * made meanwhile are ignored.
     */
    private boolean mIsDialogShowing = false;
    private EditText mNewIdCheckEdit;
    private EditText mNewIdEdit;
    /**
     * The id captured at tap time that the use case later receives. It is saved in
     * onSaveInstanceState so it survives recreation while the password dialog is open.
     */
    private String mNewIdString;
    @Inject
    PhotoSaveDispatcher useCaseDispatcher;

    @Override
    public void onDialogCancelled(String str, Bundle bundle) {
        this.mIsDialogShowing = false;
    }

    @Override
    public void onClick(View v) {
        if (!this.mIsDialogShowing) {
            if (v.getId() == R.id.fragment_user_id_setting_change_button) {
                this.mIsDialogShowing = true;
                this.mNewIdString = this.mNewIdEdit.getText().toString();
                String checkIdString = this.mNewIdCheckEdit.getText().toString();
                // Checks run in order and the first failure picks the message. An empty
                // confirmation field and a mismatch share one message, so "abc" with confirmation
                // "abd" gives the mismatch text, not the format one.
                if (TextUtils.isEmpty(this.mNewIdString)) {
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_empty_new_user_id_string);
                } else if (TextUtils.isEmpty(checkIdString)) {
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_user_id_string);
                } else if (!this.mNewIdString.equals(checkIdString)) {
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_user_id_string);
                } else if (!IdValidator.isValid(this.mNewIdString)) {
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_maid_address_string);
                } else {
                    // The only path toward the use case. The flag stays true until the password
                    // dialog reports back.
                    new PasswordCheckDialogFragment().show(getSupportFragmentManager(), DIALOG_KEY_PASS_CHECK);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tapped id so a password confirmed after recreation still uses it.
        if (savedInstanceState != null) {
            this.mNewIdString = savedInstanceState.getString(STATE_KEY_NEW_ID);
        }
        setContentView(R.layout.activity_user_id_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        ActionBarHelper.setTitle(getSupportActionBar(), getString(R.string.login_information_title_navigation_bar));
        TextView presentMailAddress = (TextView) findViewById(R.id.current_mail_address);
        this.mNewIdEdit = (EditText) findViewById(R.id.fragment_user_id_setting_new_user_id_text);
        this.mNewIdCheckEdit = (EditText) findViewById(R.id.fragment_user_id_setting_new_user_id_check_text);
        Button button = (Button) findViewById(R.id.fragment_user_id_setting_change_button);
        button.setOnClickListener(this);
        presentMailAddress.setText(EightNewAccountManager.getInstance(this).getMailAddress());
        // Emits whether both inputs hold the same valid id
        Observable<Boolean> combine = Observable.combineLatest(RxTextView.textChanges(this.mNewIdEdit), RxTextView.textChanges(this.mNewIdCheckEdit),
                (CharSequence idString, CharSequence checkIdString) -> isValidId(idString.toString(), checkIdString.toString()));
        // RxBinding's textChanges emits the current text on subscribe, so the button starts
        // disabled while both fields are empty and then follows every edit.
        LambdaObserver<Boolean> subscription = new LambdaObserver<>((Consumer<Boolean>) enabled -> button.setEnabled(enabled), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        combine.subscribe(subscription);
        this.autoDisposable.add(subscription);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_KEY_NEW_ID, this.mNewIdString);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription, scoped or not.
        this.autoDisposable.dispose();
    }

    @Override
    public void onDialogClicked(String tag, Bundle data, int whichButton, boolean isChecked) {
        this.mIsDialogShowing = false;
        // -1 is DialogInterface.BUTTON_POSITIVE. Only OK on the success dialog closes the screen;
        // error dialogs, shown with an empty tag, just clear the flag.
        if (tag.equals(DIALOG_KEY_SUCCESS_CHANGE) && whichButton == -1) {
            closeKeyBoard();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        closeKeyBoard();
        finish();
        return true;
    }

    @Override
    public void onPasswordCheckCancelled(String tag, Bundle data) {
        this.mIsDialogShowing = false;
    }

    @Override
    public void onPasswordCheckClicked(String tag, Bundle data) {
        this.mIsDialogShowing = false;
        if (tag.equals(DIALOG_KEY_PASS_CHECK)) {
            String checkPassword = data.getString(PasswordCheckDialogFragment.RECEIVE_KEY_PASS_TEXT);
            // Passwords under 6 characters are rejected here without calling the use case: "12345"
            // shows the error, while "123456" goes through.
            if (TextUtils.isEmpty(checkPassword) || checkPassword.length() < 6) {
                showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_pass_string);
            } else {
                // Uses the id stored at tap time, not the current field text, so edits made while
                // the password dialog is open do not change what is submitted.
                TwoParamUseCase.DefaultImpls.execute(this.changeEmailUseCase, this.mNewIdString, checkPassword);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops only the Foreground-scoped result subscription; results emitted while paused are
        // not handled by this subscription.
        this.autoDisposable.dispose(AUTO_DISPOSE_SCOPE_FOREGROUND);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only results of the email change use case are handled here
        Flowable<UseCaseResults.UseCaseResult> useCaseStream = this.useCaseDispatcher.getUseCaseStream().filter(
                (UseCaseResults.UseCaseResult result) -> result.getUseCase() instanceof ChangeEmailUseCase);
        // Success opens the success dialog, failures go to updateFailed, and any other result type
        // is ignored.
        LambdaSubscriber<UseCaseResults.UseCaseResult> subscription = new LambdaSubscriber<>((Consumer<UseCaseResults.UseCaseResult>) result -> {
            if (result instanceof UseCaseResults.UseCaseResult.Success) {
                displaySuccessDialog();
            } else if (result instanceof UseCaseResults.UseCaseResult.UseCaseFailure) {
                updateFailed((UseCaseResults.UseCaseResult.UseCaseFailure) result);
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        useCaseStream.subscribe(subscription);
        this.autoDisposable.add(subscription, AUTO_DISPOSE_SCOPE_FOREGROUND);
    }

    private void closeKeyBoard() {
        // Only hides the keyboard when some view has focus, since its window token is needed.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void displaySuccessDialog() {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.titleResId = R.string.v8_dialog_title_check_string;
        builder.messageResId = R.string.v8_fragment_user_id_setting_dialog_message_success_change_id_string;
        builder.positiveButtonResId = R.string.v8_dialog_button_ok_string;
        builder.cancelable = false;
        builder.build().show(getSupportFragmentManager(), DIALOG_KEY_SUCCESS_CHANGE);
    }

    private boolean isValidId(String newIdString, String checkIdString) {
        // Same conditions as onClick, combined into one boolean to drive the button's enabled
        // state.
        return !TextUtils.isEmpty(newIdString) && !TextUtils.isEmpty(checkIdString) && newIdString.equals(checkIdString) && IdValidator.isValid(newIdString);
    }

    private void showErrorDialog(int resId) {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.titleResId = R.string.common_connection_error_title;
        builder.messageResId = resId;
        builder.positiveButtonResId = R.string.common_action_ok;
        builder.cancelable = false;
        // Empty tag, so onDialogClicked only clears the flag for these dialogs instead of
        // finishing.
        builder.build().show(getSupportFragmentManager(), "");
    }

    private void updateFailed(UseCaseResults.UseCaseResult.UseCaseFailure useCaseFailure) {
        // The three recognised error types mark the failure handled and show specific messages.
        // Any other type, or a cause that is not a ChangeEmailUseCaseException, shows the
        // connection message and leaves handled unchanged.
        Throwable cause = useCaseFailure.cause;
        if (cause instanceof ChangeEmailUseCase.ChangeEmailUseCaseException) {
            switch (((ChangeEmailUseCase.ChangeEmailUseCaseException) cause).errorType) {
                case MAIL_DUPLICATED:
                    useCaseFailure.handled = true;
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_fail_change_id_string);
                    return;
                case MAIL_INCORRECT_FORMAT:
                    useCaseFailure.handled = true;
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_maid_address_string);
                    return;
                case NOT_MATCH_CURRENT_PASSWORD:
                    useCaseFailure.handled = true;
                    showErrorDialog(R.string.v8_fragment_user_id_setting_dialog_message_not_match_pass_string);
                    return;
                default:
                    showErrorDialog(R.string.v8_common_error_no_internet_connection);
                    return;
            }
        } else {
            showErrorDialog(R.string.v8_common_error_no_internet_connection);
        }
    }
}
