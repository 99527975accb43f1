/*
 * Writes each backdrop state change reported to this listener into the holder, where observers of
 * that same holder can pick it up.
 */
package backdrop

import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import net.dorviria.domain.backdrop.BackdropState

class BackdropStateStore(private val storage: BackdropStateHolder) : BackdropStateListener {
    override fun onBackdropStateChanged(state: BackdropState) {
        storage.emit(state)
    }
}
