/*
 * Callback contract with one method that is handed a BackdropState.
 */
package app.backdrop

import net.dorviria.domain.backdrop.BackdropState

interface BackdropStateListener {
    fun onBackdropStateChanged(state: BackdropState)
}
