/*
 * Handles two clicks by kind. Kind 0 logs a title-and-label row's kind and forwards it to the
 * row's actions. Any other kind sends a Decline reply for a chat room and fills its message field.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import app.chat.hiring.HiringReplyTemplateSender;
import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import app.chat.models.InterestResponse;
import career.ui.state.ProfileItem;
import usecase.TwoParamUseCase;

public final class SettingsLabelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SettingsLabelClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Owner and payload are cast separately in each branch; in the decline branch the payload
        // is the presenter and the owner is the sender.
        Object target = this.owner;
        Object item = this.payload;
        switch (this.kind) {
            case 0:
                int layoutId = MyPageSettingsViewHolder.TitleAndLabel.LAYOUT_ID;
                MyPageSettingsViewHolder.TitleAndLabel titleAndLabel = (MyPageSettingsViewHolder.TitleAndLabel) target;
                // The logger key is updated with the item's kind before onItemClick receives that
                // kind.
                MyPageSettingsViewHolder.updateComposerKey(titleAndLabel.actionLogger, ((ProfileItem.TitleAndLabelItem) item).getKind());
                titleAndLabel.actions.onItemClick(((ProfileItem.TitleAndLabelItem) item).getKind());
                return;
            default:
                ChatRoomPresenter chatRoomPresenter = (ChatRoomPresenter) item;
                // Same steps as the interested reply in SettingsClickListener, but with Decline
                // and the decline template text.
                TwoParamUseCase.DefaultImpls.subscribe((HiringReplyTemplateSender) target, chatRoomPresenter.roomId, InterestResponse.Decline);
                chatRoomPresenter.getMessageText().setText(R.string.scout_reply_template_message_decline);
                return;
        }
    }
}
