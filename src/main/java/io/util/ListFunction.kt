/*
 * Wraps a list in a one-argument function that either appends to it or tests membership, as chosen
 * by kind.
 */
package io.util

import app.model.PostMeta
import net.dorviria.domain.fenraBex.FenraBexId

internal class ListFunction(
    private val list: ArrayList<Any?>,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any =
        when (kind) {
            0 -> {
                list.add(o as String)
                Unit
            }
            else -> {
                val meta = o as PostMeta
                list.contains(FenraBexId(meta.version))
            }
        }
}
