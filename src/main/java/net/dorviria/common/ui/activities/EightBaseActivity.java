/*
 * Base activity that, after every setContentView overload, sets a tool_bar view found in the
 * layout as the support action bar. It also routes progress-dialog requests through a
 * ScheduledHandler. The display and dismiss methods send messages with two negative codes; the
 * handler shows one ProgressDialogFragment under a fixed tag or dismisses it, and passes every
 * other code to processDialog. shouldQueue accepts negative codes, or codes that storeDialog
 * approves, while the activity is still reachable. onPause sets the handler's isPaused flag and
 * onResume calls its resume.
 */
package net.dorviria.common.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import handler.ScheduledHandler;

import java.lang.ref.WeakReference;

import net.dorviria.common.ui.dialogs.ProgressDialogFragment;

public abstract class EightBaseActivity extends AppCompatActivity {
    public static final String DIALOG_KEY_PROGRESS = "DIALOG_KEY_PROGRESS";

    /**
     * Both codes sit just above Integer.MIN_VALUE (for example -2147483647), so they are negative
     * and shouldQueue accepts them without consulting storeDialog.
     */
    public static final int MESSAGE_KEY_DISPLAY_PROGRESS = Integer.MIN_VALUE + 1;
    public static final int MESSAGE_KEY_DISMISS_PROGRESS = Integer.MIN_VALUE + 2;

    protected final ScheduledHandler mScheduledHandler = new ActivityHandler(this);

    /**
     * Shows and dismisses the progress dialog and forwards other messages to the activity.
     * Holds the activity only through a weak reference.
     */
    public static final class ActivityHandler extends ScheduledHandler {
        /**
         * A weak reference, so a pending message does not keep a finished activity reachable.
         */
        public final WeakReference<EightBaseActivity> activityRef;

        public ActivityHandler(final EightBaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final boolean shouldQueue(final Message msg) {
            // The null check runs first, so storeDialog is only called on a live activity. For
            // what = -2147483647 the OR short-circuits and storeDialog is skipped.
            return activityRef.get() != null && (
                    msg.what < 0
                            || activityRef.get().storeDialog(msg));
        }

        @Override
        public final void processMessage(final Message msg) {
            // A message that arrives after the activity is collected is dropped.
            if (activityRef.get() == null) return;
            switch (msg.what) {
                case EightBaseActivity.MESSAGE_KEY_DISPLAY_PROGRESS:
                    // If a fragment with the tag already exists, repeated display requests still
                    // leave only one dialog.
                    if ((ProgressDialogFragment) activityRef.get().getSupportFragmentManager()
                            .findFragmentByTag(EightBaseActivity.DIALOG_KEY_PROGRESS)
                            != null) {
                        return;
                    }
                    new ProgressDialogFragment().show(activityRef.get().getSupportFragmentManager(),
                            EightBaseActivity.DIALOG_KEY_PROGRESS);
                    break;
                case EightBaseActivity.MESSAGE_KEY_DISMISS_PROGRESS:
                    final ProgressDialogFragment progress
                            = (ProgressDialogFragment) activityRef.get()
                            .getSupportFragmentManager()
                            .findFragmentByTag(EightBaseActivity.DIALOG_KEY_PROGRESS);
                    // When no fragment with the tag is present, the dismiss request does nothing.
                    if (progress != null) {
                        progress.onDismiss(progress.getDialog());
                    }
                    break;
                default:
                    // Every other code, including zero and all positive values, goes to the
                    // activity's processDialog hook.
                    activityRef.get().processDialog(msg);
                    break;
            }
        }
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        initToolBar();
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        initToolBar();
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolBar();
    }

    /**
     * Layouts without a tool_bar view leave the action bar setup untouched.
     */
    private void initToolBar() {
        final Toolbar mToolbar = findViewById(net.dorviria.R.id.tool_bar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * Does nothing by default; override it to handle the non-negative message codes the handler
     * forwards.
     */
    public void processDialog(final Message msg) {
    }

    /**
     * @param msg the message that mScheduledHandler is about to handle
     * @return true if mScheduledHandler should hold this message instead of processing it right away
     */
    public boolean storeDialog(final Message msg) {
        return false;
    }

    /**
     * Only sends a message; the dialog appears later, when mScheduledHandler processes it.
     */
    public synchronized void displayNetworkProgressDialog() {
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISPLAY_PROGRESS;
        mScheduledHandler.sendMessage(msg);
    }

    public synchronized void dismissNetworkProgressDialog() {
        Message msg = new Message();
        msg.what = MESSAGE_KEY_DISMISS_PROGRESS;
        mScheduledHandler.sendMessage(msg);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // The flag is set before super.onPause, and resume is called after super.onResume.
        mScheduledHandler.isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScheduledHandler.resume();
    }
}
