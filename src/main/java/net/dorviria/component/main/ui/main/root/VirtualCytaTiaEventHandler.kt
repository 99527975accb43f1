/*
 * Turns exchange events into main state changes. An error shows an error dialog with the event's
 * message, and a received or returned event opens the matching screen with the event's card data.
 * Reset and start events change nothing. Each update copies the current state, so only dialog or
 * showScreen changes.
 */
package net.dorviria.component.main.ui.main.root

import app.cytatia.ExchangeEvent

class VirtualCytaTiaEventHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(value: ExchangeEvent) {
        viewModel.mainState.apply {
            when (value) {
                is ExchangeEvent.ShowError -> {
                    update(
                        state.value.copy(
                            dialog = DialogType.WelrerioVirtualCytaTiaError(
                                value.message
                            )
                        )
                    )
                }

                is ExchangeEvent.GotoReceived -> {
                    update(
                        state.value.copy(
                            showScreen = ScreenType.WelrerioVirtualCardReceived(
                                value.tokenId,
                                value.welrerioVirtualCard
                            )
                        )
                    )
                }

                is ExchangeEvent.GotoReturned -> {
                    // The returned screen takes the person id and kind, where the received screen
                    // takes the token id.
                    update(
                        state.value.copy(
                            showScreen = ScreenType.WelrerioVirtualCardReceivedAndReturned(
                                value.personId,
                                value.personKind,
                                value.welrerioVirtualCard
                            )
                        )
                    )
                }

                ExchangeEvent.Reset,
                is ExchangeEvent.Start -> Unit
            }
        }
    }
}
