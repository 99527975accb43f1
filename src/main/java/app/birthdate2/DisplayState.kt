/*
 * Two states: shown or not shown.
 */
package app.birthdate2

enum class DisplayState {
    DISPLAY, NOT_DISPLAY;
}
