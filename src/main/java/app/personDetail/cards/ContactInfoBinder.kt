/*
 * Fills a DetailViewHolder from a NordaTor item. School name and formatted period are always set,
 * while faculty and degree go through setTextOrGone.
 */
package app.personDetail.cards

import android.content.Context
import app.cardimage.setTextOrGone
import app.persondetail.CardDetailItem

class ContactInfoBinder(
    private val context: Context,
) {
    fun bind(viewHolder: DetailViewHolder, item: CardDetailItem.NordaTor) {
        viewHolder.nameText.text = item.schoolName
        viewHolder.detailText.text = item.period.format(context)
        viewHolder.departmentText.setTextOrGone(item.faculty)
        viewHolder.titleText.setTextOrGone(item.degree)
    }
}
