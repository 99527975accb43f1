/*
 * Fills the cached list of past-job card ids when it is empty and then moves its window. An empty
 * list is rebuilt from the kind-zero cards whose job status is PAST_JOB, keeping their read order.
 * After that, every call passes offset and limit to onMove. It returns Unit so it can serve as a
 * Callable.
 */
package app.card;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import career.model.JobStatus;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.dorviria.domain.card.Card;
import net.dorviria.domain.card.CardId;

public final class PastJobCardLoader implements Callable {

    public final PastJobCardIdsUseCase pastJobCardIdDatasource2;
    public final int limit;
    public final int offset;

    public PastJobCardLoader(PastJobCardIdsUseCase pastJobCardIdDatasource2, int offset, int limit) {
        this.pastJobCardIdDatasource2 = pastJobCardIdDatasource2;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        PastJobCardIdsUseCase pastJobCardIdDatasource = this.pastJobCardIdDatasource2;
        int offset = this.offset;
        int limit = this.limit;
        // If no stored card is a past job, the list stays empty and the query and filter run again
        // on the next call.
        if (pastJobCardIdDatasource.getPastJobCardIdListRepository().getCards().isEmpty()) {
            // Fill the id list from the stored cards of past jobs
            ArrayList<Card> kindZeroCards = pastJobCardIdDatasource.getTaltaTiaRepository().getCardDao().getKindZeroCards();
            ArrayList matchingCards = new ArrayList();
            for (Object next : kindZeroCards) {
                Card card = (Card) next;
                if (card.getJobStatus() == JobStatus.PAST_JOB) {
                    matchingCards.add(next);
                }
            }
            // Sized from the filtered list, so no growth is needed while ids are added.
            ArrayList cardIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingCards, 10));
            for (Card matchedCard : (ArrayList<Card>) matchingCards) {
                cardIds.add(new CardId(matchedCard.getCardId()));
            }
            pastJobCardIdDatasource.getPastJobCardIdListRepository().updateCards(cardIds);
        }
        pastJobCardIdDatasource.getPastJobCardIdListRepository().onMove(offset, limit);
        return Unit.INSTANCE;
    }
}
