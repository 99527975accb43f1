/*
 * Lets MemoDraftHolder callers read and replace the draft in MemoDraftStorage. clear writes a
 * default MemoDraft(), which also reaches the storage's observers.
 */
package app.cardscan.photo

import app.card3.MemoDraftHolder
import net.dorviria.domain.memo.MemoDraft

class MemoDraftStoreAdapter(
    val storage: MemoDraftStorage,
) : MemoDraftHolder {

    override fun set(memo: MemoDraft) {
        storage.emit(memo)
    }

    fun clear() {
        storage.emit(MemoDraft())
    }

    override fun get(): MemoDraft {
        return storage.value
    }
}
