/*
 * Forwards each state's camera badge count downstream. Equal counts can repeat when other state
 * fields change.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector

/** MainState からカメラバッジ件数を抽出して下流に転送する Collector */
class CameraBadgeMapper(private val downstream: FlowCollector<Int>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        downstream.emit(value.cameraBadgeCount)
    }
}
