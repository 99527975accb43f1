/*
 * Opens a post from one of two feed item kinds, each through the owner binder's list actions.
 * Variant 0 takes a shared post's source item, and any other variant takes a past-cards-changed
 * post.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.PastCardsChangedPostItemBinder;
import app.feed.post.FeedItem;
import app.feed.post.PastCardsChangedPostItem;
import app.feed.post.PostSharePostItem;

import net.dorviria.domain.post.PostId;

public final class ItemOpenClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final FeedItem viewItem;

    /**
     * Note the argument order: owner and item come first and the variant comes last.
     */
    public ItemOpenClickListener(Object owner, FeedItem viewItem, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((PostSharePostItemBinder) this.owner).listActions.openPost(((PostSharePostItem.SourcePostItem) this.viewItem).postId);
                return;
            default:
                PastCardsChangedPostItemBinder binder = (PastCardsChangedPostItemBinder) this.owner;
                PostId postId = ((PastCardsChangedPostItem) this.viewItem).postId;
                binder.listActions.openPost(postId);
                return;
        }
    }
}
