/*
 * Turns a flow of MainState into a flow of just each state's showScreen value by passing every
 * source value through ScreenTypeMappingCollector.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenTypeFlow(
    private val flow: Flow<MainState>,
) : Flow<ScreenType?> {

    override suspend fun collect(collector: FlowCollector<ScreenType?>) {
        flow.collect(
            ScreenTypeMappingCollector(screenTypeFlow = collector),
        )
    }
}
