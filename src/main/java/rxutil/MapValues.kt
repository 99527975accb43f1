package rxutil

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/** Maps each item with [transform] and drops the items it maps to null. */
fun <T : Any, R : Any> Observable<T>.mapValues(transform: (T) -> R?): Observable<R> =
    concatMapMaybe { item -> transform(item)?.let { Maybe.just(it) } ?: Maybe.empty() }
