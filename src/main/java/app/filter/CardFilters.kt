package app.filter

import app.db.PersonEvent
import app.db.PersonRepository
import mapping.mapNotNull
import net.dorviria.domain.person.PersonId
import reactive.EventSource
import stream.FilteredSource
import stream.HiddenSource
import stream.MappedSource

/**
 * eventsを隠蔽したうえで、filterに一致するイベントのみに絞り込む
 */
fun PersonRepository.filterHidden(filter: (Any?) -> Boolean): FilteredSource<PersonEvent> {
    val source: EventSource<PersonEvent> = HiddenSource(events)
    return source.filter(FunctionPredicate(filter))
}

/**
 * eventsを隠蔽したうえでfilterで変換し、nullになったものを取り除く
 */
fun <T : Any> PersonRepository.filterHiddenLazy(filter: (PersonEvent) -> T?): MappedSource<T> {
    // Events are hidden before mapping, as in filterHidden.
    val hidden = HiddenSource(events)
    return hidden.mapNotNull(filter)
}

/**
 * 指定されたpersonIdのPersonEvent.Createdのみに制限する
 */
fun PersonRepository.filterCreatedByPersonId(personId: PersonId): FilteredSource<PersonEvent.Created> {
    // The cast runs first and drops non-Created events, so the predicate's unchecked cast never
    // fails.
    return filterHiddenLazy(CastToProfileCard())
            .filter(ProfileCardPersonIdPredicate(personId))
}

/**
 * 指定されたpersonIdのPersonEvent.Removedのみに制限する
 */
fun PersonRepository.filterRemovedByPersonId(personId: PersonId): FilteredSource<PersonEvent.Removed> {
    // Same order as above: the cast must precede the Removed predicate.
    return filterHiddenLazy(CastToScanCard())
            .filter(ScanCardPersonIdPredicate(personId))
}

/** The person event filters above, under the object name their callers use. */
object CardFilters {
    @JvmStatic
    fun filterHidden(personDao: PersonRepository, filter: (Any?) -> Boolean): FilteredSource<PersonEvent> =
        personDao.filterHidden(filter)

    @JvmStatic
    fun <T : Any> filterHiddenLazy(personDao: PersonRepository, filter: (PersonEvent) -> T?): MappedSource<T> =
        personDao.filterHiddenLazy(filter)
}
