/*
 * Exposes the dialog type held in the main state as a flow. Each collection subscribes to the
 * source and passes every state through DialogTypeMapper.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** MainState のダイアログ種別を DialogType として流す Flow */
class DialogTypeFlow(private val source: StateFlow<MainState>) : Flow<DialogType?> {
    override suspend fun collect(collector: FlowCollector<DialogType?>) {
        source.collect(DialogTypeMapper(collector))
    }
}
