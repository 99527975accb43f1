/*
 * Supplies a card's title as the email on that card's profile record. It also offers a stream that
 * re-reads the email whenever the signed-in person is updated. The stream drops repeated values,
 * delivers on the main thread and is shared among subscribers.
 */
package app.card.title

import app.db.CardDao
import app.db.PersonEvent
import app.db.PersonRepository
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.person.data.MyPersonIdRawValueRepository
import garrino.observeOnMainObservable
import career.model.StringSink

class PersonCardTitleSource(
    personDao: PersonRepository,
    private val cardDao: CardDao,
    personIdRawValueRepository: MyPersonIdRawValueRepository,
    private val cardId: CardId,
) : StringSink {

  /**
   * This is evaluated once, at construction. The person id and the starting email are read at that
   * point, and later emails arrive only through update events.
   */
  private val titleStream: Observable<String> =
      personDao
          .observePerson(PersonId(personIdRawValueRepository.getMyPersonId()))
          .ofType(PersonEvent.Updated::class.java)
          .map(CardTitleMapper(this))
          .startWithItem(value)
          .distinctUntilChanged()
          .observeOnMainObservable()
          .share()

  override val value: String
    get() =
        cardDao
            .findCard(
                cardId.value,
                Card.CardKind.Profile,
            )!!
            .email

  override fun observe(): Observable<String> = titleStream
}
