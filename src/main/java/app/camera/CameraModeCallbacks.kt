/*
 * Holds the handler that runs when the user picks a scan mode.
 */
package app.camera

data class CameraModeCallbacks(
    val onNavigationItemSelected: ScanModeSelectedHandler
)
