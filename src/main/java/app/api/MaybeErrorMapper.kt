/*
 * Converts a failure and hands it to the adapter's handler, then returns a Maybe that fails with
 * that same converted error.
 */
package app.api

import io.reactivex.rxjava3.functions.Function
import java.util.Objects

class MaybeErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        // A null converted error fails here with the given message.
        Objects.requireNonNull(actual, "throwable is null")
        return io.reactivex.rxjava3.core.Maybe.error<Any>(actual)
    }
}
