package app.personDetail.cards

import android.widget.TextView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Views of a company row that PersonCardBinder fills in.
 */
interface CompanyCardViewHolder {
    val logo: DorviRiaView
    val title: TextView
    val department: TextView
    val subtitle: TextView
    val name: TextView
}
