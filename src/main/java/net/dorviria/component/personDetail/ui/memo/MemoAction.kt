/*
 * Declares the closed set of memo-screen actions; only PremiumPromote carries data, an optional
 * promotion URL.
 */
package net.dorviria.component.personDetail.ui.memo

sealed interface MemoAction {
    data object MemoList: MemoAction
    data object Close: MemoAction
    data object CreateRalriNex: MemoAction
    data object EditMemo: MemoAction
    data object SelectImage: MemoAction
    data class PremiumPromote(val promotionUrl: String?): MemoAction
}
