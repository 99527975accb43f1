/*
 * Lists three readiness states: already shown or not ready, waiting for the next session, or ready
 * to show.
 */
package hometab

enum class ReadyState {
    ShowedOrNotReady,
    WaitingToNextSession,
    ReadyToShow,
}
