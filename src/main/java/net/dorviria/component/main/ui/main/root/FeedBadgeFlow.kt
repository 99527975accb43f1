/*
 * Exposes the feed badge visibility flag as a flow. Each collection subscribes to the main state
 * and passes every state through FeedBadgeMapper.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** MainState のフィードバッジ表示フラグを Boolean として流す Flow */
class FeedBadgeFlow(private val source: StateFlow<MainState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FeedBadgeMapper(collector))
    }
}
