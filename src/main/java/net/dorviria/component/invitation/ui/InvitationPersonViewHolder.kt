/*
 * Inflates the invitation-candidate row layout and exposes its child views through the
 * UserListItemHolder3 properties. Each view is looked up by id the first time it is read and then
 * kept by its lazy delegate. Several interface properties map onto differently named views:
 * statusView returns the phone view, and userIconView returns the same view as actionView.
 */
package net.dorviria.component.invitation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import uiutil.inflateView
import app.ui.aldanor.UserListItemHolder3

class InvitationPersonViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        inflateView(
            parent,
            R.layout.item_invitation_candidate_person,
            false
        )
    ),
    UserListItemHolder3 {

    private val nameText: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val phoneView: TextView by lazy { itemView.findViewById<TextView>(R.id.phone) }
    private val departmentView: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val cardView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    /**
     * Public, and also returned as userIconView, so code that sets the user icon and code that
     * attaches actions to actionView work on the same CircleImageView.
     */
    val actionView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.icon) }
    private val companyNameText: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    private val subtitleText: TextView by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
    val actionButton: View by lazy { itemView.findViewById<View>(R.id.action_button) }

    /**
     * Satisfies the interface property by handing back the ViewHolder's own inflated row.
     */
    override val itemView: View get() = super.itemView

    override val nameView: TextView get() = nameText

    /**
     * Anything a caller writes to statusView appears in the R.id.phone TextView.
     */
    override val statusView: TextView get() = phoneView

    override val subtitleView: TextView get() = subtitleText

    override val department: TextView get() = departmentView

    override val userIconView: CircleImageView get() = actionView

    override val cardImageView: DorviRiaView get() = cardView

    override val title: TextView get() = titleView

    override val companyNameView: TextView get() = companyNameText
}
