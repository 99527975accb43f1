/*
 * Enumerates two shape kinds, RECT and OVAL, without extra data.
 */
package app.shape

enum class Shape2 {
    RECT,
    OVAL
}
