package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the screen to show from each emitted state.
internal class ScreenTypeMappingCollector(
    private val screenTypeFlow: FlowCollector<ScreenType?>,
) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        // A null showScreen is passed on too, so downstream also sees states without a screen.
        screenTypeFlow.emit(value.showScreen)
    }
}
