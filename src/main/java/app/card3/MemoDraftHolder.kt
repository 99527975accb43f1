package app.card3

import net.dorviria.domain.memo.MemoDraft

/**
 * メモドラフトのデータを保持するためのインターフェース
 */
interface MemoDraftHolder {
    /**
     * get has a non-null return, so a draft must be available beforehand.
     */
    fun set(memoDraft: MemoDraft)

    fun get(): MemoDraft

    /** The draft as a property: reads through get, writes through set. */
    var memoDraft: MemoDraft
        get() = get()
        set(value) = set(value)
}
