/*
 * Share-setting list rows: the share switch with card count, and tag names.
 */
package app.uploadcard.sharesetting

sealed interface ShareSettingItem {
    data class SwitchItem(val shareState: Boolean, val cardCount: Int) : ShareSettingItem
    data class TagItem(val tags: ArrayList<String>) : ShareSettingItem
}
