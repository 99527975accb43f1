/*
 * Removes one draft from the store's current list.
 */
package app.image2

import java.util.concurrent.Callable
import net.dorviria.domain.memo.MemoDraft

class RemoveMemoDraftCallable(
    val useCase: MemoDraftSaveUseCase,
    val memoDraft: MemoDraft
) : Callable<Unit> {

    override fun call() {
        val memoDraftStore = useCase.repository
        val storage = memoDraftStore.storage
        val value: Iterable<MemoDraft> = storage.value
        // Drops every entry equal to memoDraft, so all duplicates go. With no match, the same
        // items are emitted again.
        val remaining = value.filter { it != memoDraft }
        storage.emit(remaining)
    }
}
