/*
 * Lists two contrast colors, white and black, carrying no extra data.
 */
package app.cardimage

enum class ContrastColor {
    WHITE,
    BLACK
}
