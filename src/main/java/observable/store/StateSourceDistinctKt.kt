/*
 * Streams the current value first, then later values, dropping consecutive equal ones.
 */
package observable.store

import io.reactivex.rxjava3.core.Observable

fun <E : Any> StateSource<E>.distinctChanges(): Observable<E> {
    return this.observe().startWithItem(this.value).distinctUntilChanged()
}
