/*
 * Holds the two row kinds for the collaboratable person list. Person inflates its own layout from
 * the parent and looks up all of its child views once, so binding only sets values. Footer wraps a
 * view that was already inflated and exposes nothing. The adapter picks the kind from the view
 * type and later casts the holder back to Person when it binds content.
 */
package net.dorviria.component.label.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.views2.DepartmentTitleViews
import extensions.inflateView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

sealed class SkillTaggedCollaboratableItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    class Person(parent: ViewGroup) : SkillTaggedCollaboratableItemViewHolder(
        parent.inflateView(R.layout.list_item_collaboratable_person, attachToRoot = false)
    ), DepartmentTitleViews {
        /**
         * The adapter sets the row's click listener through this alias of itemView.
         */
        val rootView: View = itemView
        val nameView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_name)
        val companyView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_company)
        /**
         * Department and title override DepartmentTitleViews, so the bindDepartmentTitle extension
         * can fill both in one call.
         */
        override val department: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_department)
        override val title: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_title)
        val mutualAcquaintanceView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_collaboratable_mutual_acquaintance)
        val cardImageView: DorviRiaView = itemView.findViewById(R.id.list_item_collaboratable_person_card_image)
        val userIconView: CircleImageView = itemView.findViewById(R.id.list_item_collaboratable_person_user_icon)
    }

    /**
     * Takes an inflated view as is; nothing binds to it.
     */
    class Footer(view: View) : SkillTaggedCollaboratableItemViewHolder(view)
}
