/*
 * Fallback PasswordCheckCallbacks whose two methods do nothing. PasswordCheckDialogFragment uses
 * it when neither its target fragment nor its activity implements the callbacks, so button presses
 * and cancellations are dropped.
 */
package net.dorviria.component.myPage.ui.settings;

import android.os.Bundle;

public final class NoOpPasswordCheckCallbacks implements PasswordCheckDialogFragment.PasswordCheckCallbacks {
    @Override // net.dorviria.component.myPage.ui.settings.PasswordCheckDialogFragment.PasswordCheckCallbacks
    public final void onPasswordCheckClicked(String tag, Bundle bundle) {
    }

    @Override // net.dorviria.component.myPage.ui.settings.PasswordCheckDialogFragment.PasswordCheckCallbacks
    public final void onPasswordCheckCancelled(String tag, Bundle bundle) {
    }
}
