/*
 * Builds filtered streams from a PersonRepository's events. Every function first hides the source.
 * It then either keeps the events a predicate accepts, or maps each event through a converter that
 * may return null and drops the nulls. The personId variants chain a cast converter with an id
 * predicate, and CardFilters forwards to the extensions as static entry points.
 */
package app.filter

import app.db.PersonEvent
import app.db.PersonRepository
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable

/**
 * eventsを隠蔽したうえで、filterに一致するイベントのみに絞り込む
 */
fun PersonRepository.filterHidden(filter: (Any?) -> Boolean): Observable<PersonEvent> {
    // hide() stops subscribers from casting the stream back to its underlying source type.
    val source: Observable<PersonEvent> = events.hide()
    return source.filter(FunctionPredicate(filter))
}

/**
 * eventsを隠蔽したうえでfilterで変換し、nullになったものを取り除く
 */
fun <T : Any> PersonRepository.filterHiddenLazy(filter: (PersonEvent) -> T?): Observable<T> {
    val hidden = events.hide()
    // listOfNotNull gives zero or one item for each event, so events mapped to null vanish and the
    // rest keep their order.
    return hidden.concatMapIterable { listOfNotNull(filter(it)) }
}

/**
 * 指定されたpersonIdのPersonEvent.Createdのみに制限する
 */
fun PersonRepository.filterCreatedByPersonId(personId: PersonId): Observable<PersonEvent.Created> {
    // The cast runs first so the predicate's unchecked cast only ever sees Created events. Other
    // event types are already dropped before it.
    return filterHiddenLazy(CastToProfileCard())
            .filter(ProfileCardPersonIdPredicate(personId))
}

/**
 * 指定されたpersonIdのPersonEvent.Removedのみに制限する
 */
fun PersonRepository.filterRemovedByPersonId(personId: PersonId): Observable<PersonEvent.Updated> {
    // The cast runs first here too, so ScanCardPersonIdPredicate only receives Updated events.
    return filterHiddenLazy(CastToScanCard())
            .filter(ScanCardPersonIdPredicate(personId))
}

/** The person event filters above, under the object name their callers use. */
object CardFilters {
    @JvmStatic
    fun filterHidden(personDao: PersonRepository, filter: (Any?) -> Boolean): Observable<PersonEvent> =
        personDao.filterHidden(filter)

    @JvmStatic
    fun <T : Any> filterHiddenLazy(personDao: PersonRepository, filter: (PersonEvent) -> T?): Observable<T> =
        personDao.filterHiddenLazy(filter)
}
