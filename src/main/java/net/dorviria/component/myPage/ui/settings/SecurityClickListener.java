/*
 * Single-purpose listener that, on click, hands its payload card to the owner binder's delete
 * handler.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaItemBinder;
import app.card3.QuickFenbeRa;

public final class SecurityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SecurityClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // The owner's delete action gets the payload card's ocrId.
        switch (this.kind) {
            // Every kind value reaches this branch.
            default:
                ((FenbeRaItemBinder) this.owner).onClickDelete((QuickFenbeRa) this.payload);
                return;
        }
    }
}
