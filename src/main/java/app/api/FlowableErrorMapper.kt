package app.api

import java.util.Objects
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.functions.Function

class FlowableErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : Function<Throwable, Any> {
    /**
     * The converted error goes to the handler first. It is then wrapped for Flowable.error.
     */
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        // Reading this static field runs the class's static initializer.
        Flowable.bufferSize()
        // A null error fails here with "throwable is null" before Functions.justSupplier captures it.
        Objects.requireNonNull(actual, "throwable is null")
        val supplier = Functions.justSupplier<Throwable>(actual)
        return Flowable.error<Any>(supplier)
    }
}
