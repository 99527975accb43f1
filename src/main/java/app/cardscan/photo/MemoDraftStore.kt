/*
 * Exposes a MemoDraftListStorage as a MemoDraftListHolder; each write, clear included, emits a
 * whole new list.
 */
package app.cardscan.photo

import app.card3.MemoDraftListHolder
import net.dorviria.domain.memo.MemoDraft

class MemoDraftStore(internal val storage: MemoDraftListStorage) :
    MemoDraftListHolder {
    override var memoDrafts: List<MemoDraft>
        get() = storage.value
        set(memoList) {
            storage.emit(memoList)
        }

    fun clear() {
        storage.emit(emptyList())
    }

    fun getMemo(index: Int): MemoDraft {
        // Throws IndexOutOfBoundsException when index is outside 0 until the current list size.
        return storage.value[index]
    }
}
