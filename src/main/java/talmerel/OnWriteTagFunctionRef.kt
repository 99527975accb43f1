/*
 * A no-argument lambda that passes each call on to callbacks.onResetAll.
 */
package talmerel

class OnWriteTagFunctionRef(private val callbacks: SettingCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onResetAll()
    }
}
