/*
 * Builds share-setting rows: an empty list when not enabled, otherwise the switch row plus, while
 * sharing is on, a row of tag names.
 */
package app.uploadcard.sharesetting

import solroria.SolroRia

/**
 * [ShareSettingItem]を結合し、リストを作成するクラス。
 */
class ShareSettingsCombiner : suspend (
    Boolean,
    List<SolroRia>,
    Int?,
    Boolean
) -> List<ShareSettingItem> {

    override suspend fun invoke(
        shareState: Boolean,
        tags: List<SolroRia>,
        cardCount: Int?,
        enabled: Boolean
    ): List<ShareSettingItem> {
        return if (enabled) {
            // 共有がオンのときのみタグ項目を追加する
            val switchItem = ShareSettingItem.SwitchItem(shareState, cardCount!!)
            val tagItem = if (shareState) ShareSettingItem.TagItem(ArrayList(tags.map { it.name })) else null
            listOfNotNull(switchItem, tagItem)
        } else {
            emptyList()
        }
    }
}
