/*
 * Long-press handler that copies a browser action's URL to the clipboard, using the contact card
 * binder's context.
 */
package app.personDetail.cards;

import android.view.View;

import app.cardimage.AppUiUtils;
import app.persondetail.CardDetailItem;

public final class ClipboardLongClickListener implements View.OnLongClickListener {
    public final CardDetailItem.ActionItem.ActionButton.BrowserAction acAction;
    public final ContactCardBinder handler;

    public ClipboardLongClickListener(ContactCardBinder handler, CardDetailItem.ActionItem.ActionButton.BrowserAction a) {
        this.handler = handler;
        this.acAction = a;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUiUtils.copyToClipboard(this.handler.getContext(), this.acAction.getUrl(), 0);
        // Returning true marks the long press as consumed, so the view does no further handling of
        // it.
        return true;
    }
}
