/*
 * Feeds the mutual acquaintance RecyclerView from a list of PersonState. A Person item gets a row
 * with icon, name, company, a joined department and title, and an introduce button that calls back
 * through the injected SolrezaDependencies action. An EmptyPerson item becomes a footer with
 * nothing bound. The view type is the enum ordinal, which onCreateViewHolder maps back to the enum
 * to choose the holder class.
 */
package net.dorviria.component.personDetail.ui.solreza

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.dorviria.R
import net.dorviria.common.util.ListItemDiffCallback
import app.persondetail.PersonState
import util.joinNonEmpty
import viewutil.inflateView

/**
 * 共通の知り合いのリスト
 */
class MutualAcquaintanceListAdaptor(private val personBinder: SolrezaDependencies) :
        ListAdapter<PersonState, MutualAcquaintanceListViewHolder>(ListItemDiffCallback<PersonState>() as DiffUtil.ItemCallback<PersonState>) {

    enum class ViewType { PERSON, FOOTER }

    /**
     * Person maps to ordinal 0 and EmptyPerson to 1. onCreateViewHolder indexes ViewType.entries
     * with this number, so both sides follow any change to the enum order.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType = when (item) {
            is PersonState.Person -> ViewType.PERSON
            is PersonState.EmptyPerson -> ViewType.FOOTER
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: MutualAcquaintanceListViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PersonState.Person -> {
                // The cast holds because a Person item gets the PERSON type, and
                // onCreateViewHolder answers that type with a Person holder.
                val holder = holder as MutualAcquaintanceListViewHolder.Person
                personBinder.userIconImageBinder.bindProfileIcon(holder.userIcon, item.userIcon, null)
                holder.userName.text = item.fullName
                holder.companyName.text = item.companyName

                val departmentTitle = item.departmentTitle
                // The department and title are combined with the separator carried by the item
                // itself, not a fixed one.
                holder.userTitle.text = personBinder.context
                        .joinNonEmpty(
                                departmentTitle.department,
                                departmentTitle.title,
                                departmentTitle.separator
                        )
                // The listener is set again on every bind, so a recycled holder reports the
                // personId of the item it now shows.
                holder.introduceButton.setOnClickListener {
                    personBinder.action.askToIntroduce(item.personId)
                }
            }
            is PersonState.EmptyPerson -> Unit
        }
    }

    /**
     * A viewType outside 0..1 would make entries[viewType] throw an IndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MutualAcquaintanceListViewHolder =
            when (ViewType.entries[viewType]) {
                ViewType.PERSON -> MutualAcquaintanceListViewHolder.Person(parent)
                ViewType.FOOTER -> {
                    MutualAcquaintanceListViewHolder.Footer(
                            parent.inflateView(R.layout.list_item_mutual_acquaintance_footer, false)
                    )
                }
            }
}
