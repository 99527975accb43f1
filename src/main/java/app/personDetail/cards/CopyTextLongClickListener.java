package app.personDetail.cards;

import android.content.Context;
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
        Context context = this.handler.getContext();
        AppUiUtils.copyToClipboard(context, this.text, 0);
        return true;
    }
}
