package app.background

import jc.l_2
import mc.h_2
import net.dorviria.domain.card.CardId

      class CardSetSyncMapper(val owner: PersonCardLoader,
                                      val personIdLong: Long
      ) : h_2<Set<CardId>, l_2<Unit>> {
        /**
         * The card set is ignored. Every emission fetches and saves contact exchange dates for the
         * same person.
         */
        override fun apply(t: Set<CardId>): l_2<Unit> {
          return owner.apiProvider.create(owner.apiProvider.apiClass).getContactExchangeDates(personIdLong).map(ContactTimestampSaver(owner, personIdLong))
        }
      }
