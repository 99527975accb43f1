/*
 * Opens the person page of a post's publisher when its view is clicked, tagging the navigation
 * with the constant action id 999002008. The PostNavigator is fetched from the binder on each
 * click.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.post.PostNavigator;

import net.dorviria.domain.actionlog.ActionId;

import option.Option;
import option.Options;

public final class ActionLogClickListener implements View.OnClickListener {
    public final CommentItemBinder binder;
    public final FeedItem.Publisher publisher;

    public ActionLogClickListener(CommentItemBinder binder, FeedItem.Publisher publisher) {
        this.binder = binder;
        this.publisher = publisher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostNavigator postNavigator = this.binder.getPostItemListActions();
        // The captured publisher must be a PersonPublisher; any other Publisher kind throws
        // ClassCastException on click.
        FeedItem.Publisher.PersonPublisher personPublisher = (FeedItem.Publisher.PersonPublisher) this.publisher;
        Option actionId = Options.INSTANCE.of(new ActionId(999002008));
        postNavigator.openPersonPage(personPublisher.getPersonId(), actionId);
    }
}
