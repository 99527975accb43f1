package app.json

/** The iterator of an element that holds no items: it has no next element. */
class EmptyElementIterator : Iterator<JsonElement> {
    override fun hasNext(): Boolean = false

    override fun next(): JsonElement = throw NoSuchElementException()
}
