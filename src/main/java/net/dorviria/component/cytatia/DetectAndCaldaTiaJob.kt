/*
 * Starts touch detection while the exchange state is enabled and detection status is on. While
 * detection runs, it drives token refresh and touch exchange in parallel. EnabledStateFilter
 * reduces the two flows to a Boolean, which is de-duplicated and handed to DetectAndTouchCollector
 * through collectFlow. On success the collector launches TokenMonitorJob and CaldaTiaJob on
 * Dispatchers.IO in the given scope and waits for both. Once the try block is entered, the stopper
 * always runs in finally.
 */
package net.dorviria.component.cytatia

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.domain.smartexchange.SmartExchangeException

internal class DetectAndCaldaTiaJob(private val viewModel: CaldaTiaViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            // isDetectingStatus is bound by position to the filter's isNetworkEnabled parameter.
            combine(mutableExchangeState, isDetectingStatus, EnabledStateFilter()::invoke)
                .distinctUntilChanged()
                .collectFlow(DetectAndTouchCollector(viewModel)::invoke)
        }
    }

    private class EnabledStateFilter {
        /**
         * True only when both hold, so any non-Enabled state yields false.
         */
        operator fun invoke(state: ExchangeState, isNetworkEnabled: Boolean) = isNetworkEnabled && state is ExchangeState.Enabled
    }

    private class DetectAndTouchCollector(private val viewModel: CaldaTiaViewModel) {

        suspend operator fun invoke(scope: CoroutineScope, shouldTouch: Boolean) {
            // False emissions return before the try block, so the stopper is not called for them.
            if (!shouldTouch) return

            viewModel.apply {
                try {
                    // Below Android Q nothing is started, but finally still calls stop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // start returns a Result. Failure types other than the three handled leave
                        // the state untouched and launch no jobs.
                        touchDetectionStarter.start()
                            .onFailure { throwable ->
                                when (throwable) {
                                    is SmartExchangeException.DeviceNotSupportedException -> {
                                        mutableExchangeState.value = ExchangeState.Disabled(
                                            titleRes = R.string.touch_exchange_error_tile_title_unsupported,
                                            descriptionRes = R.string.touch_exchange_error_tile_description_unsupported,
                                        )
                                    }
                                    is SmartExchangeException.InitializeException -> {
                                        mutableExchangeState.value = ExchangeState.Disabled(
                                            titleRes = R.string.touch_exchange_error_tile_title_network,
                                            descriptionRes = R.string.touch_exchange_error_tile_description_network,
                                        )
                                    }
                                    is SmartExchangeException.BluetoothDisabledException -> {
                                        // The first argument is true on Android R and below and
                                        // false above. For example, SDK 30 gives true and SDK 31
                                        // gives false.
                                        mutableExchangeState.value = ExchangeState.RequiredFeatureOff(
                                            Build.VERSION.SDK_INT <= Build.VERSION_CODES.R,
                                            null,
                                        )
                                    }
                                }
                            }
                            .onSuccess {
                                // トークン監視とタッチ交換を並行で動かし、両方の終了を待つ
                                listOf(
                                    scope.launch(Dispatchers.IO) { TokenMonitorJob(viewModel)(this) },
                                    scope.launch(Dispatchers.IO) { CaldaTiaJob(viewModel)(this) },
                                ).forEach { it.join() }
                            }
                    }
                } finally {
                    // Runs after both jobs have finished, after a start failure, or on
                    // cancellation, so detection is stopped whenever the try block was entered.
                    touchDetectionStopper.stop()
                }
            }
        }
    }
}
