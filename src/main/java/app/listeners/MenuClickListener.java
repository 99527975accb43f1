/*
 * Handles menu clicks by kind, casting owner and data on each click. Kind 0 opens the card detail
 * of a display post for its person and card id. Any other kind asks the upload action to delete a
 * card's photo by id. It passes the id exactly as the card returns it and does not wrap it in an
 * Option as CardLayoutClickListener does.
 */
package app.listeners;

import android.view.View;

import app.card3.SequentialFenbeRa;
import app.feed.post.DisplayCardAddPostItem;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDependencies;
import net.dorviria.domain.card.CardId;

/**
 * Kind 0 expects PostContentDeps and DisplayCardAddPostItem; any other kind expects
 * FenbeRaDependencies and SequentialFenbeRa. A mismatch throws ClassCastException.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int kind; // selects which click action runs
    public final Object owner;
    public final Object data;

    public MenuClickListener(
            int kind,
            Object owner,
            Object data
    ) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PostContentDeps deps = (PostContentDeps) owner;
                DisplayCardAddPostItem postItem = (DisplayCardAddPostItem) data;
                CardId cardId = postItem.getCardId();
                deps.getPostItemActions().openCardDetail(
                        postItem.getPersonId(),
                        cardId
                );
                break;
            default:
                FenbeRaDependencies fenbeRaDeps = (FenbeRaDependencies) owner;
                SequentialFenbeRa fenbeRa = (SequentialFenbeRa) data;
                // No event is logged for this delete.
                fenbeRaDeps.getAction().delete(fenbeRa.getPhotoId());
        }
    }
}
