package observable.store

import jc.Observable

/**
 * A single value that can be read now or observed.
 */
interface StateSource<E : Any> {
    fun observe(): Observable<E>

    val value: E
}
