/*
 * Declares a contract for objects that expose an id, which may be of any type.
 */
package app.identity

interface Identifiable {
    val id: Any
}
