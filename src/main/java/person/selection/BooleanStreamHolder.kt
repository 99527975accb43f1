/*
 * Keeps a boolean flag in a MutableStateFlow that starts at false. setFlag updates it, and
 * collectors of stream see each change.
 */
package person.selection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BooleanStreamHolder : StreamToggle {
    val state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Exposed read-only; a new wrapper on every access.
    override val stream: StateFlow<Boolean>
        get() = state.asStateFlow()

    /**
     * Setting the current value again emits nothing, since StateFlow skips equal values.
     */
    override fun setFlag(flag: Boolean) {
        state.value = flag
    }
}
