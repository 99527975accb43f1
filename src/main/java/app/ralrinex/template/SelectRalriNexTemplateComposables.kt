/*
 * Provides the composable lambdas for the template selection list and its previews. The three
 * LazyItemScope lambdas draw a white section header, an 8dp gap and a full-width RalriNexProgress
 * row as separate lazy list items. The preview lambdas render SelectRalriNexTemplateScreen with
 * fixed sample data, or EmptyView with a click action that does nothing. Because these are vals on
 * an object, each lambda is created once and the same instance is shared by every caller.
 */
package app.ralrinex.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTypography
import net.dorviria.R
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import seltavo.RalriNexProgress
import seltavo.TargetPerson

internal object SelectRalriNexTemplateComposables {

    /**
     * The header text is resolved from string resources at composition time. Padding comes after
     * background in the modifier chain, so the white fill also covers the 20dp and 16dp padded
     * area.
     */
    val headerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.shared_memo_select_template_header),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.white)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            style = AppTypography.sectionHeader
        )
    }

    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Emits a full-width RalriNexProgress as its own list item.
     */
    val dividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        RalriNexProgress(
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Builds a sample person and three templates, then shows the full screen with a
     * NoOpSelectionListener, so taps in the preview have no effect.
     */
    val screenPreviewLambda = @Composable {
        val sampleTargetPerson = TargetPerson(
            name = "山田太郎",
            companyName = "株式会社サンプル",
            department = "開発部",
            title = "エンジニア",
            cardImage = "https://example.com/image.jpg",
        )
        // The second template has a long title and twelve questions, which gives the preview one
        // long case beside two short entries of three questions each.
        val templateListState = SelectRalriNexTemplateViewState.TemplateListState.ContentList(
            templates = listOf(
                SelectRalriNexTemplateViewState.RalriNexTemplate(
                    templateId = RalriNexTemplateId(1L),
                    title = "共有メモテンプレート1",
                    questions = listOf("質問1", "質問2", "質問3")
                ),
                SelectRalriNexTemplateViewState.RalriNexTemplate(
                    templateId = RalriNexTemplateId(2L),
                    title = "共有メモテンプレートちょっと長い長い長い長い長いタイトルをつけます",
                    questions = listOf(
                        "質問1",
                        "質問2",
                        "質問3",
                        "質問4",
                        "質問5",
                        "質問6",
                        "質問7",
                        "質問8",
                        "質問9",
                        "質問10",
                        "質問11",
                        "質問12"
                    )
                ),
                SelectRalriNexTemplateViewState.RalriNexTemplate(
                    templateId = RalriNexTemplateId(3L),
                    title = "共有メモテンプレート3",
                    questions = listOf("質問1", "質問2", "質問3")
                )
            )
        )
        SelectRalriNexTemplateScreen(
            state = SelectRalriNexTemplateViewState(
                isVisibleSelectTemplateHeader = true,
                templateListState = templateListState,
                targetPerson = sampleTargetPerson,
                showErrorDialog = false
            ),
            callbacks = NoOpSelectionListener()
        )
    }

    val dialogPreviewLambda = @Composable {
        // remember keeps the same empty lambda across recompositions, so EmptyView always receives
        // an identical click callback.
        val onClick = remember { {} }
        EmptyView(Modifier, onClick)
    }
}
