/*
 * On tap, opens the display card add post by passing its post id to the card update binders' list
 * actions; the tapped view itself is not used.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.DisplayCardAddPostItem;

public final class PostShareClickListener implements View.OnClickListener {
    public final DisplayCardAddPostItem request;
    public final PostItemCardUpdateBinders presenter;

    public PostShareClickListener(PostItemCardUpdateBinders postItemCardUpdateBinders, DisplayCardAddPostItem displayCardAddPostItem) {
        this.presenter = postItemCardUpdateBinders;
        this.request = displayCardAddPostItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.listActions.openPost(this.request.getPostId());
    }
}
