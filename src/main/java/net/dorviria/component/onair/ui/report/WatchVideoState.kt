/*
 * Outcomes of a watch-video request, with Initial meaning nothing to handle.
 */
package net.dorviria.component.onair.ui.report

sealed interface WatchVideoState {
    object Initial : WatchVideoState
    class Available : WatchVideoState
    object NotFound : WatchVideoState
}
