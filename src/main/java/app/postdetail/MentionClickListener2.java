/*
 * Dispatches a click by kind: 0 sends the composed mention message as a comment on the currently
 * selected post, and any other value shows the unknown-content-type dialog through the owner view
 * holder's actions.
 */
package app.postdetail;

import android.view.View;

import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder;
import net.dorviria.domain.mention.MentionableMessage;

import app.feed.post.FeedItem;
import app.feed.post.PostItem;
import option.Option;

public final class MentionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public MentionClickListener2(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    PostDetailCommentInputController controller = (PostDetailCommentInputController) this.owner;
                    // If the stored value is null or not a FeedItem.PostStats, the instanceof
                    // check below fails and the click does nothing.
                    PostItem selected = (PostItem) ((Option) controller.getPostItemStore().getValue()).getOrNull();
                    // Only a post target accepts the composed mention message
                    if (selected instanceof FeedItem.PostStats) {
                        // The message is read only after a post target is confirmed, at click
                        // time, so it is whatever the mention controller holds at that moment.
                        MentionableMessage message = controller.getMentionEditor().getMentionController().getCurrentMessage();
                        FeedItem.PostStats post = (FeedItem.PostStats) selected;
                        controller.getPostDetailActions().sendComment(message, post);
                    }
                    return;
                }
            default:
                ((OtherUnknownContentTypeViewHolder) this.owner).getActions$app().showUnknownContentTypeDialog();
                return;
        }
    }
}
