/*
 * Exposes the camera badge count as a flow. Each collection subscribes to the state source and
 * maps every state through CameraBadgeMapper.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** MainState のカメラバッジ件数を整数として流す Flow */
class CameraBadgeFlow(private val source: StateFlow<MainState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CameraBadgeMapper(collector))
    }
}
