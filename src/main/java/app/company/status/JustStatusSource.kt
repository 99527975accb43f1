/*
 * Fixed state source: value and observe() both give ListItem.Spacer, and observe() emits it once
 * and then completes.
 */
package app.company.status

import app.company4.ListItem
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class JustStatusSource : StateSource<ListItem> {
    private val status = ListItem.Spacer
    override val value: ListItem
        get() = status

    override fun observe(): Observable<ListItem> = Observable.just(status)
}
