/*
 * Compose dialog for picking a text or image memo type; a pick is forwarded through
 * StatusAndMemoActionFunction with kind 2, and dismissal goes to the listener's onCancel.
 */
package app.memo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dispatch.StatusAndMemoActionFunction
import dialog.EightSelectDialog
import net.dorviria.R
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectListener
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel

/**
 * Takes the listener from the view model, so a dismiss request without a pick ends in that
 * listener's onCancel.
 */
@Composable
fun MemoTypeSelectDialogHolder(
    viewModel: MemoTypeSelectViewModel,
) {
    val listener = viewModel.listener
    MemoTypeSelectDialog(
        listener = listener,
        onDismiss = listener::onCancel,
    )
}

/**
 * A new StatusAndMemoActionFunction is built on every pick and invoked at once with the value the
 * dialog reports.
 */
@Composable
fun MemoTypeSelectDialog(
    listener: MemoTypeSelectListener,
    onDismiss: () -> Unit,
) {
    // Items are listed text first, then image; keep this order in step with how
    // StatusAndMemoActionFunction (kind 2) reads a selection.
    EightSelectDialog(
        onDismissRequest = onDismiss,
        title = null,
        texts = listOf(
            stringResource(id = R.string.peaple_detail_memo_type_text),
            stringResource(id = R.string.peaple_detail_memo_type_image),
        ),
        listener = { StatusAndMemoActionFunction(listener, 2)(it) },
    )
}
