/*
 * Exposes two state flows for a report detail screen: whether a tooltip is required, mirrored from
 * a flag source, and the report's load state. The init block starts collecting both in
 * viewModelScope. The report state merges the repository's observed report option with a single
 * load run on the IO dispatcher. The nested provider builds the view model and makes its store
 * arguments from the report id and the dependencies' repository.
 */
package net.dorviria.component.onair.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dravator.DravaTorArgs
import dravator.DravaTorDependencies
import dravator.DravaTorFlagSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.domain.onAir.report.DravaTorId
import option.None
import option.Some
import reportusecase.SetDisplayedEventReportTooltipUseCase
import usecase.UseCase
import app.report.career.DravaTorSyncHandler

class DravaTorDetailViewModel(
    val reportId: DravaTorId,
    isRequiredEventReportTooltipStore: DravaTorFlagSource,
    val setDisplayedEventReportTooltipUseCase: SetDisplayedEventReportTooltipUseCase,
    val loadDravaTorUseCase: DravaTorSyncHandler,
    eventReportStore: DravaTorArgs,
) : ViewModel() {
    interface ProviderFactory {
        /**
         * Binds one report id into a factory, so each report gets its own view model provider.
         */
        fun createProvider(reportId: DravaTorId): DravaTorDetailViewModelProvider
    }

    class DravaTorDetailViewModelProvider(
        private val reportId: DravaTorId,
        private val toolTipStore: DravaTorFlagSource,
        private val tooltipUseCase: SetDisplayedEventReportTooltipUseCase,
        private val loadDravaTorUseCase: DravaTorSyncHandler,
        private val dravaTorStoreFactory: DravaTorDependencies
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never checked. This factory always builds
            // DravaTorDetailViewModel, so it must only be asked for that class.
            @Suppress("UNCHECKED_CAST")
            return DravaTorDetailViewModel(
                reportId,
                toolTipStore,
                tooltipUseCase,
                loadDravaTorUseCase,
                DravaTorArgs(reportId, dravaTorStoreFactory.repository)
            ) as T
        }
    }

    /**
     * Seeded with the store's current value, so collectors have a value before the observed stream
     * first emits.
     */
    private val _isRequiredEventReportTooltipFlag = MutableStateFlow(isRequiredEventReportTooltipStore.value)
    val isRequiredEventReportTooltip = _isRequiredEventReportTooltipFlag.asStateFlow()

    private val _reportState: MutableStateFlow<ReportState> = MutableStateFlow(ReportState.Loading)
    val reportState = _reportState.asStateFlow()

    init {
        isRequiredEventReportTooltipStore.observe().asFlow()
            .onEach { _isRequiredEventReportTooltipFlag.value = it }
            .launchIn(viewModelScope)

        // combine waits for a first value from each source. The leading null from onStart lets a
        // stored report show before the load finishes. Each new repository emission is paired with
        // the latest load result.
        combine(
            eventReportStore.repository.observeReports(eventReportStore.dravaTorId).toObservable().asFlow(),
            flow { emit(loadDravaTorUseCase.executeCatching(reportId)) }
                .flowOn(Dispatchers.IO)
                .map { it as UseCase.UseCaseResult<Unit>? }
                // null stands for a load that has not finished yet
                .onStart { emit(null) }
        ) { option, executed ->
            Pair(option, executed)
        }
            .onEach { (option, executed) ->
                _reportState.value = when (option) {
                    is Some -> {
                        // A present report wins over any load outcome, including a failed load.
                        ReportState.LoadedSuccess(option.value)
                    }
                    is None -> {
                        // A null result (load still running) gives Loading. A failed result makes
                        // isSuccess false, so not() gives true and the state is Failed. A
                        // successful load that left the repository empty gives NotLoaded.
                        when (executed?.isSuccess?.not()) {
                            null -> ReportState.Loading
                            true -> ReportState.Failed
                            false -> ReportState.NotLoaded
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
