/*
 * Read-only ObservableList of school name suggestions backed by the replaceable suggestions list;
 * get, size and iterator all read that list, and observeChanges never emits, so reassigning
 * suggestions is not signalled to observers.
 */
package education

import app.api.ApiBuilder
import app.api.ProfileApi
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator


import io.reactivex.rxjava3.core.Observable

class SchoolSuggestions(
  val apiProvider: ApiBuilder<ProfileApi>
)  : ObservableList<SchoolSuggestions.Suggestion> {
  data class Suggestion(
    val name: String,
    val kind: SchoolKind,
  )
  var suggestions: List<Suggestion> = emptyList()

  var kind: SchoolKind = SchoolKind.UNKNOWN

  // This list never reports changes.
  @Suppress("UNCHECKED_CAST")
  override fun observeChanges(): Observable<ObservableList.ListChange> = Observable.never()

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 until size.
   */
  override fun get(index: Int): Suggestion {
    return suggestions[index]
  }

  override val size: Int get() {
    return suggestions.size
  }

  override fun iterator() = ObservableListIterator(this)

}
