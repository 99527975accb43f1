/*
 * Chooses by variant between opening a publisher's person page, tagged with action id 999002008,
 * and opening a card-update post's detail. Variant 0 matches ActionLogClickListener step for step.
 * Any other variant reads the post id from a CardUpdatePostItem and opens it through the binder
 * set's list actions.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.PostItemCardUpdatingBinderSet;
import app.feed.post.CardUpdatePostItem;
import app.feed.post.FeedItem;
import app.post.PostNavigator;

import net.dorviria.domain.actionlog.ActionId;
import net.dorviria.domain.post.PostId;

import option.Option;
import option.Options;

public final class PublisherOrPostClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public PublisherOrPostClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PostNavigator postNavigator = ((CommentItemBinder) this.owner).getPostItemListActions();
                // The item is cast to Publisher and then to PersonPublisher, so a CompanyPublisher
                // here throws ClassCastException on click. CompanyOrPostClickListener's variant 0
                // handles the company case.
                FeedItem.Publisher.PersonPublisher publisher = (FeedItem.Publisher.PersonPublisher) (FeedItem.Publisher) this.viewItem;
                Option actionId = Options.INSTANCE.of(new ActionId(999002008));
                postNavigator.openPersonPage(publisher.getPersonId(), actionId);
                return;
            default:
                PostItemCardUpdatingBinderSet binderSet = (PostItemCardUpdatingBinderSet) this.owner;
                PostId postId = ((CardUpdatePostItem) this.viewItem).getPostId();
                binderSet.getPostItemListActions().openPostDetail(postId);
                return;
        }
    }
}
