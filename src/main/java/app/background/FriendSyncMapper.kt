/*
 * On the friend path, ignores the Unit input and requests the person's contact exchange dates,
 * saving the response through ContactTimestampSaver.
 */
package app.background

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FriendSyncMapper(private val owner: PersonCardLoader, private val personIdLong: Long
) : Function<Unit, Observable<Unit>> {
  override fun apply(t: Unit): Observable<Unit> {
    return owner.apiProvider.create(owner.apiProvider.apiClass).getContactExchangeDates(personIdLong).map(ContactTimestampSaver(owner, personIdLong))
  }
}
