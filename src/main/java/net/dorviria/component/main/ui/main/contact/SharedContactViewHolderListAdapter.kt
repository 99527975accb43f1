/*
 * Renders the shared contact list. getItemViewType maps each ListItem kind to a ViewType, and that
 * ViewType's ordinal is the RecyclerView view type. onCreateViewHolder turns the ordinal back into
 * a holder, and onBindViewHolder fills the holder from its item. Paging is driven by binding: a
 * Loading row asks the page loader for its page when it is bound.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import json.formatDateTime
import json.formatShortDate
import net.dorviria.R
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder.Loading
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder.PersonNameInitialSectionHeader
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder.SharedPerson
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder.TopAnchor
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder.YearMonthSectionHeader
import app.person2.PersonListItem
import app.person.ListItem
import app.account.link.SharedContactsPageLoader
import app.ui.aldanor.UserListItemBinder2
import app.ui.aldanor.UserListItemHolder3
import viewutil.inflateView

class SharedContactViewHolderListAdapter(
    private val userListItemViewBinder: UserListItemBinder2,
    private val loadNextSharedContactsUseCase: SharedContactsPageLoader,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back with
     * ViewType.entries; for example, a YearMonthHeader gives 2, and entries[2] is
     * SECTION_YEAR_MONTH.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.Person -> ViewType.ITEM_SHARED_PERSON
            is ListItem.Header.InitialHeader -> ViewType.SECTION_PERSON_NAME_INITIAL
            is ListItem.Header.YearMonthHeader -> ViewType.SECTION_YEAR_MONTH
            is ListItem.Loading -> ViewType.LOADING
            // The footer is rendered as the hidden top anchor row.
            ListItem.Footer -> ViewType.TOP_ANCHOR
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SharedContactViewHolder).let { vh ->
            when (val item = getItem(position)) {
                is ListItem.Person -> {
                    (vh as SharedPerson).itemView.findViewById<TextView>(R.id.last_contacted_date).text =
                        item.lastContactedDate.formatDateTime(vh.itemView.context)
                    vh.itemView.findViewById<TextView>(
                        R.id.last_contacted_person_name
                    ).let { it.text = item.lastContactedPersonName.render(it.context) }
                    // The Person item and the SharedPerson holder are passed on as
                    // PersonListItemData and UserListItemHolder3, so both must also be those types
                    // or the casts throw.
                    userListItemViewBinder.bindDefault(vh as UserListItemHolder3, item as PersonListItem.PersonListItemData)
                }

                is ListItem.Header.InitialHeader -> {
                    (vh as PersonNameInitialSectionHeader).sectionName.text = item.name
                }

                is ListItem.Header.YearMonthHeader -> {
                    (vh as YearMonthSectionHeader).sectionName.text =
                        item.date.formatShortDate(vh.itemView.context)
                }

                is ListItem.Loading -> {
                    // Binding the loading row is what requests its page, so each rebind of this
                    // row, such as after a notifyDataSetChanged, asks for the page again.
                    loadNextSharedContactsUseCase.subscribe(item.page)
                }

                // The footer carries no data to bind.
                ListItem.Footer -> Unit
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal produced by getItemViewType, so it can index entries directly.
        return when (ViewType.entries[viewType]) {
            ViewType.ITEM_SHARED_PERSON -> SharedPerson(parent)
            ViewType.SECTION_PERSON_NAME_INITIAL -> PersonNameInitialSectionHeader(parent)
            ViewType.SECTION_YEAR_MONTH -> YearMonthSectionHeader(parent)
            ViewType.LOADING -> {
                Loading(
                    parent.inflateView(
                        R.layout.shared_contact_list_next_loading,
                        false
                    )
                )
            }

            ViewType.TOP_ANCHOR -> TopAnchor(
                View(
                    parent.context
                )
            ).apply {
                // A GONE view takes no layout space, so the footer takes up no room in the list.
                itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Adding or reordering constants changes the ordinals, but both directions go through this
     * enum, so they stay in step.
     */
    enum class ViewType {
        ITEM_SHARED_PERSON,
        SECTION_PERSON_NAME_INITIAL,
        SECTION_YEAR_MONTH,
        LOADING,
        TOP_ANCHOR,
    }
}
