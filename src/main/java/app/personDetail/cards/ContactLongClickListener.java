/*
 * Long-press handler that copies a phone action's number to the clipboard, using the binder's
 * context.
 */
package app.personDetail.cards;

import android.view.View;

import app.cardimage.AppUiUtils;
import app.persondetail.CardDetailItem;

public final class ContactLongClickListener implements View.OnLongClickListener {
    public final CardDetailItem.ActionItem.ActionButton.PhoneAction acAction;
    public final ContactDetailBinder handler;

    public ContactLongClickListener(ContactDetailBinder handler, CardDetailItem.ActionItem.ActionButton.PhoneAction a) {
        this.handler = handler;
        this.acAction = a;
    }

    @Override
    public boolean onLongClick(View v) {
        // The number string is read out of the action's phone number object before copying.
        AppUiUtils.copyToClipboard(this.handler.getContext(), this.acAction.getPhoneNumber().getNumber(), 0);
        // Returning true consumes the long press.
        return true;
    }
}
