/*
 * Declares the views a selectable person row exposes to UserListItemRenderer, adding a checkbox,
 * name, card, avatar, subtitle and root view to the department and title views.
 */
package app.ui.aldanor

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.ui.views2.DepartmentTitleViews
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

interface UserListItemHolder : DepartmentTitleViews {
    val checkBox: CheckBox
    val name: TextView
    val cardView: DorviRiaView
    val avatarView: CircleImageView
    val subtitleView: TextView
    val view: View
}
