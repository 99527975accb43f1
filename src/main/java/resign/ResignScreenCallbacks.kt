/*
 * Groups the form's back, resign and help click handlers.
 */
package resign

data class ResignScreenCallbacks(
    val onClickBack: () -> Unit,
    val onClickResign: () -> Unit,
    val onClickHelp: () -> Unit,
)
