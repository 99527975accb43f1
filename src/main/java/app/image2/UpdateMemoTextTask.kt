/*
 * Rewrites one memo draft's text while keeping its id and image memos. The store's draft list is
 * replaced with a new list in which only the draft at position index changes.
 */
package app.image2

import java.util.concurrent.Callable
import net.dorviria.domain.memo.MemoDraft

class UpdateMemoTextTask(
        private val repository: MemoTextUpdateUseCase,
        private val index: Int,
        private val text: String) : Callable<Unit> {
    override fun call() {
        val memo = repository.repository.getMemo(index)
        val updated = MemoDraft(memo.id, text, memo.imageMemos)
        val store = repository.repository
        store.memoDrafts = store.memoDrafts.mapIndexed { position, draft -> if (position == index) updated else draft }
    }
}
