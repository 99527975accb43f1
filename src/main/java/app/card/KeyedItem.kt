/*
 * Holds an immutable pairing of a numeric key and a string body.
 */
package app.card

class KeyedItem(
    val key: Long,
    val body: String,
)
