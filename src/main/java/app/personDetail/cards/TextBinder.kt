/*
 * Stateless binder that hands a department-and-title item's value to DepartmentAndTitleTextBinder
 * for the label.
 */
package app.personDetail.cards

import app.departmentandtitle.DepartmentAndTitleTextBinder
import app.persondetail.CardDetailItem

object TextBinder {
    fun bind(viewHolder: TitleViewHolder, item: CardDetailItem.DepartmentAndTitle) {
        DepartmentAndTitleTextBinder.bind(viewHolder.label, item.value)
    }
}
