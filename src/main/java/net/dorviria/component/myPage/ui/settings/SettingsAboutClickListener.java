/*
 * Dispatches a click by kind, either to a static handler of the about-settings activity or to the
 * rename action of a chat room presenter.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import net.dorviria.component.chat.ui.room.ChatRoomPresenter;

public final class SettingsAboutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner comes first and the kind second; no payload is kept.
     */
    public SettingsAboutClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a SettingAboutEightActivity. Any other kind
        // expects a ChatRoomPresenter, whose room is opened for renaming.
        switch (this.kind) {
            case 0:
                SettingAboutEightActivity.onAboutRowClick((SettingAboutEightActivity) this.owner, view);
                return;
            default:
                ChatRoomPresenter chatRoomPresenter = (ChatRoomPresenter) this.owner;
                // The presenter supplies its own room id, which is why this branch needs nothing
                // beyond the owner.
                chatRoomPresenter.getActions().editRoomName(chatRoomPresenter.getRoomId());
                return;
        }
    }
}
