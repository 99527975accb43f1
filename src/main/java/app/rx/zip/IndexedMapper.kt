package app.rx.zip

import io.reactivex.rxjava3.functions.Function

class IndexedMapper(
        val mapFunc: (Any, Int) -> Any) : Function<Any, Any> {

    /**
     * Starts at 0 and increases after each call. The first item gets 0, and the third gets 2.
     */
    var index = 0

    override fun apply(t: Any): Any {
        val value = mapFunc(t, index)

        index++

        return value
    }
}
