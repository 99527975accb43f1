/*
 * Shows the main screen's dialogs, driven by the dialog field of the view model's UI state.
 * MainDialogScreenHolder collects that state, wraps the result in EightTheme and hands the dialog
 * type, together with the view model's callbacks, to MainDialogScreen, which picks what to render.
 * Only the store review prompt draws anything. The review dialog sends its close icon and its own
 * dismissal to one callback and its button to another.
 */
package app.mainroot

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import composable.button.primaryL
import compose.AppTypography
import compose.EightColors
import compose.EightTheme
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.DialogType
import net.dorviria.component.main.ui.main.root.MainViewModel

@Composable
fun MainDialogScreen(
    type: DialogType?,
    callbacks: MainDialogScreenCallbacks
) {
    // A null type or any other DialogType subtype falls to else and draws nothing, so clearing the
    // dialog in state removes it on the next recomposition.
    when (type) {
        is DialogType.StoreReviewPrompt -> {
            StoreReviewPromptDialog(
                onDismissRequest = callbacks.onDismissRequest,
                onStoreReviewPromptDialogReviewButtonClicked = callbacks.onStoreReviewPromptDialogReviewButtonClicked
            )
        }
        else -> Unit
    }
}

@Composable
fun MainDialogScreenHolder(viewModel: MainViewModel) {
    // collectAsState subscribes to uiState, so any change to the dialog field recomposes this
    // holder and passes the new type down.
    val dialogType = viewModel.uiState.collectAsState().value.dialog

    EightTheme {
        MainDialogScreen(
            type = dialogType,
            callbacks = viewModel.dialogScreenCallbacks
        )
    }
}

@Composable
fun StoreReviewPromptDialog(
    onDismissRequest: () -> Unit,
    onStoreReviewPromptDialogReviewButtonClicked: () -> Unit
) {
    // With default properties, Dialog calls onDismissRequest on back press or a tap outside the
    // surface, the same callback as the close icon, so all three ways out end identically.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = EightColors.white,
        ) {
            // The Box lets the close icon align to the top end, layered over the column. The
            // icon's click lambda is remembered with onDismissRequest as its key, so it is rebuilt
            // only when that callback changes.
            Box(contentAlignment = Alignment.TopStart) {
                // Close button
                Image(
                    painter = painterResource(R.drawable.icon_close_medium_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = 6.dp)
                        .clickable(onClick = remember(onDismissRequest) { { onDismissRequest() } })
                )

                // The button only invokes the review callback and never onDismissRequest, so
                // whether the dialog closes after a review depends on how that callback updates
                // the dialog state.
                Column(
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 24.dp, start = 24.dp, end = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Illustration Image
                    Image(
                        painter = painterResource(R.drawable.im_store_review_prompt_illustration),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                    )

                    // Description Text
                    Text(
                        text = stringResource(R.string.store_review_prompt_dialog_description),
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth(),
                        style = AppTypography.body
                    )

                    // Submit Button
                    primaryL(
                        text = stringResource(R.string.store_review_prompt_dialog_submit),
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        onClick = onStoreReviewPromptDialogReviewButtonClicked
                    )
                }
            }
        }
    }
}
