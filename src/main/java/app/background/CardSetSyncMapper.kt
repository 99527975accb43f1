/*
 * Turns a loaded card set into a request for the person's contact exchange dates, whose response
 * is saved by ContactTimestampSaver; the set itself is never read.
 */
package app.background

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.card.CardId

      class CardSetSyncMapper(val owner: PersonCardLoader,
                                      val personIdLong: Long
      ) : Function<Set<CardId>, Observable<Unit>> {
        override fun apply(t: Set<CardId>): Observable<Unit> {
          return owner.apiProvider.create(owner.apiProvider.apiClass).getContactExchangeDates(personIdLong).map(ContactTimestampSaver(owner, personIdLong))
        }
      }
