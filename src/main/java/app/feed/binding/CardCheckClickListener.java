/*
 * One listener type serves two unrelated click targets. An integer variant, set at construction,
 * picks the action.
 */
package app.feed.binding;

import android.view.View;

import app.feed.post.FeedItem;
import app.qrcode.ui.ExchangeCallback;

import net.dorviria.component.upload_card.ui.friend_select.CardCheckListItem;
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder;

/**
 * Variant 0 opens a company page for a CompanyPublisher through a CommentItemBinder. Any other
 * variant passes a CardCheckListItem.Card to an ExchangeCallback.
 */
public final class CardCheckClickListener implements View.OnClickListener {
    /**
     * Only 0 is singled out; every other value takes the ExchangeCallback branch.
     */
    public final int variant;
    /**
     * For variant 0 this must be a CommentItemBinder, and otherwise an ExchangeCallback. If the
     * pairing is wrong, the casts in onClick throw only when the view is clicked.
     */
    public final Object owner;
    /**
     * For variant 0 this is a Publisher that must also be a CompanyPublisher, and otherwise a
     * CardCheckListItem.Card.
     */
    public final Object viewItem;

    public CardCheckClickListener(int variant, Object owner, Object viewItem) {
        this.variant = variant;
        this.owner = owner;
        this.viewItem = viewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object viewItem = this.viewItem;
        Object owner = this.owner;
        switch (this.variant) {
            case 0:
                ((CommentItemBinder) owner).getPostItemListActions().openCompanyPage(((FeedItem.Publisher.CompanyPublisher) (FeedItem.Publisher) viewItem).getCompanyId());
                return;
            default:
                int stable = CardCheckViewHolder.$stable;
                ((ExchangeCallback) owner).invoke((CardCheckListItem.Card) viewItem);
                return;
        }
    }
}
