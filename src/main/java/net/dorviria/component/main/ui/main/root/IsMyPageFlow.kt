/*
 * Exposes whether the current tab is the my page tab as a flow. Each collection subscribes to the
 * state and passes it through IsMyPageMapper.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** MainState の「現在のタブがマイページか否か」を Boolean として流す Flow */
class IsMyPageFlow(private val source: StateFlow<MainState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsMyPageMapper(collector))
    }
}
