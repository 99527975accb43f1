package app.rx.zip

import jc.q_2
import io.reactivex.rxjava3.core.Single

/**
 * 同じ型のSingleをまとめてzipする。
 *
 * 各SingleのエラーをResponse.Failureに変換して全てのSingleの完了を待ち、
 * 最初のエラーを下流に流す。
 */
fun <T : Any, R : Any> safeSingleZip(sources: Iterable<q_2<out T>>, zipper: (List<T>) -> R): q_2<R> {
    // Errors become Failure values, so the zip waits for every source instead of stopping at the
    // first error.
    return sources.map { single ->
        single.map(SuccessWrapper.getInstance<T>()).onErrorReturn({ Response.Failure(it) })
    }.let { Single.zip(it, ResponseZipFunction<T, R>(zipper)) }
}

/**
 * 異なる2つのSingleをzipする。
 */
@Suppress("UNCHECKED_CAST")
fun <T1 : Any, T2 : Any, R : Any> safeSingleZip(
    source1: q_2<T1>,
    source2: q_2<T2>,
    zipper: mc.b<T1, T2, R>
): q_2<R> = safeSingleZip(listOf(source1, source2)) { zipper.apply(it[0] as T1, it[1] as T2) }
