/*
 * Contract for holding memo drafts alongside a shared date and label ids, with add and clear
 * operations.
 */
package app.card3

import java.util.Date
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft

interface MemoDraftStore {
    val draft: MemoDraft
    fun addDraft(draft: MemoDraft)
    fun clear()

    var date: Date
    var labelIds: List<LabelId>
    var drafts: List<MemoDraft>
}
