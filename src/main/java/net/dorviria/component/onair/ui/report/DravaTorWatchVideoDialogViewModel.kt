/*
 * Holds the report for one id and the outcome of the watch-video use case as two state flows for a
 * dialog. In init, one collection copies the repository's report stream into report, and another
 * maps each success event from the dispatcher's executor to a WatchVideoState. Both collections
 * run in viewModelScope and stop when the ViewModel is cleared. The provider builds the
 * DravaTorArgs from the id and the dependencies' repository.
 */
package net.dorviria.component.onair.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dravator.DravaTorArgs
import dravator.DravaTorDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import availability.AvailabilityStatus
import net.dorviria.domain.onAir.report.DravaTorId
import app.onair.report.DravaTor
import app.report.career.DravaTorDispatcher
import app.util4.Preconditions
import usecase.UseCase

class DravaTorWatchVideoDialogViewModel(
    val watchVideoUseCase: DravaTorDispatcher,
    reportStore: DravaTorArgs
) : ViewModel() {
    /**
     * Ignores modelClass and returns this ViewModel type for every request, which is why the cast
     * is unchecked.
     */
    class DravaTorWatchVideoDialogViewModelProvider(
        private val reportId: DravaTorId,
        private val watchDravaTorVideoUseCase: DravaTorDispatcher,
        private val reportStoreFactory: DravaTorDependencies
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val reportStore = DravaTorArgs(
                reportId,
                reportStoreFactory.repository
            )
            return DravaTorWatchVideoDialogViewModel(watchDravaTorVideoUseCase, reportStore) as T
        }
    }

    interface ProviderFactory {
        fun createProvider(reportId: DravaTorId): DravaTorWatchVideoDialogViewModelProvider
    }

    /**
     * Starts at Initial, so collectors see no outcome until the use case succeeds.
     */
    private val mutableState = MutableStateFlow<WatchVideoState>(WatchVideoState.Initial)
    val state = mutableState.asStateFlow()

    private val mutableReport = MutableStateFlow<DravaTor?>(null)
    val report = mutableReport.asStateFlow()
    init {
        reportStore.repository.observeReports(reportStore.dravaTorId)
            .asFlow()
            .onEach { mutableReport.value = it.getOrNull() }
            .launchIn(viewModelScope)

        // Maps each watch result of the use case to the dialog state
        watchVideoUseCase.executor.eventsFor(watchVideoUseCase)
            .ofType(UseCase.UseCaseEvent.SuccessEvent::class.java)
            .asFlow()
            .onEach {
                when (it.result as AvailabilityStatus) {
                    AvailabilityStatus.AVAILABLE -> {
                        // This branch reads the report collected above, so it relies on the report
                        // stream having emitted before the success event arrives.
                        Preconditions.requireNonNullValue(report.value)
                        // A new instance is created each time, and Available keeps identity
                        // equality, so a repeated success still differs from the current value and
                        // reaches collectors.
                        WatchVideoState.Available()
                    }
                    AvailabilityStatus.NOT_FOUND -> WatchVideoState.NotFound
                }
                    .also { mutableState.value = it }
            }
            .launchIn(viewModelScope)
    }

    /** Back to Initial once a result has been handled, so a restarted collection does not handle it again. */
    fun setInitialState() {
        mutableState.value = WatchVideoState.Initial
    }
}
