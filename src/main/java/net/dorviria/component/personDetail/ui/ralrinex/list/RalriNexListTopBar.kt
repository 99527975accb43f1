package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import ui.lambdas.RalriNexListCallbacks
import functional.ComposableContent3

/**
 * Top bar actions slot with one text button: a click goes to eventListener.onClickAdd, and the
 * label comes from RalriNexListScreenLambdas.
 */
class RalriNexListTopBar(
    private val eventListener: RalriNexListCallbacks
): ComposableContent3<RowScope> {
    @Composable
    override fun invoke(p1: RowScope) {

        TextButton(
            onClick = eventListener::onClickAdd,
            content = RalriNexListScreenLambdas.addMenuTextLambda
        )
    }
}
