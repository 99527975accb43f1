/*
 * Exposes tab changes as position-and-kind pairs. Each collection subscribes to the main state and
 * runs every state through TabSelectionCollector.
 */
package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import navigation.MainTabKind
import kotlinx.coroutines.flow.StateFlow

/** MainState のタブ変化をインデックスと MainTabKind のペアとして流す Flow */
class TabSelectionFlow(
    private val source: StateFlow<MainState>
) : Flow<Pair<Int, MainTabKind>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, MainTabKind>>) {
        // Collection lasts as long as the source's collection does, and every state emission
        // produces one pair downstream.
        source.collect(TabSelectionCollector(collector))
    }
}
