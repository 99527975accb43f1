/*
 * Long-press handler that copies a fixed text, captured at construction, to the clipboard using
 * the address card binder's context. It consumes the event by returning true.
 */
package app.personDetail.cards;

import android.view.View;

import app.cardimage.AppUiUtils;

public final class CopyTextLongClickListener implements View.OnLongClickListener {
    public final AddressCardBinder handler;
    public final String text;

    public CopyTextLongClickListener(AddressCardBinder handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUiUtils.copyToClipboard(this.handler.getContext(), this.text, 0);
        return true;
    }
}
