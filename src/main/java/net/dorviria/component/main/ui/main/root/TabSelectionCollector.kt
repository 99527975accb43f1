/*
 * Turns each main state into a pair of the current tab's position in tabList and its kind. This
 * pair matches the parameter of applyBottomTab.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import navigation.MainTabKind

/** MainState のタブ変化をインデックスと MainTabKind のペアに変換する Collector */
class TabSelectionCollector(
    private val downstream: FlowCollector<Pair<Int, MainTabKind>>
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        val tab = value.currentTab
        // indexOfFirst gives -1 when no entry in tabList has the current kind. If the tab is
        // missing, the emitted pair is (-1, tab).
        val index = value.tabList.indexOfFirst { it.kind == tab }
        downstream.emit(index to tab)
    }
}
