/*
 * A fun interface, so callers can pass a lambda; marked @Stable for Compose.
 */
package talmerel

import androidx.compose.runtime.Stable

@Stable
fun interface StateResetCallback {
    fun onStateReset()
}
