/*
 * Lifts a plain value into Response.Success, using one shared instance for every type argument.
 */
package app.rx.zip

import io.reactivex.rxjava3.functions.Function

class SuccessWrapper<T : Any> : Function<T, Response<T>> {
    companion object {
        /**
         * One stateless instance serves every T, because type arguments are erased at runtime.
         */
        private val INSTANCE = SuccessWrapper<Any>()

        @Suppress("UNCHECKED_CAST") // ダミー型なので、キャストを行っても安全
        fun <T : Any> getInstance(): SuccessWrapper<T> =
            INSTANCE as SuccessWrapper<T>
    }

    override fun apply(it: T): Response<T> = Response.Success(it)
}
