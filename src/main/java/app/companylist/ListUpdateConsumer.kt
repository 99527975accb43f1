package app.companylist

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.rxjava3.functions.Consumer
import app.companylist.CompanyListSource.CompanyListItem

/**
 * Makes the new rows the source's items. The OtherCompany cache is keyed by position, so it is
 * cleared with every new list.
 */
class ListUpdateConsumer(
    private val owner: CompanyListSource
) : Consumer<Pair<List<CompanyListItem>, DiffUtil.DiffResult>> {
    override fun accept(update: Pair<List<CompanyListItem>, DiffUtil.DiffResult>) {
        owner.items = update.first
        owner.sectionCache.clear()
    }
}
