/*
 * Emits true only when the state's current tab is MY_PAGE. Every other tab gives false, and
 * repeated values are possible.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector
import navigation.MainTabKind

/** MainState から「現在のタブがマイページか否か」を抽出して下流に転送する Collector */
class IsMyPageMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        downstream.emit(value.currentTab == MainTabKind.MY_PAGE)
    }
}
