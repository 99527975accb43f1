/*
 * Handles clicks on a profile card alert item by calling onDone on the ProfileScreenListener
 * currently bound into the binding's mItem.
 */
package app.ui.alert;

import android.view.View;

import app.mypage.ProfileScreenListener;

import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBindingImpl;

public final class AlertClickListener implements View.OnClickListener {
    public final ListItemMyPageProfileCardAlertBindingImpl binding;

    public AlertClickListener(ListItemMyPageProfileCardAlertBindingImpl listItemMyPageProfileCardAlertBindingImpl) {
        this.binding = listItemMyPageProfileCardAlertBindingImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mItem is read at click time, so the latest bound item receives the call. A null item
        // makes the click do nothing.
        ProfileScreenListener profileScreenListener = this.binding.mItem;
        if (profileScreenListener != null) {
            profileScreenListener.onDone();
        }
    }
}
