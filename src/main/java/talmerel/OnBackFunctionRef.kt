/*
 * A no-argument lambda that calls onReset on the given SettingCallbacks.
 */
package talmerel

class OnBackFunctionRef(private val callbacks: SettingCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onReset()
    }
}
