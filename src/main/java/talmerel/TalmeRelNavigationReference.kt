/*
 * Wraps a SettingActions receiver as a no-argument function that calls onWriteTag.
 */
package talmerel

class TalmeRelNavigationReference(
    private val receiver: SettingActions
) : () -> Unit {
    override fun invoke() {
        receiver.onWriteTag()
    }
}
