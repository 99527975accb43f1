/*
 * Runs a full-text person search for the current search text and exposes the matching rows as
 * person result items read from a database cursor. Each repository event, or each distinct change
 * of the search key, runs a new query on the computation scheduler. The result then moves through
 * observeOnMainObservable, where the previous cursor is closed and replaced and a data-set change
 * is emitted. The shared state stream keeps one query pipeline for all observers, and get and size
 * read whichever cursor is current.
 */
package app.search2

import android.content.Context
import android.database.Cursor

import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.Pair
import kotlin.Unit

import app.person2.LinkStatusIcon

import net.dorviria.domain.person.PersonId

import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator

import app.db.FullTextSearch
import app.db.PersonRepository

import enums.UserRelation

import app.rx.zip.observeOnMainObservable

import app.search.section.SearchResultItem
import app.search.section.SearchText

import observable.store.BehaviorStore

class PersonStore(
    private val context: Context,
    val personFTS: FullTextSearch,
    private val storage: BehaviorStore<SearchText>,
    private val personDao: PersonRepository,
) : ObservableList<SearchResultItem.Person> {

    /**
     * This is the cursor behind get and size. It is null before the first result, after an empty
     * search and after disposal.
     */
    private var cursor: Cursor? = null
    private val state: Observable<ListChange> = run {
        // Observable.using calls this for each upstream subscription, and share limits that to one
        // active pipeline at a time.
        val observableSource = Function<Unit, ObservableSource<Pair<String, Cursor?>>> {
            // Repository events become Unit ticks, starting with one, so that a query runs at once
            // without waiting for a database change.
            val emptyObservable = personDao
                .events
                .hide()
                .map(SearchStateToUnit())
                .startWithItem(Unit)
            // combineLatest reruns the search whenever the database or the search key changes.
            // distinctUntilChanged drops repeated keys, so the same text does not query again.
            Observable.combineLatest(
                emptyObservable,
                storage.observe().map(ResultItemKey()).distinctUntilChanged(),
                SearchWordsCombiner()
            )
                .observeOn(Schedulers.computation())
                .map(SearchResultMapper(this))
        }
        // Closing the old cursor before storing the new one leaves at most one open cursor in this
        // store. The new one is null for empty words.
        val onNext = Consumer<Pair<String, Cursor?>> {
            cursor?.close()
            cursor = it.second
        }
        // Closes the current cursor once the stream is disposed.
        val onDispose = Consumer<Unit> {
            cursor?.close()
            cursor = null
        }
        // The Unit resource only ties onDispose to the end of the stream. The cursor swap runs
        // after observeOnMainObservable, before the change is mapped and shared.
        Observable.using({ Unit }, observableSource, onDispose)
            .observeOnMainObservable()
            .doOnNext(onNext)
            .map(EmptyStateMapper)
            .share()
    }

    override fun observeChanges(): Observable<ListChange> {
        return state.hide()
    }

    override fun get(position: Int): SearchResultItem.Person {
        // Positions outside 0 until size make moveToPosition return false, and get then throws.
        if (!cursor!!.moveToPosition(position)) throw IllegalStateException()
        val cursor = cursor!!
        val person = PersonRepository.PersonMapper.mapPerson(cursor, PersonRepository.ColumnIndices(cursor))
        val id: PersonId = PersonId(person.personId)
        val userRelation = UserRelation.of(person.personKind.value)
        val cardRelation = UserRelation.of(person.personKind.value)
        val statusIcon =
            LinkStatusIcon.resolve(cardRelation, true)
        val thumbnail = person.mapCardImage()
        val company = person.firstCard.companyName
        val existingAction = person.mapSummarizedStatus()
        val personalOrganization = person.mapUserIcon()
        val scanStatus = person.mapActionStatus()
        val postItError = person.mapPostItError(context)
        val name = person.firstCard.fullName
        val department = person.firstCard.department
        // This local position shadows the method parameter and holds the card title.
        val position = person.firstCard.title
        return SearchResultItem.Person(
            personId = id,
            personKind = userRelation,
            linkStatusIcon = statusIcon,
            cardImage = thumbnail,
            companyName = company,
            department = department,
            title = position,
            nameOrUpdatingStatus = name,
            summarizedEntryStatus = existingAction,
            userIcon = personalOrganization,
            sticky = scanStatus,
            alert = postItError,
        )
    }

    /**
     * This is the row count of the current cursor, or 0 when no cursor is held.
     */
    override val size: Int
        get() = cursor?.let(Cursor::getCount) ?: 0

    override fun iterator(): Iterator<SearchResultItem.Person> = ObservableListIterator(this)

    /**
     * Every emission becomes a full data-set change, whatever the words or cursor, so listeners
     * reread the whole list.
     */
    private object EmptyStateMapper : Function<Pair<String, Cursor?>, ListChange> {
        override fun apply(pair: Pair<String, Cursor?>): ListChange {
            return ListChange.DataSetChanged()
        }

    }

}
