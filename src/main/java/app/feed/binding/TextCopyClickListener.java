/*
 * Copies a content item's body text through the post item actions held by the given
 * PostItemDisposables.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;

public final class TextCopyClickListener implements View.OnClickListener {
    public final PostItemDisposables disposables;
    public final FeedItem.ContentInfo item;

    public TextCopyClickListener(PostItemDisposables disposables, FeedItem.ContentInfo item) {
        this.disposables = disposables;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostItemDisposables disposables = this.disposables;
        // The body is read when the view is clicked, not when the listener is built.
        String body = this.item.getBody();
        disposables.actions.copyText(body);
    }
}
