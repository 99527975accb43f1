/*
 * Wraps each Single's value or error in a Response, so a source error becomes a value and
 * Single.zip waits for every source before ResponseZipFunction decides the outcome.
 */
package app.rx.zip

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.core.Single

/**
 * 同じ型のSingleをまとめてzipする。
 *
 * 各SingleのエラーをResponse.Failureに変換して全てのSingleの完了を待ち、
 * 最初のエラーを下流に流す。
 */
fun <T : Any, R : Any> safeSingleZip(sources: Iterable<Single<out T>>, zipper: (List<T>) -> R): Single<R> {
    return sources.map { single ->
        single.map(SuccessWrapper.getInstance<T>()).onErrorReturn({ Response.Failure(it) })
    }.let { Single.zip(it, ResponseZipFunction<T, R>(zipper)) }
}

/**
 * 異なる2つのSingleをzipする。
 */
@Suppress("UNCHECKED_CAST")
fun <T1 : Any, T2 : Any, R : Any> safeSingleZip(
    source1: Single<T1>,
    source2: Single<T2>,
    zipper: BiFunction<T1, T2, R>
): Single<R> = safeSingleZip(listOf(source1, source2)) { zipper.apply(it[0] as T1, it[1] as T2) }
