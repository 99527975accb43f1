/*
 * Describes a single-value source: a current value and a stream of later values.
 */
package observable.store

import io.reactivex.rxjava3.core.Observable

interface StateSource<E : Any> {
    fun observe(): Observable<E>

    val value: E
}
