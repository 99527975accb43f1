/*
 * Works out the changes between two ListItem lists on the company detail screen. compareLists
 * stores both lists, and the size and comparison methods read those stored lists, so compareLists
 * has to run before any of them. Two entries count as the same item when they are the same case.
 * Hiring items must also share an id, and colleague and related person items must share a
 * personId. Content equality then uses equals on the whole entry.
 */
package net.dorviria.component.companyDetail.ui

import app.company4.ListItem
import net.dorviria.common.util.DiffCallback

class CompanyDetailItemDiffCallback : DiffCallback<ListItem>() {

    private var oldList: List<ListItem> = listOf()
    private var newList: List<ListItem> = listOf()

    /**
     * Both lists are kept by reference; later calls index into them, so positions must be within
     * these sizes.
     */
    override fun compareLists(old: List<ListItem>, new: List<ListItem>) {
        oldList = old
        newList = new
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Runs only for pairs that areItemsTheSame matched; for example, two HiringItems with id 5 but
     * different titles are the same item with changed contents.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]
        // The when has no else and must cover every ListItem case, so adding a case will not
        // compile until a branch is added here.
        return when (oldItem) {
            is ListItem.HiringHeader -> newItem is ListItem.HiringHeader
            is ListItem.HiringItem -> {
                if (newItem is ListItem.HiringItem) {
                    newItem.item.id == oldItem.item.id
                } else {
                    false
                }
            }
            // Single-object cases and headers match any entry of their own case, since each list
            // holds at most one meaningful instance to compare.
            ListItem.Spacer -> newItem is ListItem.Spacer
            is ListItem.ColleaguesHeader -> newItem is ListItem.ColleaguesHeader
            is ListItem.ColleagueItem -> {
                if (newItem is ListItem.ColleagueItem) {
                    newItem.item.personId == oldItem.item.personId
                } else {
                    false
                }
            }
            is ListItem.RelatedPersonHeader -> newItem is ListItem.RelatedPersonHeader
            is ListItem.RelatedPersonItem -> {
                if (newItem is ListItem.RelatedPersonItem) {
                    newItem.item.personId == oldItem.item.personId
                } else {
                    false
                }
            }
            is ListItem.TimelineHeaderMyCompany -> newItem is ListItem.TimelineHeaderMyCompany
            is ListItem.TimelineHeaderOtherCompany -> newItem is ListItem.TimelineHeaderOtherCompany
            ListItem.Footer -> newItem is ListItem.Footer
            ListItem.Divider -> newItem is ListItem.Divider
        }
    }
}
