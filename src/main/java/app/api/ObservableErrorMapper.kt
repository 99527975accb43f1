package app.api

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ObservableErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : Function<Throwable, Any> {
    /**
     * The handler receives the converted error before it is passed to Observable.error.
     */
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        return Observable.error<Any>(actual)
    }
}
