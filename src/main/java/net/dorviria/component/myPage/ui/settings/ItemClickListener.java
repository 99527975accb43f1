/*
 * Dispatches a click by kind. Kind 0 passes a settings text row to its view holder's item action.
 * Any other kind opens one of two dialogs for a mutual acquaintance item and then logs the click.
 * Owner and payload are untyped and are cast separately in each branch.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import person.detail.actions.MutualAcquaintanceHolder;
import kotlin.NoWhenBranchMatchedException;
import app.persondetail.ProfileItem;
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
                ((SettingsViewHolder.Item) this.owner).getAction().onItemClick((SettingsItem.SettingsRow.SettingsTextRow) this.payload);
                return;
            default:
                ProfileItem.MutualAcquaintanceItem mutualAcquaintanceItem = (ProfileItem.MutualAcquaintanceItem) this.owner;
                // Branches on the enum constant's declaration position: position 0 shows the list
                // dialog, position 1 shows the premium dialog, and any other position throws
                // NoWhenBranchMatchedException.
                int ordinal = mutualAcquaintanceItem.getShowDialog().ordinal();
                MutualAcquaintanceHolder mutualAcquaintanceHolder = (MutualAcquaintanceHolder) this.payload;
                if (ordinal == 0) {
                    mutualAcquaintanceHolder.getActions().showMutualAcquaintanceListDialog();
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    mutualAcquaintanceHolder.getActions().showPremiumDialog();
                }
                // Runs after either dialog is opened; the throwing branch never reaches it.
                mutualAcquaintanceHolder.getActionLogger().logIndex(181000002);
                return;
        }
    }
}
