/*
 * Returns true only when fine location, Bluetooth and touch are all enabled and the state is
 * Enabled with a null shownDialog; in every other case it returns false.
 */
package net.dorviria.component.cytatia

class DialogVisibilityCheck() {

    suspend operator fun invoke(
        isFineLocationEnabled: Boolean,
        isBluetoothEnabled: Boolean,
        isTouchEnabled: Boolean,
        state: CytaTiaState,
    ): Boolean {
        val isCaldaTiaReady = isFineLocationEnabled && isBluetoothEnabled && isTouchEnabled

        return if (isCaldaTiaReady) state is CytaTiaState.Enabled && state.shownDialog == null else false
    }
}
