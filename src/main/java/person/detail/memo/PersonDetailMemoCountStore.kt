/*
 * Publishes how many memos a person has, recounting from the repository after memos are added,
 * deleted or cleared. It also caches the latest count so it can be read synchronously.
 */
package person.detail.memo

import app.db.MemoRepository
import app.persondetail.PersonSource
import app.rx.zip.observeOnMainThread
import display.DisplayCount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.person.PersonId

class PersonDetailMemoCountStore(private val personId: PersonId, private val memoDao: MemoRepository) : PersonSource {

  override fun observe(): Observable<DisplayCount> {
    // The seeded Cleared event forces an initial count on subscribe. The predicate drops Updated
    // events, so edits never trigger a recount.
    return memoDao.memoChanges.startWithItem(MemoRepository.MemoChange.Cleared).filter(MemoStateLoadedPredicate).map {
      DisplayCount(memoDao.findMemosByPerson(personId.value).size)
    }.distinctUntilChanged().observeOnMainThread().doOnNext {
      // The cache changes only while a subscriber is attached, so value reads zero until the first
      // emission.
      count = it
    }.share()
  }

  override val value: DisplayCount
    get() = count

  private var count: DisplayCount = DisplayCount(0)

  object MemoStateLoadedPredicate : Predicate<MemoRepository.MemoChange> {
    override fun test(it: MemoRepository.MemoChange) = when (it) {
      is MemoRepository.MemoChange.Added -> true
      is MemoRepository.MemoChange.Updated -> false
      is MemoRepository.MemoChange.Deleted -> true
      MemoRepository.MemoChange.Cleared -> true
    }

  }

}
