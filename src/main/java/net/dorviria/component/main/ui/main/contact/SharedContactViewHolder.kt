/*
 * Defines the view holder types for a shared-contacts RecyclerView, all under one abstract base so
 * an adapter can tell row kinds apart by class. Loading and TopAnchor wrap a view their caller
 * supplies. The header holders and SharedPerson inflate their own layouts from the parent, without
 * attaching them. SharedPerson exposes its child views through UserListItemHolder3 and looks each
 * one up only when it is first read.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cardimage.inflateView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder3

abstract class SharedContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Has no fields or lookups: the caller decides what the view contains.
     */
    class Loading(view: View) : SharedContactViewHolder(view)

    class TopAnchor(view: View) : SharedContactViewHolder(view)

    class PersonNameInitialSectionHeader(parent: ViewGroup) : SharedContactViewHolder(parent.inflateView(R.layout.contacts_section_header, false)) {
        val sectionName: TextView = itemView.findViewById(R.id.section_name)
    }

    /**
     * Uses the same layout and section_name view as PersonNameInitialSectionHeader. The two differ
     * only by class, so an adapter can bind initials and year-month headers differently.
     */
    class YearMonthSectionHeader(parent: ViewGroup) : SharedContactViewHolder(parent.inflateView(R.layout.contacts_section_header, false)) {
        val sectionName: TextView = itemView.findViewById(R.id.section_name)
    }

    class SharedPerson(parent: ViewGroup) : SharedContactViewHolder(parent.inflateView(R.layout.list_item_shared_contact, false)),
        UserListItemHolder3 {

        /**
         * Overrides the interface's itemView to return the RecyclerView holder's own itemView, so
         * both views are the same.
         */
        override val itemView: View get() = super.itemView

        /**
         * Each lazy view runs findViewById once, on first read, and keeps the result. This stays
         * valid because a holder keeps the same itemView for its whole life, even as RecyclerView
         * rebinds it.
         */
        override val nameView: TextView by lazy {
            itemView.findViewById(R.id.name_text)
        }

        override val companyNameView: TextView by lazy {
            itemView.findViewById(R.id.company_name_text)
        }

        override val department: TextView by lazy {
            itemView.findViewById(R.id.department_text)
        }

        override val title: TextView by lazy {
            itemView.findViewById(R.id.title_text)
        }

        override val cardImageView: DorviRiaView by lazy {
            itemView.findViewById(R.id.card_view)
        }

        override val userIconView: CircleImageView by lazy {
            itemView.findViewById(R.id.avatar_image)
        }

        /**
         * statusView reads from last_line and subtitleView from extra_text, so these ids do not
         * follow the property names.
         */
        override val statusView: TextView by lazy {
            itemView.findViewById(R.id.last_line)
        }

        override val subtitleView: TextView by lazy {
            itemView.findViewById(R.id.extra_text)
        }
    }
}
