package app.personDetail.cards

import android.widget.TextView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Views of a company row; some are functions, others properties.
 */
interface CompanyCardViewHolder {
    fun logo(): DorviRiaView
    val title: TextView
    val department: TextView
    fun subtitle(): TextView
    fun caption(): TextView
}
