/*
 * Two-value state telling whether a section is expanded or closed.
 */
package app.tagging

enum class SectionExpandState {
    EXPANDED, CLOSED
}
