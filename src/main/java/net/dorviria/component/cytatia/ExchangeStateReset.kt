/*
 * When the view model's exchange state is Enabled, sets isTouchDetecting to the touch support
 * flag; any other state is left unchanged.
 */
package net.dorviria.component.cytatia

class ExchangeStateReset(private val model: CaldaTiaViewModel) {

    suspend operator fun invoke(isTouchSupported: Boolean) {
        val enabled = model.mutableExchangeState.value as? CytaTiaState.Enabled
        if (enabled != null) {
            model.mutableExchangeState.value = enabled.copy(isTouchDetecting = isTouchSupported)
        }
    }
}
