/*
 * Exposes a readable and writable list of memo drafts.
 */
package app.card3

import net.dorviria.domain.memo.MemoDraft

/**
 * メモドラフトのリストを保持するためのインターフェース
 */
interface MemoDraftListHolder {
    var memoDrafts: List<MemoDraft>
}
