package app.api

import java.util.Objects

class FlowableErrorMapper<T, R>(
    @JvmField val upstream: ReactiveCallAdapterFactory.ReactiveCallAdapter<R, T>
) : mc.h_2<Throwable, Any> {
    /**
     * The converted error goes to the handler first. It is then wrapped for sc.j_2.
     */
    override fun apply(error: Throwable): Any {
        val actual = ReactiveCallAdapterFactory.ReactiveCallAdapter.convertIfHttpError(error)
        upstream.handler.handle(actual)
        // Reading this static field runs the class's static initializer.
        jc.f.d_4
        // A null error fails here with "throwable is null" before oc.a_2.m_2 captures it.
        Objects.requireNonNull(actual, "throwable is null")
        val supplier = oc.a_2.m_2<Any, Throwable>(actual)
        return sc.j_2<Any>(supplier)
    }
}
