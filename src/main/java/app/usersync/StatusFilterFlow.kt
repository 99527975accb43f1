package app.usersync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFilterFlow<O>(
    private val source: Flow<O>,
    private val filter: PeriodicUserStatusSynchronizer,
) : Flow<O> {
    override suspend fun collect(collector: FlowCollector<O>) {
        // The login state is read again for each value, so values that arrive while logged out are
        // dropped, not held back.
        source.collect { O ->
            // Only pass values on while the user is logged in
            if (filter.loginStateRepositoryReader.accountManager.hasAccount()) {
                collector.emit(O)
            }
        }
    }
}
