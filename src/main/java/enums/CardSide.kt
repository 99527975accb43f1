/*
 * Maps each card side to its one-letter string code.
 */
package enums

enum class CardSide(val value: String) {
    FRONT("F"),
    BACK("B")
}
