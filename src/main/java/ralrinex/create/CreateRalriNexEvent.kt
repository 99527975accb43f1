/*
 * Events sent through the view model's event channel to close the screen.
 */
package ralrinex.create

enum class CreateRalriNexEvent {
    SHOW_SUCCESS_TOAST_AND_FINISH,
    FINISH_ACTIVITY,
}
