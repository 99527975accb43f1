/*
 * Exposes the person-search badge for a tab item source by delegating its current value and its
 * stream to one store built from that source.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.search.section.PersonListEntry
import app.search.section.SearchResultBadge
import io.reactivex.rxjava3.core.Observable
import tabs.StatusSource
import tabs.TabItemSource

@StabilityInferred(parameters = 0)
class CachedSearchItems(
    val source: TabItemSource,
) : StatusSource {
    /**
     * Selector(0) answers true only for PersonListEntry.Person items, so it returns false for a
     * PersonSectionFooter in the source.
     */
    val cache: FilteredCountStore<PersonListEntry> = FilteredCountStore(source, Selector(0))

    override val value: SearchResultBadge
        get() = cache.value

    override fun observe(): Observable<SearchResultBadge> = cache.observe()
}
