/*
 * Toggles a like on a comment through the owner's post detail actions: unlikeComment if
 * isAlreadyLiked reports true, likeComment otherwise.
 */
package app.postdetail;

import android.view.View;

import app.feed.post.FeedItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final FeedItem.Comment item;
    public final PostDetailActions owner;

    public ToggleClickListener(PostDetailActions postDetailActions, FeedItem.Comment comment) {
        this.item = comment;
        this.owner = postDetailActions;
    }

    @Override
    public final void onClick(View view) {
        FeedItem.Comment comment = this.item;
        // The flag is read again on each click from the same stored comment object, so the choice
        // follows what that object reports then.
        boolean z = comment.isAlreadyLiked();
        PostDetailActions postDetailActions = this.owner;
        if (z) {
            postDetailActions.getPostDetailActions().unlikeComment(comment);
        } else {
            postDetailActions.getPostDetailActions().likeComment(comment);
        }
    }
}
