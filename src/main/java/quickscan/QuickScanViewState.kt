/*
 * Holds whether the close and shutter buttons are enabled.
 */
package quickscan

data class QuickScanViewState(
    val closeButtonEnabled: Boolean,
    val shutterButtonEnabled: Boolean
)
