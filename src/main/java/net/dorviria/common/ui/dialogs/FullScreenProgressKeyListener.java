package net.dorviria.common.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true consumes every key, so the dialog's own handling, such as cancelling
 * on back, is skipped.
 */
public final class FullScreenProgressKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return true;
    }
}
