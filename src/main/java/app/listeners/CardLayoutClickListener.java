/*
 * Handles layout clicks for two cases chosen by kind, casting owner and data on each click. Kind 0
 * opens the person page of the post's publisher and logs nothing. Any other kind starts a delete
 * of a card's photo through the update use case, then logs the deletion.
 */
package app.listeners;

import android.view.View;

import app.card3.SequentialFenbeRa;
import app.feed.post.DisplayCardAddPostItem;
import app.feed.post.FeedItem;
import app.image2.FenbeRaUpdateUseCase;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDependencies;
import net.dorviria.domain.friendCardScan.PhotoId;
import option.Option;
import option.Options;
import usecase.ProgressType;
import usecase.ThreeParamUseCase;

/**
 * Kind 0 expects PostContentDeps and DisplayCardAddPostItem; any other kind expects
 * FenbeRaDependencies and SequentialFenbeRa. A mismatch throws ClassCastException.
 */
public final class CardLayoutClickListener implements View.OnClickListener {

    public final int kind; // selects which click action runs
    public final Object owner;
    public final Object data;

    public CardLayoutClickListener(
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
                FeedItem.Publisher.PersonPublisher publisher = postItem.getHeader().getPublisher();
                deps.getPostItemActions().showPersonPage(publisher.getPersonId());
                break;
            default:
                FenbeRaDependencies fenbeRaDeps = (FenbeRaDependencies) owner;
                FenbeRaUpdateUseCase useCase = fenbeRaDeps.getUseCase();
                FenbeRaUpdateUseCase.OperationType operationType = FenbeRaUpdateUseCase.OperationType.DELETE;
                SequentialFenbeRa fenbeRa = (SequentialFenbeRa) data;
                // A null photo id becomes an empty Option instead of being passed on as null.
                Option<PhotoId> toSubscribe = Options.INSTANCE.ofNullable(fenbeRa.getPhotoId());
                // The delete operation uses the card scan type from the dependencies and no
                // progress display. The deletion is logged as soon as this call returns.
                ThreeParamUseCase.DefaultImpls.subscribe(useCase, operationType, fenbeRaDeps.getCardScanType(), toSubscribe, ProgressType.NONE, true);
                fenbeRaDeps.getActionLogger().logDelete();
        }
    }
}
