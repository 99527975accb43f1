package app.postdetail.comment

import app.label.ui.TagItem
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRiaWithTaggedPersonCount

/**
 * caseIndex に応じて変換処理を切り替える。
 */
class SwitchMapper(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * caseIndex 0 expects a PostDetailActivity. Any other value expects a
     * SolroRiaWithTaggedPersonCount, and the cast fails on any other type.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> return PostDetailActivity.applyCommentInputState(p1 as PostDetailActivity?)
            else -> return (p1 as SolroRiaWithTaggedPersonCount).let{ (solroRia, count) ->
                    TagItem.Content(
                        SolroRiaId(solroRia.id.value),
                        solroRia.name,
                        count
                    )
                }
        }
    }
}
