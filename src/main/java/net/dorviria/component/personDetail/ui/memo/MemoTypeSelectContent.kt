/*
 * Wraps MemoTypeSelectDialogHolder, bound to the fragment's view model, as a composable lambda.
 */
package net.dorviria.component.personDetail.ui.memo

import androidx.compose.runtime.Composable
import app.memo.ui.MemoTypeSelectDialogHolder

fun MemoTypeSelectContent(
    fragment: MemoTypeSelectFragment,
): @Composable () -> Unit = {
    MemoTypeSelectDialogHolder(
        viewModel = fragment.viewModel
    )
}
