/*
 * Stages of a tag write, held in the view model's writeState.
 */
package talmerel

enum class WriteState {
    INITIAL,
    WRITE_READY,
    WRITING,
    WRITE_COMPLETE,
    WRITE_ERROR,
}
