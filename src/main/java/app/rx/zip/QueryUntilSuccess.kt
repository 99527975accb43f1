package app.rx.zip

import io.reactivex.rxjava3.core.Observable

/**
 * Subscribes to source again after each error, so the stream keeps running until it completes.
 */
fun <T> queryUntilSuccess(source: Observable<T>): Observable<T> = source.retry()
