/*
 * Shows a Compose screen for choosing a template for a target person. The holder collects the view
 * model's uiState flow and passes each snapshot, along with the view model's eventHandler, to the
 * stateless screen. The screen builds one lazy list: an optional header, the target person, then
 * items that depend on the template list state. User actions go back through the listener: back, a
 * template click with its id, the help link in the empty view, and dismissal of the error dialog.
 * The empty view and the template row take plain click lambdas, not the listener.
 */
package app.ralrinex.template

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import compose.AppTypography
import compose.AppColors
import composable.bars.EightTopAppBar as AppTopAppBar
import composable.bars.ToolbarNavigation
import dialog.ConnectionErrorDialog
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateViewModel
import seltavo.RalriNexTargetPerson

@Composable
fun SelectRalriNexTemplateScreenHolder(viewModel: SelectRalriNexTemplateViewModel) {
    // collectAsState recomposes the holder each time the flow emits, so the screen is always drawn
    // from the latest state.
    val uiState = viewModel.uiState.collectAsState().value
    SelectRalriNexTemplateScreen(uiState, viewModel.eventHandler)
}

@Composable
fun SelectRalriNexTemplateScreen(
    state: SelectRalriNexTemplateViewState,
    callbacks: RalriNexTemplateSelectionListener
) {
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(R.string.shared_memo_templates_title),
                navigation = ToolbarNavigation(callbacks::onClickBack)
            )
        },
        backgroundColor = AppColors.white,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // This single-branch when acts as an if: the header item is added only while
            // isVisibleSelectTemplateHeader is true.
            when {
                state.isVisibleSelectTemplateHeader ->
                    item(content = SelectRalriNexTemplateComposables.headerItemLambda)
            }
            // The target person item is added in every list state, just after the optional header.
            item { RalriNexTargetPerson(modifier = Modifier.fillMaxWidth(), state.targetPerson) }
            when (val list = state.templateListState) {
                // Blank adds no items, so only the header and the person appear.
                SelectRalriNexTemplateViewState.TemplateListState.Blank -> {}
                is SelectRalriNexTemplateViewState.TemplateListState.ContentList -> {
                    when {
                        // An empty template list shows the empty view instead of the list. Its
                        // link reports onRalriNexHelpClicked rather than a template selection.
                        list.templates.isEmpty() -> {
                            item {
                                EmptyView {
                                    callbacks.onRalriNexHelpClicked()
                                }
                            }
                        }

                        else -> {
                            // The spacer comes before the rows only when at least one template
                            // exists. For example, three templates give one spacer and three rows.
                            item(content = SelectRalriNexTemplateComposables.spacerItemLambda)
                            items(list.templates) { template ->
                                RalriNexTemplateView(Modifier.fillMaxWidth(), template) {
                                    // Each row's lambda captures its own template, so a click
                                    // reports that row's templateId.
                                    callbacks.onTemplateClicked(template.templateId)
                                }
                            }
                        }
                    }
                }

                // While loading, the item from dividerItemLambda is the only thing below the
                // person.
                SelectRalriNexTemplateViewState.TemplateListState.Loading -> item(content = SelectRalriNexTemplateComposables.dividerItemLambda)
            }
        }

        // The dialog sits in the Scaffold content next to the list, so it can appear over any list
        // state. It stays until state.showErrorDialog becomes false.
        if (state.showErrorDialog) {
            ConnectionErrorDialog(callbacks::onDismissConnectionErrorDialog)
        }
    }
}

@Composable
fun EmptyView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_memo_share_no_template),
            contentDescription = null,
            modifier = Modifier.padding(top = 128.dp)
        )
        Text(
            text = stringResource(id = R.string.shared_memo_templates_no_template),
            modifier = Modifier.padding(top = 16.dp),
            style = AppTypography.message
        )
        // The order of modifiers matters here. The first 16dp padding lies outside the clickable
        // area, while the later 8dp padding is inside it and enlarges the touch target.
        Text(
            text = stringResource(id = R.string.shared_memo_templates_about),
            modifier = Modifier
                .padding(top = 16.dp)
                .clickable {
                    onClick()
                }
                .padding(8.dp),
            style = AppTypography.link
        )
    }
}

@Composable
fun RalriNexTemplateView(
    modifier: Modifier,
    item: SelectRalriNexTemplateViewState.RalriNexTemplate,
    onClick: () -> Unit
) {
    // Because clickable comes before padding(20.dp), the whole padded block, including its
    // margins, responds to taps.
    Column(
        modifier
            .clickable(onClick = onClick)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_memo_share),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Text(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.title
            )
        }

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // The separator is read from string resources through the current context on each
        // composition.
        val separator = LocalContext.current.getString(R.string.common_separator)

        // The questions are joined into one line with the separator, so ["Q1","Q2"] becomes Q1,
        // the separator, then Q2. An empty list gives empty text. The 32dp start inset equals the
        // 24dp icon plus the 8dp spacer, which lines the text up under the title.
        Text(
            text = item.questions.joinToString(separator),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 32.dp),
            style = AppTypography.caption
        )
    }
}
