/*
 * Contract for objects that return a copy of type T on demand.
 */
package app.mention.suggest

interface Copyable<T> {
    fun copy(): T
}
