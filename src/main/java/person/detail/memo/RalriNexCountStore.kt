/*
 * Tracks how many shared memos exist for whichever person id the main card currently points to.
 * switchMap drops the previous person's memo stream when the id changes. Each distinct count is
 * stored in an atomic integer that value reads, so value returns zero until a count arrives.
 */
package person.detail.memo

import app.persondetail.PersonIdSource
import app.persondetail.ProfileFlow
import display.DisplayCount
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asObservable
import welrovio.RalriNexApi
import java.util.concurrent.atomic.AtomicInteger

class RalriNexCountStore(
        private val ralriNexLocalRepositoryReader: RalriNexApi,
        private val mainCardPersonIdStore: PersonIdSource
) : ProfileFlow {

  override fun observe(): Observable<DisplayCount> {
    return mainCardPersonIdStore.observe().switchMap { personId ->
      ralriNexLocalRepositoryReader.observeSharedMemos(personId).asObservable()
    }.map(ListSizeMapper).distinctUntilChanged().doOnNext { sharedCount.set(it) }
            .map(CountToMemoCountMapper)
            .share()
  }

  override val value: DisplayCount
    get() = DisplayCount(sharedCount.get())

  object ListSizeMapper : Function<List<*>, Int> {
    override fun apply(it: List<*>): Int = it.size
  }

  object CountToMemoCountMapper : Function<Int, DisplayCount> {
    override fun apply(it: Int): DisplayCount = DisplayCount(it)
  }

  private val sharedCount = AtomicInteger(0)
}
