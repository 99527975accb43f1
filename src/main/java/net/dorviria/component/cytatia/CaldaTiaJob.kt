/*
 * Repeatedly runs the touch-exchange use case with the current token while the screen allows it,
 * and turns each outcome into a new exchange state. The token, the detection flag and the view
 * state are reduced by CaldaTiaStateFilter to a token or null. Distinct values go through
 * collectFlow to CaldaTiaCollector. The collector retries once per second until its scope is no
 * longer active, writing errors, a dialog or the exchange result into mutableExchangeState.
 * Clearing exchangeToken makes the next combined value null.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import net.dorviria.R
import net.dorviria.domain.smartexchange.SmartExchangeException
import exchange.SmartExchangeToken
import cytatia.touch.CaldaTiaViewState
import kotlin.time.Duration.Companion.seconds

internal class CaldaTiaJob(private val viewModel: CaldaTiaViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            // combine re-emits whenever any of the three flows changes, and distinctUntilChanged
            // drops repeats. A new collector call therefore happens only when the filtered token
            // changes, for example from token A to null. isDetectionRequested is bound by position
            // to the filter's isNetworkEnabled parameter.
            combine(exchangeToken, isDetectionRequested, viewState, CaldaTiaStateFilter()::invoke)
                .distinctUntilChanged()
                .collectFlow(CaldaTiaCollector(viewModel)::invoke)
        }
    }

    private class CaldaTiaStateFilter {

        /**
         * Returns null to pause exchanges while detection is off, a dialog is shown or progress is
         * visible. Otherwise the token passes through and may itself be null. For example, an
         * Enabled state with shownDialog set gives null even with a valid token.
         */
        operator fun invoke(tokenInfo: SmartExchangeToken?, isNetworkEnabled: Boolean, uiState: CaldaTiaViewState): SmartExchangeToken? {
            // The safe cast gives a null dialog for any non-Enabled state, so such a state does
            // not block by itself.
            val enableState = (uiState.exchangeState as? CytaTiaState.Enabled)
            val dialog = enableState?.shownDialog
            return when {
                !isNetworkEnabled || dialog != null || uiState.isShowProgress -> null
                else -> tokenInfo
            }
        }
    }

    private class CaldaTiaCollector(private val viewModel: CaldaTiaViewModel) {

        suspend operator fun invoke(scope: CoroutineScope, tokenInfo: SmartExchangeToken?) {
            viewModel.apply {
                // A null token means paused, so the use case is not called at all.
                if (tokenInfo == null) return
                if (!scope.isActive) return

                // The loop ends only through the isActive check after each delay, or by
                // cancellation inside execute or delay.
                while (true) {
                    // execute yields a Result, so exactly one of onFailure and onSuccess runs.
                    // Failure types other than the three handled leave the state unchanged, and
                    // the loop tries again a second later.
                    caldaTiaUseCase.execute(tokenInfo)
                        .onFailure { throwable ->
                            when (throwable) {
                                is SmartExchangeException.InvalidMyTokenException -> {
                                    // Clearing the token stops the invalid one from being reused
                                    // and turns the next filtered value into null.
                                    exchangeToken.value = null
                                    // A disabled state with a network error title replaces the
                                    // whole Enabled state.
                                    mutableExchangeState.value = CytaTiaState.Disabled(
                                        errorTitle = R.string.touch_exchange_error_tile_title_network,
                                        errorDescription = R.string.touch_exchange_error_tile_description_network,
                                    )
                                }
                                is SmartExchangeException.NotCompatibleVersionException -> {
                                    // Copies the current Enabled state so only shownDialog changes
                                    // and isTouchDetecting keeps its value. The version-up message
                                    // is shown as an error dialog.
                                    mutableExchangeState.value = (viewState.value.exchangeState as CytaTiaState.Enabled)
                                        .copy(
                                            shownDialog = ExchangeOutcome.Error(
                                                description = R.string.touch_exchange_error_dialog_version_up,
                                            ),
                                        )
                                }
                                is SmartExchangeException.ConnectException -> {
                                    // Same copy pattern as the version case, but with the retry
                                    // message.
                                    mutableExchangeState.value = (viewState.value.exchangeState as CytaTiaState.Enabled)
                                        .copy(
                                            shownDialog = ExchangeOutcome.Error(
                                                description = R.string.touch_exchange_error_dialog_retry_description,
                                            ),
                                        )
                                }
                            }
                        }.onSuccess { exchangeData ->
                            mutableExchangeState.value = CytaTiaState.Enabled(
                                isTouchDetecting = false,
                                shownDialog = ExchangeOutcome.ExchangeResult(exchangeData.cardImage, exchangeData.personId),
                            )
                        }

                    // Paces attempts at one per second. The loop continues after a success as
                    // well.
                    delay(1.seconds)
                    if (!scope.isActive) return
                }
            }
        }
    }
}
