/*
 * Lists the views a user row must expose, along with the department and title views from
 * DepartmentTitleViews, so UserListItemBinder2 can bind any implementation.
 */
package app.ui.aldanor

import android.view.View
import android.widget.TextView
import app.ui.views2.DepartmentTitleViews
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

interface UserListItemHolder3 :
    DepartmentTitleViews {
    val itemView: View
    val cardImageView: DorviRiaView
    val userIconView: CircleImageView
    val nameView: TextView
    val companyNameView: TextView
    val statusView: TextView
    val subtitleView: TextView
}
