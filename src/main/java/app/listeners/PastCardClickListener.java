/*
 * Each time the view is clicked, opens the card detail for the past card post's person and card
 * id, through the post item actions the binder supplies. No event is logged.
 */
package app.listeners;

import android.view.View;

import app.feed.post.PastCardAddPostItem;
import net.dorviria.domain.card.CardId;

public final class PastCardClickListener implements View.OnClickListener {
    public final PostDetailBinder binder;
    public final PastCardAddPostItem item;

    public PastCardClickListener(
            PostDetailBinder binder,
            PastCardAddPostItem item
    ) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CardId cardId = item.getCardId();
        binder.getPostItemActions().openCardDetail(item.getPersonId(), cardId);
    }
}
