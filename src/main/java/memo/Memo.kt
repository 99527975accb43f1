/*
 * A person's memo, holding its text, last update time and attached image memos.
 */
package memo

import java.util.Date
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId

data class Memo(
        val memoId: MemoId,
        val personId: PersonId,
        val updatedAt: Date,
        val text: String,
        val imageMemos: List<ImageMemo>
)
