/*
 * Fills the cached list of current-job card ids on first use and then moves its window. call
 * rebuilds the list only when it is empty: it keeps the kind-zero cards whose job status is
 * CURRENT_JOB and stores their ids in the order they were read. Every call ends with onMove using
 * the given offset and limit. It returns Unit so it fits the Callable result.
 */
package app.card;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import career.model.JobStatus;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.dorviria.domain.card.Card;
import net.dorviria.domain.card.CardId;

public final class CurrentJobCardLoader implements Callable {

    public final CurrentJobCardIdsUseCase currentJobCardIdDatasource2;
    public final int limit;
    public final int offset;

    public CurrentJobCardLoader(CurrentJobCardIdsUseCase currentJobCardIdDatasource2, int offset, int limit) {
        this.currentJobCardIdDatasource2 = currentJobCardIdDatasource2;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object call() {
        CurrentJobCardIdsUseCase currentJobCardIdDatasource = this.currentJobCardIdDatasource2;
        int offset = this.offset;
        int limit = this.limit;
        // When no stored card is a current job, the list stays empty, so every call repeats the
        // query and the filter.
        if (currentJobCardIdDatasource.getCurrentJobCardIdListRepository().getCards().isEmpty()) {
            // Fill the id list from the stored cards of current jobs
            ArrayList<Card> kindZeroCards = currentJobCardIdDatasource.getTaltaTiaRepository().getCardDao().getKindZeroCards();
            ArrayList matchingCards = new ArrayList();
            for (Object next : kindZeroCards) {
                Card card = (Card) next;
                if (card.getJobStatus() == JobStatus.CURRENT_JOB) {
                    matchingCards.add(next);
                }
            }
            // collectionSizeOrDefault gives the size of the filtered list, so the id list starts
            // sized to the matches.
            ArrayList cardIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingCards, 10));
            for (Card matchedCard : (ArrayList<Card>) matchingCards) {
                cardIds.add(new CardId(matchedCard.getCardId()));
            }
            currentJobCardIdDatasource.getCurrentJobCardIdListRepository().updateCards(cardIds);
        }
        currentJobCardIdDatasource.getCurrentJobCardIdListRepository().onMove(offset, limit);
        return Unit.INSTANCE;
    }
}
