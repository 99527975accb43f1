package app.companylist

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.rxjava3.functions.Function
import app.companylist.CompanyListSource.CompanyListItem

/**
 * Diffs the rows the source holds now against the new rows (second); yields the new rows with the
 * diff. The rows held now, not the ones the pair was combined with, are what the adapter shows.
 * Rows are the same item when they have the same kind and key (company, update or section name).
 */
class ListDiffMapper(
    private val owner: CompanyListSource
) : Function<Pair<List<CompanyListItem>, List<CompanyListItem>>, Pair<List<CompanyListItem>, DiffUtil.DiffResult>> {
    override fun apply(
        items: Pair<List<CompanyListItem>, List<CompanyListItem>>
    ): Pair<List<CompanyListItem>, DiffUtil.DiffResult> {
        val old = owner.items
        val new = items.second
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                keyOf(old[oldItemPosition]) == keyOf(new[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]
        })
        return new to result
    }

    private fun keyOf(item: CompanyListItem): Any = when (item) {
        is CompanyListItem.MyCompany -> item.javaClass to item.companyId
        is CompanyListItem.CreateCompanyAccount -> item.javaClass to item.companyId
        is CompanyListItem.OtherCompany -> item.javaClass to item.companyId
        is CompanyListItem.UpdatedCompany -> item.javaClass to item.updateId
        is CompanyListItem.UpdatedCompanyFooter -> item.javaClass
        is CompanyListItem.SectionItem.Name -> item
        is CompanyListItem.SectionItem.EmptySectionItem -> item
    }
}
