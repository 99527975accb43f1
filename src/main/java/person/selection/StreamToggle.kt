/*
 * Contract for a boolean flag exposed as a StateFlow and set through setFlag.
 */
package person.selection

import kotlinx.coroutines.flow.StateFlow

interface StreamToggle {
    val stream: StateFlow<Boolean>
    fun setFlag(flag: Boolean)
}
