/*
 * Fills the connected-colleagues section of a person detail screen from a
 * CardDetailItem.ConnectedColleagues. bind sets a pluralized count subtitle and wires the
 * section's name view to open the full list. It then installs a new inner adapter on the section's
 * list. That adapter draws each colleague's icon, name and department/title, and sends row taps
 * with the colleague's PersonId to PersonDetailActionHandler. The adapter and holder are inner
 * classes, so they use the outer binder's icon binder and actions.
 */
package net.dorviria.component.personDetail.ui.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlog2.ActionLogger
import app.cardimage.AppUiUtils
import app.persondetail.CardDetailItem
import app.persondetail.ConnectedColleagueItem
import app.presentation.ProfileIconBinder
import app.scan.click.PersonDetailViews
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import app.departmentandtitle.DepartmentAndTitleTextBinder

class PersonDetailConnectedColleaguesBinder(
        private val userIconImageBinder: ProfileIconBinder,
        internal val actions: PersonDetailActionHandler,
        internal val actionLogger: ActionLogger,
        private val context: Context
) {
    fun bind(viewHolder: PersonDetailViews, item: CardDetailItem.ConnectedColleagues) {
        val connectedColleagues = item.connectedColleagues
        val subTitleView = viewHolder.subtitleView

        // The colleague count chooses the plural form. For example, a list of 1 and a list of 3
        // can get different wording from the same plurals resource.
        subTitleView.text = AppUiUtils.getQuantityText(
                context,
                R.plurals.people_details_shared_card_colleagues_count,
                connectedColleagues.size
        )
        // A tap on the section header, not on a row, asks for the whole connected-colleagues list.
        viewHolder.nameView.setOnClickListener {
            actions.onClickConnectedColleagues()
        }

        viewHolder.listView.run {
            // A fresh adapter is built on every bind. A reused section view therefore never keeps
            // the rows of a previously bound item.
            adapter = ConnectedColleaguesAdapter(connectedColleagues)
        }
    }

    inner class ConnectedColleaguesAdapter(private val items: ArrayList<ConnectedColleagueItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = ConnectedColleaguesViewHolder(parent)
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // ConnectedColleaguesViewHolder.
            val viewHolder = holder as ConnectedColleaguesViewHolder
            val connectedColleague = items[position]

            userIconImageBinder.bindProfileIcon(viewHolder.userIconView, connectedColleague.userIcon, null)
            viewHolder.nameView.text = connectedColleague.name
            DepartmentAndTitleTextBinder.bind(viewHolder.titleAndDepartmentView, connectedColleague.departmentAndTitle)

            // The listener is replaced on each bind and captures this position's colleague. A
            // recycled row therefore reports the person it now shows, not an earlier one.
            viewHolder.itemView.setOnClickListener {
                actions.onSelectedConnectedColleague(connectedColleague.personId)
            }
        }
    }

    /**
     * The row layout is inflated without attaching it to the parent. Its three child views are
     * looked up once per holder and then reused across binds.
     */
    inner class ConnectedColleaguesViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(AppUiUtils.inflateView(parent, R.layout.part_connected_colleague_list_item, false)) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val userIconView: CircleImageView = itemView.findViewById(R.id.user_icon)
        val titleAndDepartmentView: TextView = itemView.findViewById(R.id.title_and_department)
    }
}
