/*
 * Supplies the top app bar's action row as a single text button that forwards taps to
 * onClickDelete.
 */
package app.personDetail.ralriNex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import functional.ComposableContent3

class EditRalriNexTopAppBarContent(private val viewModel: EditRalriNexCallbacks) : ComposableContent3<RowScope> {
    @Composable
    override fun invoke(scope: RowScope) {
        // The scope is unused; the button's label comes from the shared deleteButtonLambda.
        TextButton(onClick = viewModel::onClickDelete, content = RalriNexComposables.deleteButtonLambda)
    }
}
