/*
 * Base fragment for OAuth screens that sends all dialog work through one ScheduledHandler.
 * showErrorDialog, showProgressDialog and dismissProgressDialog post messages with reserved
 * negative what codes. DialogMessageHandler turns each into a dialog on the parent FragmentManager
 * and passes any other code to displayCustomDialog. The lifecycle methods pause and resume the
 * handler, and onDestroy cancels the subclass's tagged Volley requests.
 */
package net.dorviria.ui.common.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;

import handler.ScheduledHandler;

import net.dorviria.R;
import net.dorviria.common.ui.dialogs.AlertDialogFragment;
import net.dorviria.common.ui.dialogs.ProgressDialogFragment;

/**
 * OAuth用の Base Network Fragment
 */
public abstract class AbstractEightOauthBaseFragment extends Fragment implements AlertDialogFragment.DialogCallbacks {
    /**
     * The progress dialog is shown under this tag and later found by it, both to avoid a second
     * copy and to dismiss it.
     */
    public static final String DIALOG_KEY_NETWORK_PROGRESS = "DIALOG_KEY_NETWORK_PROGRESS";
    public static final String DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR";
    /**
     * Reserved codes are negative, so subclasses can use zero and positive codes for
     * displayCustomDialog without clashing.
     */
    static final int MESSAGE_KEY_DISPLAY_ERROR_DIALOG = -1;
    static final int MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS = -2;
    static final int MESSAGE_KEY_DISMISS_NETWORK_PROGRESS = -3;
    /**
     * Nulled in onDestroy; the lifecycle and show/dismiss methods dereference it and must not run
     * after that.
     */
    public ScheduledHandler mScheduledHandler;

    public AbstractEightOauthBaseFragment() {
        mScheduledHandler = new DialogMessageHandler(this);
    }

    /**
     * Handler for showing dialog and scheduling ProgressDialog.
     */
    public static final class DialogMessageHandler extends ScheduledHandler {
        public final AbstractEightOauthBaseFragment fragment;

        public DialogMessageHandler(AbstractEightOauthBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void processMessage(Message msg) {
            AbstractEightOauthBaseFragment af = fragment;
            switch (msg.what) {
                case MESSAGE_KEY_DISPLAY_ERROR_DIALOG:
                    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
                    builder.positiveTextId = R.string.common_action_ok;
                    // arg1 carries the string resource id given to showErrorDialog.
                    builder.messageId = msg.arg1;
                    // The target is this fragment, which implements
                    // AlertDialogFragment.DialogCallbacks, with request code 10.
                    builder.targetFragment = af;
                    builder.requestCode = 10;
                    builder.build().show(af.getParentFragmentManager(), DIALOG_KEY_ERROR);
                    break;
                case MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS:
                    ProgressDialogFragment f
                            = (ProgressDialogFragment) af.getParentFragmentManager().findFragmentByTag(DIALOG_KEY_NETWORK_PROGRESS);
                    // Repeated showProgressDialog calls leave a single dialog, because a new one
                    // is shown only when none exists under the tag.
                    if (f == null) {
                        new ProgressDialogFragment().show(af.getParentFragmentManager(), DIALOG_KEY_NETWORK_PROGRESS);
                    }
                    break;
                case MESSAGE_KEY_DISMISS_NETWORK_PROGRESS:
                    DialogFragment f2 = (ProgressDialogFragment) af.getParentFragmentManager().findFragmentByTag(DIALOG_KEY_NETWORK_PROGRESS);
                    // With no progress dialog present, this message does nothing.
                    if (f2 != null) {
                        Dialog dialog = f2.getDialog();
                        f2.onDismiss(dialog);
                    }
                    break;
                default:
                    // Any what outside -3..-1 goes to the subclass.
                    af.displayCustomDialog(msg);
                    break;
            }
        }

        @Override
        public final boolean shouldQueue(Message msg) {
            // Answers true for every message, so no message kind is exempt from queueing.
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Volley skips delivery for cancelled requests, so their responses do not reach this
        // destroyed fragment.
        getRequestQueue().cancelAll(getRequestTag());
        mScheduledHandler = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paused here and resumed in onResume after super.onResume, so the handler's paused state
        // follows the fragment's resumed state.
        mScheduledHandler.isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScheduledHandler.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set only when the host is an AppCompatActivity with a support action bar.
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getTitle());
                actionBar.setDisplayShowTitleEnabled(true);
            }
        }
    }

    @Override
    public abstract void onDialogCancelled(@Nullable String tag, @Nullable Bundle data);

    @Override
    public abstract void onDialogClicked(
            @Nullable String tag, @Nullable Bundle data, int buttonType, boolean isCheckBoxChecked);

    /**
     * Override this in order to display dialog.
     *
     * @param msg Message that does not have {@link Message#what} in [-3..-1]
     */
    public abstract void displayCustomDialog(Message msg);

    @StringRes
    public abstract int getTitle();

    public abstract RequestQueue getRequestQueue();

    public abstract Object getRequestTag();

    /** Dismiss network progress modal. */
    public void dismissProgressDialog() {
        Message message = new Message();
        message.what = MESSAGE_KEY_DISMISS_NETWORK_PROGRESS;
        // Dismissal goes through the same handler queue, so it follows any earlier show message.
        mScheduledHandler.sendMessage(message);
    }

    public void showProgressDialog() {
        Message message = new Message();
        message.what = MESSAGE_KEY_DISPLAY_NETWORK_PROGRESS;
        mScheduledHandler.sendMessage(message);
    }

    public void showErrorDialog(int messageId) {
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISPLAY_ERROR_DIALOG;
        msg.arg1 = messageId;
        mScheduledHandler.sendMessage(msg);
    }
}
