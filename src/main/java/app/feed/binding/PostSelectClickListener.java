/*
 * Opens the detail of the clicked NikkeiPostItem by its post id, through the navigation actions of
 * the holder it was built with.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.NikkeiPostItem;

import net.dorviria.domain.post.PostId;

public final class PostSelectClickListener implements View.OnClickListener {
    public final PostItemListHolder2 binder;
    public final NikkeiPostItem viewItem;

    public PostSelectClickListener(PostItemListHolder2 binder, NikkeiPostItem viewItem) {
        this.binder = binder;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostItemListHolder2 binder = this.binder;
        // The post id is read from the captured item at click time.
        PostId postId = this.viewItem.getPostId();
        binder.getPostItemListActions().openPostDetail(postId);
    }
}
