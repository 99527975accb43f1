/*
 * Shows a password prompt with a single text field and sends the result to a callbacks object. The
 * OK button sends the typed text in a new Bundle under RECEIVE_KEY_PASS_TEXT. Cancel, back or an
 * outside tap instead report a cancellation with the fragment's own arguments. The receiver is
 * chosen in onCreateDialog, and every callback carries the fragment tag so a host can tell its
 * dialogs apart.
 */
package net.dorviria.component.myPage.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.dorviria.R;

public class PasswordCheckDialogFragment extends DialogFragment {
    public static final String RECEIVE_KEY_PASS_TEXT = "RECEIVE_KEY_PASS_TEXT";
    /**
     * Assigned in onCreateDialog and read by all three exit paths; onCancel can only fire for a
     * built dialog, so it is set by then.
     */
    private PasswordCheckCallbacks mCallbacks;

    public interface PasswordCheckCallbacks {
        void onPasswordCheckCancelled(String str, Bundle bundle);

        void onPasswordCheckClicked(String str, Bundle bundle);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.mCallbacks.onPasswordCheckCancelled(getTag(), getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PasswordCheckCallbacks passwordCheckCallbacks;
        // The target fragment wins over the activity. The no-op fallback keeps mCallbacks
        // non-null, so clicks are dropped instead of failing.
        if (getTargetFragment() instanceof PasswordCheckCallbacks) {
            passwordCheckCallbacks = (PasswordCheckCallbacks) getTargetFragment();
        } else if (getActivity() instanceof PasswordCheckCallbacks) {
            passwordCheckCallbacks = (PasswordCheckCallbacks) getActivity();
        } else {
            passwordCheckCallbacks = new NoOpPasswordCheckCallbacks();
        }
        this.mCallbacks = passwordCheckCallbacks;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Null parent, because the AlertDialog supplies the container for this view through
        // setView.
        View contentView = inflater.inflate(R.layout.dialog_password_check, null);
        final EditText passText = (EditText) contentView.findViewById(R.id.dialog_password_check_pass_text);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.v8_fragment_user_id_setting_dialog_check_pass_ok_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pass = passText.getText().toString();
                if (pass == null) {
                    pass = "";
                }
                // A fresh Bundle rather than getArguments(), so on success the receiver sees only
                // the password, while cancellations pass the arguments through.
                Bundle bundle = new Bundle();
                bundle.putString(PasswordCheckDialogFragment.RECEIVE_KEY_PASS_TEXT, pass);
                PasswordCheckDialogFragment.this.mCallbacks.onPasswordCheckClicked(PasswordCheckDialogFragment.this.getTag(), bundle);
            }
        });
        builder.setNegativeButton(R.string.v8_dialog_button_cancel_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PasswordCheckDialogFragment.this.mCallbacks.onPasswordCheckCancelled(PasswordCheckDialogFragment.this.getTag(), PasswordCheckDialogFragment.this.getArguments());
            }
        });
        builder.setTitle(R.string.v8_fragment_user_id_setting_dialog_check_pass_title_string);
        builder.setView(contentView);
        return builder.create();
    }
}
