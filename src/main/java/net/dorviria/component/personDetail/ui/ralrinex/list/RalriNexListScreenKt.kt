/*
 * Draws the list screen for one target person from a view state and forwards every user action to
 * a callbacks object without changing state itself. The holder collects the view model's state and
 * hands it, with the view model's listener, to the stateless screen. The screen picks one body
 * from the list state, and a Content with no items counts as empty. Each body starts with the
 * target person header, so the person stays visible while loading, when blank, and when empty.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import compose.AppTypography
import compose.EightColors
import dialog.ConnectionErrorDialog
import ui.lambdas.RalriNexListCallbacks
import net.dorviria.R
import net.dorviria.domain.ralrinex.RalriNexId
import seltavo.RalriNexProgress
import seltavo.RalriNexTargetPerson
import seltavo.TargetPerson

@Composable
internal fun RalriNexListScreenHolder(
    viewModel: RalriNexListViewModel,
) {
    // collectAsState makes the holder recompose on every new emission, and .value reads the
    // current snapshot for this composition.
    val viewState = viewModel.state.collectAsState().value

    // The screen takes only plain state and callbacks, so it can be driven without a view model.
    RalriNexLisScreen(
        viewState = viewState,
        callbacks = viewModel.listener,
    )
}

@Composable
internal fun RalriNexLisScreen(
    viewState: RalriNexListViewState,
    callbacks: RalriNexListCallbacks,
) {
    Scaffold(
        topBar = {
            EightTopAppBar(
                title = stringResource(R.string.shared_memo_list_title),
                navigation = ToolbarNavigation(callbacks::onClickBack),
                actions = {
                    TextButton(onClick = callbacks::onClickAdd) {
                        Text(text = stringResource(R.string.shared_memo_list_add))
                    }
                },
            )
        },
        backgroundColor = EightColors.lightRed,
    ) { innerPadding ->
        val contentModifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
        val targetPerson = viewState.targetPerson
        // Blank and Loading are matched as single values by equality, while Content is matched by
        // type because it carries the items.
        when (val state = viewState.ralriNexListState) {
            RalriNexListViewState.RalriNexListState.Blank -> Blank(
                targetPerson = targetPerson,
                modifier = contentModifier,
            )
            RalriNexListViewState.RalriNexListState.Loading -> Loading(
                targetPerson = targetPerson,
                modifier = contentModifier,
            )
            is RalriNexListViewState.RalriNexListState.Content -> if (state.items.isEmpty()) {
                Empty(
                    targetPerson = targetPerson,
                    onClickAboutRalriNex = callbacks::onClickAboutRalriNex,
                    modifier = contentModifier,
                )
            } else {
                Content(
                    targetPerson = targetPerson,
                    state = state,
                    onItemSelected = callbacks::onClickEditRalriNex,
                    modifier = contentModifier,
                )
            }
        }
    }

    // The dialog is drawn outside the Scaffold, so it overlays whichever list state is showing;
    // confirming it goes to onDismissConnectionErrorDialog, which has to clear isShowErrorDialog or
    // the dialog stays open.
    if (viewState.isShowErrorDialog) {
        ConnectionErrorDialog(
            onDismiss = callbacks::onDismissConnectionErrorDialog,
        )
    }
}

@Composable
internal fun Empty(
    modifier: Modifier,
    targetPerson: TargetPerson?,
    onClickAboutRalriNex: () -> Unit,
) {
    Column(
        modifier = modifier.background(EightColors.emptyBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RalriNexTargetPerson(Modifier.fillMaxWidth(), targetPerson)
        // The fixed 129dp gap pushes the icon and message well below the header, and does not
        // depend on the screen height.
        Spacer(Modifier.height(129.dp))
        // A null contentDescription means accessibility services treat the icon as decorative, so
        // the text below carries the meaning.
        Image(
            painter = painterResource(R.drawable.icon_memo_share_no_template),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.shared_memo_list_no_shared_memos),
            style = AppTypography.body,
        )
        Spacer(Modifier.height(16.dp))
        TextButton(onClick = { onClickAboutRalriNex() }) {
            Text(text = stringResource(R.string.shared_memo_list_about_shared_memo))
        }
    }
}

@Composable
internal fun Loading(
    modifier: Modifier,
    targetPerson: TargetPerson?,
) {
    Column(modifier = modifier) {
        RalriNexTargetPerson(Modifier.fillMaxWidth(), targetPerson)
        // weight(1f), from the Column scope, gives the progress indicator all the height left
        // under the header.
        RalriNexProgress(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

@Composable
internal fun Blank(
    modifier: Modifier,
    targetPerson: TargetPerson?,
) {
    // Blank shows only the header, with no progress indicator or message.
    Column(modifier = modifier) {
        RalriNexTargetPerson(Modifier.fillMaxWidth(), targetPerson)
    }
}

@Composable
internal fun Content(
    modifier: Modifier,
    targetPerson: TargetPerson?,
    state: RalriNexListViewState.RalriNexListState.Content,
    onItemSelected: (RalriNexId) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // The header is the first lazy item, so here it scrolls away with the rows instead of
        // staying fixed as in the Column-based bodies.
        item {
            RalriNexTargetPerson(Modifier.fillMaxWidth(), targetPerson)
        }
        // No key is given, so rows are identified by position, and the same onItemSelected
        // callback is passed to every row, which supplies the RalriNexId to it.
        items(state.items) { ralriNex ->
            RalriNex(
                item = ralriNex,
                onClickEdit = onItemSelected,
            )
        }
    }
}
