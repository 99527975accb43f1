/*
 * Holds a kind with an untyped owner and payload. On click it casts both to the pair that its kind
 * expects and forwards the payload to an action on the owner: handling a resign row, unfollowing
 * by person id, or editing status for a profile item key.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import person.detail.actions.FollowHolder;
import net.dorviria.component.myPage.ui.publishingPolicies.TalneNixItemBinder;
import app.persondetail.FollowState;
import profile.policy.ProfileItemKey;
import app.viewitem.SettingsItem;

public final class ResignClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments come in the order kind, owner, payload, unlike the listeners in this package that
     * take the owner first.
     */
    public ResignClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a SettingsViewHolder.Resign with a Resign row. Kind 1 expects a
        // FollowHolder with a FollowState. Any other kind expects a TalneNixItemBinder
        // with a ProfileItemKey.
        switch (this.kind) {
            case 0:
                ((SettingsViewHolder.Resign) this.owner).getAction().onItemClick((SettingsItem.SettingsRow.Resign) this.payload);
                return;
            case 1:
                ((FollowHolder) this.owner).getActions().unFollow(((FollowState.Following) ((FollowState) this.payload)).getPersonId());
                return;
            default:
                ((TalneNixItemBinder) this.owner).getAction().openEditTalneNixStatus((ProfileItemKey) this.payload);
                return;
        }
    }
}
