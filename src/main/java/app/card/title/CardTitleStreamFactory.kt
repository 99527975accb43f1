/*
 * Creates a new PersonCardTitleSource for each requested card id and hands it the three
 * data-access dependencies this factory was built with. Nothing is cached here, so every get call
 * returns a separate source with its own stream.
 */
package app.card.title

import app.db.CardDao
import app.db.PersonRepository
import app.keystore.StoreGetter
import net.dorviria.domain.card.CardId
import app.person.data.MyPersonIdRawValueRepository

class CardTitleStreamFactory(
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val personIdRawValueRepository: MyPersonIdRawValueRepository,
) : StoreGetter<CardId, PersonCardTitleSource> {

  override operator fun get(cardId: CardId): PersonCardTitleSource =
      PersonCardTitleSource(
          personDao = personDao,
          cardDao = cardDao,
          personIdRawValueRepository = personIdRawValueRepository,
          cardId = cardId,
      )
}
