/*
 * Six singleton markers for a touch: idle, started, finished, failed, cancelled and timed out.
 */
package app.bluetooth.preconnect

sealed interface TouchMarker {
    object Idle : TouchMarker
    object Started : TouchMarker
    object Finished : TouchMarker
    object Failed : TouchMarker
    object Cancelled : TouchMarker
    object TimedOut : TouchMarker
}
