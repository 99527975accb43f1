package rxutil

import io.reactivex.rxjava3.core.Observable
import option.Option

// The Option and nullable filters of these callers' streams, in their typed forms.

/** Keeps the Some values of the stream, unwrapped, and drops None. */
fun <T : Any> Observable<Option<T>>.filterSomeValues(): Observable<T> = mapValues { it.orNull() }

/** rxutil.mapValues under the name that these callers use. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(transform: (T) -> R?): Observable<R> = mapValues(transform)
