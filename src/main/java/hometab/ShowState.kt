/*
 * Lists four show states: undecided, should show, should not show, and already shown.
 */
package hometab

enum class ShowState{
    UNKNOWN,
    SHOW,
    DONT_SHOW,
    DID_SHOW,
}
