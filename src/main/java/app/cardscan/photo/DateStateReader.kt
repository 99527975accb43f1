/*
 * A read-only view of a DateStorage: value and observe pass straight through, and nothing can be
 * emitted.
 */
package app.cardscan.photo

import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource
import java.util.Date

class DateStateReader(
    private val storage: DateStorage
) : StateSource<Date> {
    override val value: Date
        get() = storage.value

    override fun observe(): Observable<Date> = storage.observe()
}
