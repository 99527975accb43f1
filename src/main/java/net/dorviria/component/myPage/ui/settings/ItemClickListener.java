package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import person.detail.actions.MutualAcquaintanceHolder;
import kotlin.NoWhenBranchMatchedException;
import persondetail.PersonDetailItem;
import app.viewitem.SettingsItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SettingsViewHolder.Item) this.owner).action.onItemClick((SettingsItem.SettingsRow.SettingsTextRow) this.payload);
                return;
            default:
                // Other kinds: owner is a MutualAcquaintanceItem and payload a
                // MutualAcquaintanceHolder.
                PersonDetailItem.MutualAcquaintanceItem mutualAcquaintanceItem = (PersonDetailItem.MutualAcquaintanceItem) this.owner;
                // Branches on the ordinal of showDialog. 0 opens the list dialog, 1 the premium
                // dialog, and any other value throws NoWhenBranchMatchedException. Reordering that
                // enum changes which dialog opens.
                int ordinal = mutualAcquaintanceItem.showDialog.ordinal();
                MutualAcquaintanceHolder mutualAcquaintanceHolder = (MutualAcquaintanceHolder) this.payload;
                if (ordinal == 0) {
                    mutualAcquaintanceHolder.actions.showMutualAcquaintanceListDialog();
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    mutualAcquaintanceHolder.actions.showPremiumDialog();
                }
                // Logged after whichever dialog was opened.
                mutualAcquaintanceHolder.actionLogger.logIndex(181000002);
                return;
        }
    }
}
