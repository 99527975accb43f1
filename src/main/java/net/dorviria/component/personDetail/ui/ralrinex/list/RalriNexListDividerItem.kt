package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import functional.ComposableContent3
import seltavo.RalriNexTargetPerson
import seltavo.TargetPerson

/**
 * Lazy list item drawing RalriNexTargetPerson at full width from colors; the LazyItemScope
 * argument goes unused.
 */
class RalriNexListDividerItem(
    private val colors: TargetPerson
): ComposableContent3<LazyItemScope> {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        RalriNexTargetPerson(
            Modifier.fillMaxWidth(),
            colors
        )
    }
}
