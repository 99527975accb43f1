/*
 * Forwards each state's feed badge flag downstream. Equal flags can repeat when other state fields
 * change.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector

/** MainState からフィードバッジの表示フラグを抽出して下流に転送する Collector */
class FeedBadgeMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        downstream.emit(value.showFeedBadge)
    }
}
