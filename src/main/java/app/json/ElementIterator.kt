package app.json

import f6.p_2

/**
 * Items are wrapped as GsonElement without the q_2 check that get() applies.
 */
class ElementIterator(private val iterator: Iterator<p_2>) : Iterator<JsonElement> {

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): JsonElement {
        return GsonElement(iterator.next())
    }
}
