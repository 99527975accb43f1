/*
 * Opens the detail page of a card post's publisher through a card image binder's actions.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.feed.post.PostItem;

public final class PersonClickListener implements View.OnClickListener {
    public final CardImageBinder binder;
    public final PostItem postItem;

    public PersonClickListener(CardImageBinder binder, FeedItem.CardFeedItem cardFeedItem) {
        this.binder = binder;
        // The item is stored as a PostItem but read on click as a PublisherItem, so the card feed
        // item must implement both.
        this.postItem = (PostItem) cardFeedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.binder.actions.openPersonDetail(((FeedItem.PublisherItem) this.postItem).getStyle().publisher.personId);
    }
}
