package app.person2

/**
 * List item data that also exposes whether it is enabled.
 */
interface ToggleableItem : PersonListItemData {
    val isEnabled: Boolean
}
