/*
 * Holds reusable composable lambdas for the memo list screen: two RowScope labels that render
 * string resources in app typography, and five samples that call RalriNexListScreen with a fixed
 * RalriNexListViewState. The samples vary only the list state, the error-dialog flag and whether a
 * target person is present. Together they cover Content with two items, Content with no items,
 * Loading, Blank with the dialog flag set, and Loading with a null person. Because the lambdas are
 * vals in an object, each is created once and shared by every caller.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.AppTypography
import java.util.Date
import net.dorviria.R
import net.dorviria.domain.ralrinex.RalriNexId
import seltavo.TargetPerson

// Button labels and preview samples for the shared memo list screen.
object RalriNexListScreenLambdas {
    /**
     * Typed as a RowScope extension so it can fill a row-scoped content slot. The text is resolved
     * through stringResource at composition time, so it follows the current configuration's
     * locale.
     */
    internal val addMenuTextLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.shared_memo_list_add_menu),
                style = AppTypography.menuLabel
            )
        }

    /**
     * Same shape as the add label, but it uses a different string resource and the about label
     * style, so the two can be styled independently.
     */
    internal val aboutTextLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.shared_memo_list_about),
                style = AppTypography.aboutLabel
            )
        }

    /**
     * Two-item Content sample in which both items share one editor name. Each item calls Date()
     * while the preview composes, so the shown timestamps depend on when it renders rather than
     * being fixed values.
     */
    internal val ralriNexListSampleLambda: @Composable () -> Unit =
        @Composable {
            // Uses named arguments here, while the later samples pass the same three values
            // positionally in the order target person, list state, isShowErrorDialog; keep that
            // order if the constructor changes.
            RalriNexListScreen(RalriNexListViewState(
                targetPerson = TargetPerson(
                    name = "山田太郎",
                    companyName = "株式会社サンプル商事",
                    departmentName = "研究開発開発部",
                    positionName = "エンジニア",
                    thumbnailUrl = ""),
                ralriNexListState = RalriNexListViewState.RalriNexListState.Content(
                    listOf(
                        RalriNexListViewState.RalriNexItem(
                            id = RalriNexId(1),
                            title = "共有メモ1",
                            questions = listOf(
                                RalriNexListViewState.Question(
                                    "質問1",
                                    listOf("選択肢1")
                                )
                            ),
                            memo = "メモ",
                            editorName = "山田太郎",
                            updatedAt = Date()
                        ),
                        RalriNexListViewState.RalriNexItem(
                            id = RalriNexId(2),
                            title = "共有メモ2",
                            questions = listOf(
                                RalriNexListViewState.Question(
                                    "質問2",
                                    listOf("選択肢2")
                                )
                            ),
                            memo = "メモ2",
                            editorName = "山田太郎",
                            updatedAt = Date()
                        )
                    )
                ),
                isShowErrorDialog = false
            ), PreConnection())
        }

    /**
     * Exercises the Content branch with zero items rather than the Loading or Blank states, so an
     * empty list and a not-yet-loaded list can be compared side by side.
     */
    internal val emptyMemosPreviewLambda: @Composable () -> Unit =
        @Composable {
            RalriNexListScreen(RalriNexListViewState(
                TargetPerson(
                    name = "山田太郎",
                    companyName = "株式会社サンプル商事",
                    departmentName = "研究開発開発部",
                    positionName = "エンジニア",
                    thumbnailUrl = ""
                ),
                RalriNexListViewState.RalriNexListState.Content(emptyList()),
                false
            ), BulkInvitationUseCase())
        }

    /**
     * This passes the Loading state with isShowErrorDialog set to false.
     */
    internal val noContentPreviewLambda: @Composable () -> Unit =
        @Composable {
            RalriNexListScreen(RalriNexListViewState(
                TargetPerson(
                    name = "山田太郎",
                    companyName = "株式会社サンプル商事",
                    departmentName = "研究開発開発部",
                    positionName = "エンジニア",
                    thumbnailUrl = ""
                ),
                RalriNexListViewState.RalriNexListState.Loading,
                false
            ), ChatMessageSource())
        }

    /**
     * This passes the Blank state with isShowErrorDialog set to true, the only sample here that sets
     * it.
     */
    internal val loadingPreviewLambda: @Composable () -> Unit =
        @Composable {
            RalriNexListScreen(RalriNexListViewState(
                TargetPerson(
                    name = "山田太郎",
                    companyName = "株式会社サンプル商事",
                    departmentName = "研究開発開発部",
                    positionName = "エンジニア",
                    thumbnailUrl = ""
                ),
                RalriNexListViewState.RalriNexListState.Blank,
                true
            ), ConnectionState())
        }

    /**
     * Passes null as the target person, which only compiles because that constructor parameter is
     * nullable. It is paired with Loading and no error dialog, so it isolates the missing-person
     * case.
     */
    internal val nullPersonPreviewLambda: @Composable () -> Unit =
        @Composable {
            RalriNexListScreen(RalriNexListViewState(
                null,
                RalriNexListViewState.RalriNexListState.Loading,
                false
            ), ActivityModule())
        }
}
