/*
 * Opens the detail page of the person who published a career summary post, reading the person id
 * from the item's header at click time.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.CareerSummaryPostItem;
import app.feed.post.FeedItem;

public final class ItemClickListener implements View.OnClickListener {
    public final PostItemListHolder holder;
    public final CareerSummaryPostItem viewItem;

    public ItemClickListener(PostItemListHolder holder, CareerSummaryPostItem viewItem) {
        this.holder = holder;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostItemListHolder holder = this.holder;
        // The header's publisher is already typed as a PersonPublisher, so no cast is needed here.
        FeedItem.Publisher.PersonPublisher publisher = this.viewItem.header.publisher;
        holder.postItemListActions.openPersonDetail(publisher.personId);
    }
}
