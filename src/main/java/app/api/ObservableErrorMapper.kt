package app.api

import io.reactivex.rxjava3.core.Observable

class ObservableErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : mc.h_2<Throwable, Any> {
    /**
     * The handler receives the converted error before it is passed to jc.l_2.k.
     */
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        return Observable.error<Any>(actual)
    }
}
