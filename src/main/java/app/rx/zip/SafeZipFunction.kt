/*
 * Adapts a two-argument zipper into a function over a list. The first two entries are checked for
 * null before the zipper is called.
 */
package app.rx.zip

import io.reactivex.rxjava3.functions.BiFunction

class SafeZipFunction(
        val zipper: BiFunction<Any, Any, Any>) : (List<Any?>) -> Any {

    /**
     * Only indexes 0 and 1 are read. A list with fewer than two entries throws
     * IndexOutOfBoundsException, and extra entries are ignored. A null in either slot throws
     * NullPointerException and never reaches the zipper.
     */
    override fun invoke(list: List<Any?>): Any {
        val first = list[0]
                ?: throw NullPointerException("null cannot be cast to non-null type T1 of com.example.app.base.utils.rx.SafeSingleZipKt.safeSingleZip")
        val second = list[1]
                ?: throw NullPointerException("null cannot be cast to non-null type T2 of com.example.app.base.utils.rx.SafeSingleZipKt.safeSingleZip")

        val result = zipper.apply(first, second)

        return result
    }
}
