/*
 * Declares a write-only target that accepts values pushed through emit.
 */
package observable.store

interface ValueSink<E> {
    fun emit(value: E)
}
