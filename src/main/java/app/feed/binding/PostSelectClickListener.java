package app.feed.binding;

import android.view.View;

import feed.NewsPostItem;

import net.dorviria.domain.post.PostId;

public final class PostSelectClickListener implements View.OnClickListener {
    public final NewsPostItemBinder binder;
    public final NewsPostItem viewItem;

    public PostSelectClickListener(NewsPostItemBinder binder, NewsPostItem viewItem) {
        this.binder = binder;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsPostItemBinder binder = this.binder;
        // The post id is read from the item at click time and opened through the binder's list
        // actions.
        PostId postId = this.viewItem.postId;
        binder.listActions.openPost(postId);
    }
}
