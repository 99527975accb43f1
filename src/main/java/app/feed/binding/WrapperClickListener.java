/*
 * Opens the detail page of the person who published a current sub-card post, using the actions of
 * the given post binder dependencies.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.CurrentSubCardAddPostItem;
import app.feed.post.FeedItem;

public final class WrapperClickListener implements View.OnClickListener {
    public final PostBinderDependencies dependencies;
    public final CurrentSubCardAddPostItem item;

    public WrapperClickListener(PostBinderDependencies dependencies, CurrentSubCardAddPostItem item) {
        this.dependencies = dependencies;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostBinderDependencies dependencies = this.dependencies;
        // Follows the same pattern as ItemClickListener, but for CurrentSubCardAddPostItem and
        // PostBinderDependencies.
        FeedItem.Publisher.PersonPublisher publisher = this.item.header.publisher;
        dependencies.actions.openPersonDetail(publisher.personId);
    }
}
