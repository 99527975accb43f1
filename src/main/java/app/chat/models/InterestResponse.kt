/*
 * Interest answers, each with a fixed integer raw value from 1 to 3.
 */
package app.chat.models

enum class InterestResponse(val rawValue: Int) {
    Interested(1),
    Decline(2),
    None(3),
}
