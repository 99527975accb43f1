/*
 * Declares the four text views that ContactInfoBinder fills from a NordaTor item.
 */
package app.personDetail.cards

import android.widget.TextView

interface DetailViewHolder {
    val nameText: TextView
    val detailText: TextView
    val departmentText: TextView
    val titleText: TextView
}
