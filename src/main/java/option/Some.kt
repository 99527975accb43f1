/*
 * Holds a non-null value as the present case of Option.
 */
package option

data class Some<T : Any>(val value: T) : Option<T>()
