/*
 * Shows a dialog with a custom layout of three buttons and reports the one pressed to a listener
 * found when the dialog is built. onCreateDialog first resolves the listener, then wraps the
 * inflated view in an AlertDialog. Each button click passes this fragment's tag and arguments,
 * plus an AlertDialog button constant, to the listener and then dismisses the dialog.
 */
package net.dorviria.component.myPage.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.dorviria.R;

public class CheckPremiumDialogFragment extends DialogFragment {

    /**
     * Set anew on each onCreateDialog call and read by the three click handlers; once the dialog
     * exists it is never null, because a no-op listener is the fallback.
     */
    OnButtonClickedListener mCallbacks;

    /**
     * 呼び出し元のコンポーネント（ないし親インスタンス）は呼び出し先インスタンスからの情報を受け取る
     * 必要があるが、このインタフェースはそのためのもの。
     */
    public interface OnButtonClickedListener {
        /**
         * ユーザーが押したボタンが何かを呼び出し元に通知する。
         *
         * @param tag ダイアログ呼び出し元を識別するためのtag
         * @param args 呼び出し元から渡された args
         * @param which ユーザが押したボタンは？ 値は下記のいずれか: {@link AlertDialog#BUTTON_POSITIVE},
         * {@link AlertDialog#BUTTON_NEUTRAL}, {@link AlertDialog#BUTTON_NEGATIVE}
         */
        void onButtonClicked(String tag, Bundle args, int which);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // 呼び出し元のコンポーネント（ないし親インスタンス）は呼び出し先インスタンスからの情報を受け取る
        // 必要があるがそれはつまり、一時的に参照を保持するためにここでMember Field に保有する。
        if (getTargetFragment() instanceof OnButtonClickedListener) {
            mCallbacks = (OnButtonClickedListener) getTargetFragment();
        } else if (getActivity() instanceof OnButtonClickedListener) {
            mCallbacks = (OnButtonClickedListener) getActivity();
        } else {
            // When neither implements it, clicks still run without a null check but notify nobody.
            mCallbacks = new OnButtonClickedListener() {
                @Override
                public void onButtonClicked(String tag, Bundle args, int which) {
                }
            };
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.delete_account_dialog_title);

        final View view = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_fragment_check_premium, null, false);
        builder.setView(view);

        // The dialog is created before the click listeners are set so each handler can capture it
        // and dismiss it after notifying.
        final AlertDialog d = builder.create();

        view.findViewById(R.id.dialog_fragment_check_premium_check)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // The check button reports BUTTON_POSITIVE, the leave button
                        // BUTTON_NEUTRAL and the cancel button BUTTON_NEGATIVE, so the receiver
                        // tells buttons apart by which and dialogs by tag.
                        mCallbacks.onButtonClicked(getTag(), getArguments(), AlertDialog.BUTTON_POSITIVE);
                        d.dismiss();
                    }
                });

        view.findViewById(R.id.dialog_fragment_check_premium_leave)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        mCallbacks.onButtonClicked(getTag(), getArguments(), AlertDialog.BUTTON_NEUTRAL);
                        d.dismiss();
                    }
                });

        // cancel
        view.findViewById(R.id.dialog_fragment_check_premium_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        mCallbacks.onButtonClicked(getTag(), getArguments(), AlertDialog.BUTTON_NEGATIVE);
                        d.dismiss();
                    }
                });

        // Cancelling with back or an outside touch calls no listener method, since only the three
        // view clicks notify.
        return d;
    }
}
