/*
 * Long-press handler that copies the text of an "other" action button to the clipboard, using the
 * resource card binder's context.
 */
package app.personDetail.cards;

import android.view.View;

import app.cardimage.AppUiUtils;
import app.persondetail.CardDetailItem;

public final class DetailLongClickListener implements View.OnLongClickListener {
    public final CardDetailItem.ActionItem.ActionButton.OtherAction acAction;
    public final ResourceCardBinder handler;

    public DetailLongClickListener(ResourceCardBinder handler, CardDetailItem.ActionItem.ActionButton.OtherAction a) {
        this.handler = handler;
        this.acAction = a;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUiUtils.copyToClipboard(this.handler.getContext(), this.acAction.getText(), 0);
        // Returning true marks the long press as consumed.
        return true;
    }
}
