/*
 * Person list item data that also carries an enabled flag.
 */
package app.person2

interface ToggleableItem : PersonListItem.PersonListItemData {
    val isEnabled: Boolean
}
