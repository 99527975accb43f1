package net.dorviria.component.main.ui.main.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import navigation.MainTabKind
import ye.s1_2

/** MainState のタブ変化をインデックスと MainTabKind のペアとして流す Flow */
class TabSelectionFlow(
    private val source: s1_2<MainState>
) : Flow<Pair<Int, MainTabKind>> {
    /**
     * Every MainState that source emits becomes exactly one (index, tab) pair; nothing is filtered
     * out.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, MainTabKind>>) {
        source.collect(TabSelectionCollector(collector))
    }
}
