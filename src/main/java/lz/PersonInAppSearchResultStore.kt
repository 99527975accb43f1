/*
 * Holds the people found by the latest full-text query and exposes them as an observable list.
 * query runs the search on the IO dispatcher and then, back on the main thread, replaces results
 * and emits DataSetChanged. Subscribers first get one DataSetChanged.
 */
package lz

import io.reactivex.rxjava3.core.Observable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jakewharton.rxrelay3.PublishRelay
import app.chat.models.SearchQueryListener
import app.db.FullTextSearch
import app.db.PersonRepository
import app.db.SQLitePerson

class PersonInAppSearchResultStore(val personFTS: FullTextSearch, val personDao: PersonRepository) : ObservableList<SQLitePerson>, SearchQueryListener {

    val resultSubject: PublishRelay<ObservableList.ListChange> = PublishRelay.create()
    var results: List<SQLitePerson> = emptyList()
    /**
     * Counts the queries issued. It is only touched on the main dispatcher, so it needs no
     * locking.
     */
    private var latestQuery = 0

    override fun observeChanges(): Observable<ObservableList.ListChange> =
        resultSubject.hide().startWithItem(ObservableList.ListChange.DataSetChanged())

    override val size: Int
        get() = results.size

    override fun get(i: Int) = results[i]
    override fun iterator(): Iterator<SQLitePerson> = ObservableListIterator<SQLitePerson>(this)

    override fun query(word: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val id = ++latestQuery
            val found = withContext(Dispatchers.IO) {
                personFTS.search(word, PersonRepository.SortOrder.EXCHANGE)
            }
            // This drops stale answers: if query 1 finishes after query 2 has started, its id 1 no
            // longer equals latestQuery 2.
            if (id != latestQuery) return@launch
            results = found
            resultSubject.accept(ObservableList.ListChange.DataSetChanged())
        }
    }
}
