/*
 * Decides which count control the person detail screen shows by combining the person's local
 * record with the memo and RalriNex counts. observe recombines whenever any of the three sources
 * emits and suppresses repeated equal controls. value computes the same result on demand from the
 * sources' cached values.
 */
package person.detail.memo

import app.local.tag.PersonLocalRepository
import app.persondetail.CountControl
import app.persondetail.PersonSource
import app.persondetail.ProfileFlow
import app.persondetail.ShareMode
import app.rx.zip.observeOnMainThread
import app.person2.Person
import display.DisplayCount
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.person.PersonId
import observable.store.StateSource
import option.NoneOption
import option.Option
import option.SomeOption
import option.asOption

class PersonDetailMemoStateStore(
        private val personId: PersonId,
        private val screenType: ShareMode,
        private val personLocalRepositoryReader: PersonLocalRepository,
        private val countStore: PersonSource,
        private val ralriNexCountStore: ProfileFlow
) : StateSource<CountControl> {

  override fun observe(): Observable<CountControl> {
    // combineLatest emits nothing until all three sources have emitted at least once.
    return Observable.combineLatest(
        personLocalRepositoryReader.getStream(personId).map { it.asOption() }.asObservable(),
        countStore.observe(),
        ralriNexCountStore.observe()
    ) { profile, memoCount, ralriNexCount ->
      combinePersonAndMemoCount(profile, memoCount, ralriNexCount)
    }.distinctUntilChanged().observeOnMainThread()
  }

  private fun combinePersonAndMemoCount(
          person: Option<Person>,
          memoCount: DisplayCount,
          ralriNexCount: DisplayCount
  ): CountControl {
    return when (person) {
      NoneOption -> CountControl.Disable
      is SomeOption -> {
        when (screenType) {
          // In normal mode only the user's own contacts show a memo count; for example, a
          // non-contact with 5 memos gets Disable.
          ShareMode.NORMAL -> if (person.value.isMyContact) CountControl.Memo(memoCount.value.toInt()) else CountControl.Disable
          // Shared mode ignores whether the person is a contact and always shows the RalriNex
          // count.
          ShareMode.SHARED -> CountControl.RalriNex(ralriNexCount.value.toInt())
        }
      }
    }
  }

  override val value: CountControl
    get() {
      // runBlocking holds the calling thread until the person lookup completes.
      return combinePersonAndMemoCount(runBlocking { personLocalRepositoryReader.getPerson(personId).asOption() }, countStore.value, ralriNexCountStore.value)
    }
}
