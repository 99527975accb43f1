/*
 * Forwards a click, chosen by kind, to one of four owners with a matching payload: a settings
 * title row (0), a like button (1), a hiring reply sender (2), or a skill-update post binder (any
 * other kind). Each branch casts owner and payload to its own types, and it logs or starts use
 * cases through objects held by the owner.
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import app.ui.action2.PostItemUpdateSkillBinder;
import app.chat.hiring.HiringReplyTemplateSender;
import net.dorviria.R;
import net.dorviria.component.chat.ui.room.ChatRoomPresenter;
import net.dorviria.domain.onAir.detail.ActionButton;
import onAir.ui.LikeButtonDependencies;
import app.feed.post.UpdatedSkillTagPostItem;
import app.chat.models.InterestResponse;
import career.ui.state.ProfileItem;
import usecase.ParamUseCase;
import usecase.TwoParamUseCase;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public SettingsClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.payload;
        Object target = this.owner;
        switch (this.kind) {
            case 0:
                int layoutId = MyPageSettingsViewHolder.Title.LAYOUT_ID;
                MyPageSettingsViewHolder.Title title = (MyPageSettingsViewHolder.Title) target;
                // The item's kind is written to the logger before the row's click action receives
                // the same kind.
                MyPageSettingsViewHolder.updateComposerKey(title.actionLogger, ((ProfileItem.TitleItem) item).getKind());
                title.actions.onItemClick(((ProfileItem.TitleItem) item).getKind());
                return;
            case 1:
                LikeButtonDependencies likeButtonDependencies = (LikeButtonDependencies) target;
                likeButtonDependencies.actionLogger.logIndex(990001014);
                // The event id from the LikeAndRemind button is the like use case's parameter; any
                // other ActionButton type throws on the cast.
                ParamUseCase.DefaultImpls.subscribe(likeButtonDependencies.likeEventUseCase, ((ActionButton.LikeAndRemind) item).getOnAirEventId());
                return;
            case 2:
                // Here the payload is the chat presenter and the owner is the sender, the reverse
                // of the other branches.
                ChatRoomPresenter chatRoomPresenter = (ChatRoomPresenter) item;
                // Sends an Interested reply for the presenter's room, then fills the message field
                // with the matching template text.
                TwoParamUseCase.DefaultImpls.subscribe((HiringReplyTemplateSender) target, chatRoomPresenter.roomId, InterestResponse.Interested);
                chatRoomPresenter.getMessageText().setText(R.string.scout_reply_template_message_interested);
                return;
            default:
                PostItemUpdateSkillBinder postItemUpdateSkillBinder = (PostItemUpdateSkillBinder) target;
                postItemUpdateSkillBinder.actionLogger.logIndex(111010506);
                // The click is logged first, and then the post is opened by the item's id.
                postItemUpdateSkillBinder.postItemListActions.openPost(((UpdatedSkillTagPostItem) item).getPostId());
                return;
        }
    }
}
