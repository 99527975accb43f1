/*
 * Three click actions are keyed by variant. 0 logs 111032001 and opens the card detail of a
 * past-cards-changed post's publisher. 1 runs a contact list holder's action with a company row's
 * name. Any other value logs 111037001 and opens the on-air event of an event like post.
 */
package app.feed.binding;

import android.view.View;

import app.ui.action2.EventSharePostItemBinder;
import app.contact.ContactListRow;
import app.feed.post.EventLikePostItem;
import app.feed.post.FeedItem;
import app.feed.post.PastCardsChangedPostItem;
import app.post.PostNavigator;
import app.userlist.ActionHolder;

import net.dorviria.domain.onAir.OnAirEventId;

public final class OnAirEventClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    public OnAirEventClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // This branch needs owner to be PostItemBinderDependencies and viewItem to be a
                // PastCardsChangedPostItem.
                PostItemBinderDependencies dependencies = (PostItemBinderDependencies) this.owner;
                dependencies.getActionLogger().logIndex(111032001);
                FeedItem.Publisher.PersonPublisher publisher = ((PastCardsChangedPostItem) this.viewItem).getHeader().getPublisher();
                // The card id is passed as null, so only the person is given, whereas
                // CompanyConnectionClickListener passes both ids to openCardDetail.
                dependencies.getPostItemListActions().openCardDetail(publisher.getPersonId(), null);
                return;
            case 1:
                ((ActionHolder) this.owner).getAction().run(((ContactListRow.CompanyRow) this.viewItem).getName());
                return;
            default:
                EventSharePostItemBinder binder = (EventSharePostItemBinder) this.owner;
                binder.getActionLogger().logIndex(111037001);
                OnAirEventId onAirEventId = ((EventLikePostItem) this.viewItem).getOnAirEventId();
                // Opens the event detail through the navigator's shortcut, with the binder's
                // navigator as the receiver.
                PostNavigator.OnAirEventNavigation.INSTANCE.openOnAirEventDetail(binder.getPostItemListActions(), onAirEventId);
                return;
        }
    }
}
