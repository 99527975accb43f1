/*
 * Long-press handler that copies a mail action's e-mail address string to the clipboard, using the
 * binder's context.
 */
package app.personDetail.cards;

import android.view.View;

import app.cardimage.AppUiUtils;
import app.persondetail.CardDetailItem;

public final class AddressLongClickListener implements View.OnLongClickListener {
    public final CardDetailItem.ActionItem.ActionButton.MailAction acAction;
    public final ProfileCardBinder handler;

    public AddressLongClickListener(ProfileCardBinder handler, CardDetailItem.ActionItem.ActionButton.MailAction a) {
        this.handler = handler;
        this.acAction = a;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUiUtils.copyToClipboard(this.handler.getContext(), this.acAction.getEmail().getAddress(), 0);
        // Returning true marks the long press as consumed, so the view does no further handling of
        // it.
        return true;
    }
}
