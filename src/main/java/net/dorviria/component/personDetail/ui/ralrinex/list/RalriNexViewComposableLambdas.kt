/*
 * Provides composable lambdas for a single memo item: two samples that build a RalriNexItem and
 * pass it to ralriNex, and an edit icon. The first sample fills the questions with a long prompt,
 * a single answer and a three-answer list, plus a two-line note. The second covers edge input: a
 * question with no answers, one whose only answer is an empty string, and an empty note. Both pass
 * a remembered callback that ignores the id it receives.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import java.util.Date
import net.dorviria.R
import net.dorviria.domain.ralrinex.RalriNexId

// Edit icon and preview samples for a single shared memo; previews use a no-op edit callback.
object RalriNexViewComposableLambdas {
    internal val ralriNexViewPreviewLambda: @Composable () -> Unit =
        @Composable {
            // remember keeps one no-op onEditClick instance across recompositions instead of
            // handing ralriNex a new lambda each time.
            RalriNexListViewState.RalriNexItem(
                id = RalriNexId(value = 1L),
                title = "燕三条ものづくりメッセ2023",
                questions = listOf(
                    RalriNexListViewState.Question(
                        "どのメーカーについての話をしたかどのメーカーについての話をしたか",
                        listOf("C社の□□□について")
                    ),
                    RalriNexListViewState.Question("受注確度", listOf("B")),
                    RalriNexListViewState.Question(
                        "どの商品の話をしましたか",
                        listOf("スマートフォン", "タブレット", "パソコン")
                    )
                ),
                note = "・〜〜に課題があり、□□□に関心あり\n" +
                        "・意思決定までのスピードが遅そう。今年中に検討したいくらいの温度感だったので、資料を送って説明したいですね。",
                lastUpdatedUserName = "佐藤花子",
                lastUpdatedDate = Date()
            ).let { item ->
                ralriNex(item = item, onEditClick = remember { { _: RalriNexId -> } })
            }
        }

    /**
     * Keeps the same id, title and user name as the full sample, so the two differ only in their
     * questions and note.
     */
    internal val ralriNexViewEmptyTextLambda: @Composable () -> Unit =
        @Composable {
            RalriNexListViewState.RalriNexItem(
                id = RalriNexId(value = 1L),
                title = "燕三条ものづくりメッセ2023",
                questions = listOf(
                    RalriNexListViewState.Question("リストが空の場合", emptyList()),
                    RalriNexListViewState.Question("リストに空文字のみの場合", listOf(""))
                ),
                note = "",
                lastUpdatedUserName = "佐藤花子",
                lastUpdatedDate = Date()
            ).let { item ->
                ralriNex(item = item, onEditClick = remember { { _: RalriNexId -> } })
            }
        }

    /**
     * With contentDescription null, accessibility services treat the icon as decorative. The 21 dp
     * size and the blue tint are fixed here and are not set by the caller.
     */
    internal val editIconLambda: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.icon_edit),
                contentDescription = null,
                modifier = Modifier.size(21.dp),
                tint = AppColors.blue
            )
        }
}
