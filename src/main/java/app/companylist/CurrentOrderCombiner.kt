/*
 * Rebuilds the full row list whenever any of the four combined inputs emits, and returns it paired
 * with the rows the source holds at that moment. The own profile and the realm are read again on
 * every call, so the rows reflect the store as it is when an input fires. The pair goes on to the
 * filter and the diff, which compare the new rows (second) with the current ones.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Function4
import net.dorviria.domain.company.CompanyId
import app.companylist.CompanyListSource.CompanyListItem
import app.db.CompanyPersons
import app.db.ReadingUtils
import app.kana.SortKey
import talvizo.TalviZoOrder

/**
 * Builds the rows for the given sort order and pairs them with the source's current rows (first),
 * so the diff can compare them. Rows: MyCompany, CreateCompanyAccount, the latest update notices
 * with their footer, then the other companies under their section rows.
 */
class CurrentOrderCombiner(
    private val owner: CompanyListSource
) : Function4<List<CompanyPersons>, Boolean, Unit, TalviZoOrder, Pair<List<CompanyListItem>, List<CompanyListItem>>> {
    /**
     * updated is never read; its emission only forces a rebuild.
     */
    override fun apply(
        companies: List<CompanyPersons>,
        isNeedToDisplayCreateCompanyAccountItem: Boolean,
        updated: Unit,
        order: TalviZoOrder
    ): Pair<List<CompanyListItem>, List<CompanyListItem>> {
        val items = ArrayList<CompanyListItem>()
        // If the own company id is empty, no MyCompany or CreateCompanyAccount row is added.
        val myCompanyId = owner.personDao.loadOwnProfile(false).firstCard.companyId
        if (myCompanyId.isNotEmpty()) {
            items.add(MyCompanyItemMapper()(CompanyId(myCompanyId)))
            // The create-account row only ever follows the MyCompany row, because it needs the
            // same company id.
            if (isNeedToDisplayCreateCompanyAccountItem) {
                items.add(CompanyListItem.CreateCompanyAccount(CompanyId(myCompanyId)))
            }
        }

        val updates = owner.realmManager.read { realm -> NotifiedCompanyUpdatesQuery()(this, realm) }
        if (updates.isNotEmpty()) {
            items.addAll(updates)
            // The footer carries the count of changes that are not shown as rows. For example, 7
            // changes with 3 update rows gives 4.
            items.add(
                CompanyListItem.UpdatedCompanyFooter(
                    owner.realmManager.read { realm -> ChangesetObservableQuery()(this, realm).size } - updates.size
                )
            )
        }

        // The own company appears once, at the top, and never again inside a section.
        val others = companies.filter { it.companyId != myCompanyId }
        when (order) {
            // Newest exchange first, one section per exchange month.
            TalviZoOrder.EXCHANGED_DATE -> {
                // groupBy keeps the order in which months are first seen, so sections and rows
                // follow the order of companies as given; nothing is sorted here.
                others.groupBy { owner.personDao.formatMonth(it.exchangeDate.toLong()) }
                    .forEach { (month, group) -> addSection(items, CompanyListItem.SectionItem.Name(month), group) }
            }
            // By company name reading, one section per first character; the rest under "others".
            TalviZoOrder.COMPANY_NAME -> {
                // Companies are sorted by reading before grouping, so sections come out in key
                // order. A key whose firstChar is null falls into EmptySectionItem.
                owner.realmManager.read { realm -> CardNameLookup(ArrayList(others), owner)(this, realm) }
                    .map { (company, name) -> SortKey(ReadingUtils.sortKey(name)) to company }
                    .sortedWith { (s1, _), (s2, _) -> compareValues(s1, s2) }
                    .groupBy { it.first.firstChar() }
                    .forEach { (initial, group) ->
                        val section = initial?.let { CompanyListItem.SectionItem.Name(it.toString()) }
                            ?: CompanyListItem.SectionItem.EmptySectionItem
                        // Only the companies go on to addSection; the sort key is dropped.
                        addSection(items, section, group.map { it.second })
                    }
            }
        }
        // owner.items is read here, so first is the list as it was at combine time.
        return owner.items to items
    }

    private fun addSection(
        items: ArrayList<CompanyListItem>,
        section: CompanyListItem.SectionItem,
        companies: List<CompanyPersons>
    ) {
        items.add(section)
        companies.forEach {
            // Each company row holds its section, so the same company under another section is a
            // different row.
            items.add(CompanyListItem.OtherCompany(CompanyId(it.companyId), section, it.personNames))
        }
    }
}
