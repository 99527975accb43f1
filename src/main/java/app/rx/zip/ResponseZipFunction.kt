/*
 * Serves as the Single.zip combiner over Response-wrapped results and returns whatever the zipper
 * builds from them.
 */
package app.rx.zip

import io.reactivex.rxjava3.functions.Function

/**
 * zipされたResponseの配列を受け取り、Failureがあれば最初のエラーを投げ、
 * 全てSuccessなら値のリストをzipperに渡す。
 */
class ResponseZipFunction<T, R : Any>(private val zipper: (List<T>) -> R) : Function<Array<Any>, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(values: Array<Any>): R {
        values.filterIsInstance<Response.Failure>()
            .firstOrNull()
            ?.let { throw it.error }

        // This is reached only when no Failure exists, so each element is cast as a Success and
        // keeps its input order.
        return values.map { (it as Response.Success<T>).value }
            .let { zipper(it) }
    }
}
