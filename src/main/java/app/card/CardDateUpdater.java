/*
 * Saves new start and end dates for one card and then tells listeners about the change. run
 * formats each date to text and writes both through CardDao inside a database transaction. It then
 * publishes a Profile-kind change for the card. When the card is the first card of the user's own
 * profile, it also signals a person change with the user's own person id.
 */
package app.card;

import java.util.Date;

import app.card2.CardListHolder;
import app.database.SqlDatabase;
import app.db.CardDao;
import app.db.PersonRepository;
import functions.Action;
import app.util4.DateUtilsKt;
import net.dorviria.domain.card.Card;
import net.dorviria.domain.person.PersonId;

public final class CardDateUpdater implements Action {

    public final long id;
    public final Date endDate;
    public final CareerSummaryStateUseCase session;
    public final Date startDate;

    public CardDateUpdater(CareerSummaryStateUseCase taltaTiaStore, long id, Date startDate, Date endDate) {
        this.session = taltaTiaStore;
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void run() {
        CareerSummaryStateUseCase careerAnalytics = this.session;
        long cardId = this.id;
        CardListHolder cardListHolder = careerAnalytics.getTaltaTiaRepository();
        Date start = this.startDate;
        // A null date stays null text, so updateCareerDates receives null for that side.
        String startText = null;
        if (start != null) {
            startText = DateUtilsKt.createDateFormat().format(start);
        }
        Date end = this.endDate;
        String endText = null;
        if (end != null) {
            endText = DateUtilsKt.createDateFormat().format(end);
        }
        final CardDao cardDao = cardListHolder.getCardDao();
        SqlDatabase writableDatabase = cardDao.getDatabaseHelper().openWritable();
        try {
            // If the update throws, setTransactionSuccessful is skipped, endTransaction in finally
            // still runs, and no change is published.
            writableDatabase.beginTransaction();
            CardDao.Companion.updateCareerDates(writableDatabase, cardId, startText, endText);
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
        // Published only after the transaction has ended, so listeners can read the stored dates.
        cardDao.publishChange(cardId, Card.CardKind.Profile);
        PersonRepository personRepository = cardListHolder.getPersonDao();
        // Refresh the own profile when the updated card is the user's own card
        if (personRepository.loadOwnProfile(false).getFirstCard().getCardId() == cardId) {
            personRepository.notifyPersonRemoved(new PersonId(cardListHolder.getMyPersonIdRawValueRepository().getMyPersonId()));
        }
    }
}
