/*
 * Shows a full-screen, borderless dialog for account setup, login or sync. newInstance stores the
 * chosen AccountType in the arguments. onCreateDialog reads it back, builds a plain Dialog from a
 * layout, and uses the type to set the title and decide whether the message is visible.
 */
package net.dorviria.common.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import net.dorviria.R;

public class SettingAccountDialogFragment extends DialogFragment {

    /**
     * Each constant carries the string resource shown as the dialog title.
     */
    public enum AccountType {
        NEW(R.string.initial_registration_conductor_account_setting),
        LOGIN(R.string.sync_login_loading_title),
        SYNC(R.string.sync_settings_loading_title),
        ;

        private final int titleResId;

        AccountType(@StringRes int titleResId) {
            this.titleResId = titleResId;
        }

        public static int getTitleResId(AccountType accountType) {
            return accountType.titleResId;
        }
    }

    private static final String RECEIVE_KEY_ACCOUNT_TYPE = "RECEIVE_KEY_ACCOUNT_TYPE";

    public static SettingAccountDialogFragment newInstance(AccountType accountType) {
        final SettingAccountDialogFragment fragment = new SettingAccountDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(RECEIVE_KEY_ACCOUNT_TYPE, accountType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AccountType accountType = (AccountType) args.getSerializable(RECEIVE_KEY_ACCOUNT_TYPE);
        // A fragment built without newInstance, or with a null type, fails here with a clear
        // message.
        if (accountType == null) {
            throw new IllegalArgumentException("accountType is null.");
        }

        final Dialog dialog = new Dialog(getActivity());
        // requestFeature has to come before setContentView; Android rejects it once content has
        // been set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        dialog.setContentView(R.layout.dialog_fragment_account_setting_layout);
        // The transparent background removes the default window frame, so only the layout's own
        // drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) dialog.findViewById(R.id.dialog_fragment_account_setting_title_text)).setText(
                AccountType.getTitleResId(accountType)
        );
        ((TextView) dialog.findViewById(R.id.dialog_fragment_account_setting_message_text)).setVisibility(
                (accountType != AccountType.NEW) ? View.VISIBLE : View.INVISIBLE
        );
        return dialog;
    }
}
