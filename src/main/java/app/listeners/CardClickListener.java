/*
 * Dispatches a click to one of two actions chosen by kind, casting owner and data on each click
 * rather than when the listener is built. Kind 0 logs an event and opens the person page of the
 * post's publisher. Any other kind opens the card detail screen for a card, and logs an event
 * first only when the card's status has ordinal 1.
 */
package app.listeners;

import android.view.View;

import app.card3.SequentialFenbeRa;
import app.feed.post.CurrentSubCardAddPostItem;
import app.feed.post.FeedItem;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDependencies;

/**
 * Kind 0 expects PostDetailDeps and CurrentSubCardAddPostItem; any other kind expects
 * SequentialFenbeRa as owner and FenbeRaDependencies as data. A mismatch throws
 * ClassCastException.
 */
public final class CardClickListener implements View.OnClickListener {

    public final int kind; // selects which click action runs
    public final Object owner;
    public final Object data;

    public CardClickListener(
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
                PostDetailDeps deps = (PostDetailDeps) owner;
                deps.getActionLogger().logIndex(111010104);
                FeedItem.Publisher.PersonPublisher publisher = ((CurrentSubCardAddPostItem) data).getHeader().getPublisher();
                // The person id comes from the publisher in the post header, which is typed as a
                // person publisher.
                deps.getPostItemActions().showPersonPage(publisher.getPersonId());
                break;
            default:
                SequentialFenbeRa fenbeRa = (SequentialFenbeRa) owner;
                // Ordinal 1 is the only status that logs. Every other value, including 0, goes
                // straight to opening the detail, and the detail opens for every status.
                int status = fenbeRa.getFenbeRaStatus().ordinal();
                FenbeRaDependencies fenbeRaDeps = (FenbeRaDependencies) data;
                switch (status) {
                    case 1:
                        fenbeRaDeps.getActionLogger().logIndex(999009003);
                        break;
                    default:
                        break;
                }
                fenbeRaDeps.getAction().openCardDetailActivity(fenbeRa);
        }
    }
}
