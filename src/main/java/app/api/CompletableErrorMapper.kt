/*
 * Maps a Completable call's failure: it converts the error, reports it to the adapter's handler,
 * then returns a Completable that fails with it.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class CompletableErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        return Completable.error(actual)
    }
}
