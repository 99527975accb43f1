/*
 * Each of the two constructors sets the variant together with the types stored in owner and
 * viewItem, so the casts in onClick match what was captured. Variant 0 opens a card's detail
 * through a card image binder. Variant 1 forwards the click to the company connection setting
 * selector fragment to activate the chosen item's status.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.feed.post.PostItem;
import app.post.PersonPostNavigator;
import app.viewitem.CompanyConnectionViewItem;

import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorFragment;

public final class CompanyConnectionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object viewItem;

    /**
     * Builds variant 0. The card feed item is stored as a PostItem and cast back to CardFeedItem
     * on click, so it must be both.
     */
    public CompanyConnectionClickListener(CardImageBinder cardImageBinder, FeedItem.CardFeedItem cardFeedItem) {
        this.variant = 0;
        this.owner = cardImageBinder;
        this.viewItem = (PostItem) cardFeedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PersonPostNavigator actions = ((CardImageBinder) this.owner).actions;
                PostItem postItem = (PostItem) this.viewItem;
                // The person id and the card id both come from the same captured item.
                actions.openCardDetail(((FeedItem.CardFeedItem) postItem).getPersonId(), ((FeedItem.CardFeedItem) postItem).getCardId());
                return;
            default:
                CompanyConnectionSettingSelectorFragment.activateStatus((CompanyConnectionSettingSelectorFragment) this.owner,
                        (CompanyConnectionViewItem) this.viewItem, view);
                return;
        }
    }

    /**
     * Builds variant 1. The clicked view is passed along with the item when the click arrives.
     */
    public CompanyConnectionClickListener(CompanyConnectionSettingSelectorFragment fragment, CompanyConnectionViewItem item) {
        this.variant = 1;
        this.owner = fragment;
        this.viewItem = item;
    }
}
