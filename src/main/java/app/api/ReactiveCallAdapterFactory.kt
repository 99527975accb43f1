/*
 * For each service method, get() first asks RxJava3CallAdapterFactory for an adapter. A returned
 * adapter is wrapped in ReactiveCallAdapter, whose adapt() attaches an onErrorResumeNext mapper
 * that matches the stream type. Call<X> return types that Rx declines go to ResponseAdapter with
 * the same ErrorHandler, and any other type yields null so Retrofit tries its next factory. On
 * error, a mapper converts an HttpException through ApiError's factory, reports the result to the
 * shared handler, and re-emits it downstream.
 */
package app.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Wraps the RxJava 3 adapters so HTTP failures reach subscribers as ApiError. It also serves
 * parameterized Call return types.
 */
class ReactiveCallAdapterFactory(
    private val errorHandler: ErrorHandler
) : CallAdapter.Factory() {

    /**
     * create() gives asynchronous calls that run on OkHttp's threads, not on the subscribing thread.
     */
    private val rxFactory = RxJava3CallAdapterFactory.create()

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Null when the return type is not an Rx type, so Call is only checked for types Rx
        // rejects.
        val rxAdapter = rxFactory.get(returnType, annotations, retrofit)
        return when {
            rxAdapter != null -> {
                // The wrapper reports the delegate's responseType, so body conversion is
                // unchanged; only the error path differs.
                ReactiveCallAdapter(rxAdapter, errorHandler)
            }

            else -> {
                // for ResponseAdapter
                if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {
                    // The first type argument, e.g. X in Call<X>, is the body type handed to
                    // ResponseAdapter.
                    val responseType = getParameterUpperBound(0, returnType)
                    ResponseAdapter<Any>(responseType, errorHandler)
                } else {
                    // Returning null tells Retrofit this factory cannot serve the type.
                    null
                }
            }
        }
    }

    /**
     * R is the response body type and T the delegate's adapted type; adapt returns Any because the
     * result may be any one of five Rx types.
     */
    class ReactiveCallAdapter<R, T>(private val delegate: CallAdapter<R, T>, internal val handler: ErrorHandler) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            return delegate.responseType()
        }

        override fun adapt(call: Call<R>): Any {
            // Each branch keeps the stream kind the delegate produced; any other adapted value
            // throws UnsupportedOperationException naming its class.
            return when (val adapt = delegate.adapt(call)) {
                is Observable<*> -> adapt.onErrorResumeNext(ObservableErrorMapper(handler))
                is Single<*> -> adapt.onErrorResumeNext(SingleErrorMapper(handler))
                is Maybe<*> -> adapt.onErrorResumeNext(MaybeErrorMapper(handler))
                is Flowable<*> -> adapt.onErrorResumeNext(FlowableErrorMapper(handler))
                is Completable -> adapt.onErrorResumeNext(CompletableErrorMapper(handler))
                else -> throw UnsupportedOperationException(
                    "Cannot adapt to unexpected type (${adapt!!::class.java.simpleName})."
                )
            }
        }

        /**
         * Each mapper hands the converted error to the handler, then re-emits it as the same
         * stream type, so the adapted type
         * stays the same.
         */
        private class ObservableErrorMapper(private val handler: ErrorHandler) : Function<Throwable, ObservableSource<Nothing>> {
            override fun apply(error: Throwable): ObservableSource<Nothing> {
                // The handler runs when the error arrives, on whichever thread delivers it
                // (OkHttp's for these async calls), and before subscribers see the error.
                return Observable.error(convertIfHttpError(error).also(handler::onError))
            }
        }

        private class SingleErrorMapper(private val handler: ErrorHandler) : Function<Throwable, SingleSource<Nothing>> {
            override fun apply(error: Throwable): SingleSource<Nothing> {
                return Single.error(convertIfHttpError(error).also(handler::onError))
            }
        }

        private class MaybeErrorMapper(private val handler: ErrorHandler) : Function<Throwable, MaybeSource<Nothing>> {
            override fun apply(error: Throwable): MaybeSource<Nothing> {
                return Maybe.error(convertIfHttpError(error).also(handler::onError))
            }
        }

        private class FlowableErrorMapper(private val handler: ErrorHandler) : Function<Throwable, Publisher<Nothing>> {
            override fun apply(error: Throwable): Publisher<Nothing> {
                return Flowable.error(convertIfHttpError(error).also(handler::onError))
            }
        }

        private class CompletableErrorMapper(private val handler: ErrorHandler) : Function<Throwable, CompletableSource> {
            override fun apply(error: Throwable): CompletableSource {
                return Completable.error(convertIfHttpError(error).also(handler::onError))
            }
        }

        companion object {
            /**
             * Non-HTTP errors, such as network IOExceptions, pass through unchanged but still
             * reach the handler.
             */
            fun convertIfHttpError(error: Throwable): Throwable {
                return if (error is HttpException) {
                    ApiError.ApiErrorFactory.fromHttpException(error)
                } else {
                    error
                }
            }
        }
    }
}
