package net.dorviria.component.myPage.ui.settings;

import android.view.View;
import android.widget.Switch;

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
        // Kind 0: owner is the Switch and payload the SecurityFragment. Otherwise the owner's
        // delete action gets the payload card's ocrId.
        switch (this.kind) {
            case 0:
                SecurityFragment.onSecuritySwitchClicked((Switch) this.owner, (SecurityFragment) this.payload, view);
                return;
            default:
                ((FenbeRaItemBinder) this.owner).actions.delete(((QuickFenbeRa) this.payload).getOcrId());
                return;
        }
    }
}
