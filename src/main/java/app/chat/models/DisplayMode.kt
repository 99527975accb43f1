/*
 * Two-value visibility switch: Display or Hidden.
 */
package app.chat.models

enum class DisplayMode {
    Display,
    Hidden
}
