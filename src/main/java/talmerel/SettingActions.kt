/*
 * Back and write-tag handlers for a Compose screen, marked @Stable for recomposition.
 */
package talmerel

import androidx.compose.runtime.Stable

@Stable
interface SettingActions {
    fun onBack()
    fun onWriteTag()
}
