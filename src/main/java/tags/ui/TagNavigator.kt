/*
 * Navigation actions for creating a tag and opening a tag's detail or menu.
 */
package tags.ui

import app.label.ui.LabelListItem

interface TagNavigator {
    fun createMyTag()
    fun openTagDetail(tag: LabelListItem.LabelListItemContent)
    fun openTagMenu(tag: LabelListItem.LabelListItemContent)
}
