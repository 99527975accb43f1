/*
 * Forwards each state's dialog field downstream, and null values pass through unchanged.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector

/** MainState からダイアログ種別を抽出して下流に転送する Collector */
class DialogTypeMapper(private val downstream: FlowCollector<DialogType?>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        downstream.emit(value.dialog)
    }
}
