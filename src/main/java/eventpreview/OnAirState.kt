/*
 * Four screen modes: loading, deleted, network error and event preview.
 */
package eventpreview

enum class OnAirState {
    Loading,
    Deleted,
    NetworkError,
    EventPreview,
}
