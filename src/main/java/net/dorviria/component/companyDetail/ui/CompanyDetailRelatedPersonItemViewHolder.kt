/*
 * Serves as a company-detail list row for a related person: it builds its own row view from a user
 * list layout and hands that row's text, card image and icon views to callers through
 * UserListItemHolder3. Each view is looked up by id once, on first read, and then cached by its
 * lazy delegate. Binding code can therefore read the properties repeatedly without searching the
 * view tree again, and both the lookup cost and any lookup failure are deferred until that first
 * read.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import app.cardimage.inflateView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Inflates list_item_user_16dp itself without attaching it to the parent, so RecyclerView can
 * attach it. The views are exposed through UserListItemHolder3.
 */
class CompanyDetailRelatedPersonItemViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(inflateView(viewGroup, R.layout.list_item_user_16dp, false)), UserListItemHolder3 {

    /**
     * The lookup runs only after construction, when the base class already holds the inflated row,
     * so itemView is set by the time any lazy block executes.
     */
    private val nameText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_user_name)
    }

    private val secondaryText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_secondary_text)
    }

    private val tertiaryText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_related_person_tertiary_text)
    }

    private val company: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_user_company)
    }

    private val departmentText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_user_department)
    }

    private val titleText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.list_item_user_title)
    }

    private val cardView: DorviRiaView by lazy {
        itemView.findViewById<DorviRiaView>(R.id.list_item_user_card)
    }

    private val avatarView: CircleImageView by lazy {
        itemView.findViewById<CircleImageView>(R.id.list_item_user_icon)
    }

    override val companyNameView: TextView get() = company

    override val cardImageView: DorviRiaView get() = cardView

    override val department: TextView get() = departmentText

    override val nameView: TextView get() = nameText

    override val title: TextView get() = titleText

    override val userIconView: CircleImageView get() = avatarView

    /**
     * Re-exposes the RecyclerView.ViewHolder itemView field through the interface property, so the
     * lazy lookups and interface callers see the same row view.
     */
    override val itemView: View get() = super.itemView

    override val subtitleView: TextView get() = secondaryText

    /**
     * The interface's status slot is filled by the related-person tertiary text view rather than a
     * user-specific id.
     */
    override val statusView: TextView get() = tertiaryText
}
