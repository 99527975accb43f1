/*
 * On long press, asks the owner's postDetailActions to show the comment menu for the owner's
 * postId and the stored comment, then returns true so the press counts as consumed rather than as
 * a click.
 */
package app.postdetail;

import android.view.View;

import app.feed.post.FeedItem;

public final class LongClickListener implements View.OnLongClickListener {
    public final FeedItem.Comment item;
    public final PostDetailActions owner;

    public LongClickListener(PostDetailActions postDetailActions, FeedItem.Comment comment) {
        this.owner = postDetailActions;
        this.item = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PostDetailActions postDetailActions = this.owner;
        postDetailActions.postDetailActions.showCommentMenu(postDetailActions.postId, this.item);
        return true;
    }
}
