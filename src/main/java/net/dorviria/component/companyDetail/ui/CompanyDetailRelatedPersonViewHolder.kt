/*
 * Exposes the views of an already-built related-person row through UserListItemHolder3, and
 * resolves each one lazily by id on first read. It inflates nothing and derives straight from
 * RecyclerView.ViewHolder, so it is not a CompanyDetailViewHolder and cannot be passed where that
 * base type is required.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

class CompanyDetailRelatedPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 {

    private val nameText: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_user_name) }

    private val secondaryText: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_secondary_text) }

    /**
     * The status view comes from the related-person tertiary text id, so the row layout must
     * contain that id.
     */
    private val tertiaryText: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_related_person_tertiary_text) }

    private val company: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_user_company) }

    private val departmentText: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_user_department) }

    private val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.list_item_user_title) }

    private val cardView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.list_item_user_card) }

    private val avatarView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.list_item_user_icon) }

    override val companyNameView: TextView get() = company

    override val cardImageView: DorviRiaView get() = cardView

    override val department: TextView get() = departmentText

    override val nameView: TextView get() = nameText

    override val title: TextView get() = titleText

    override val userIconView: CircleImageView get() = avatarView

    /**
     * Forwards to the ViewHolder field, so the interface and the lazy lookups share one row view.
     */
    override val itemView: View get() = super.itemView

    override val subtitleView: TextView get() = secondaryText

    override val statusView: TextView get() = tertiaryText
}
