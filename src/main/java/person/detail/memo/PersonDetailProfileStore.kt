/*
 * Turns the person's file list from Realm into at most one connected-colleagues card and reports
 * list changes to subscribers. Each Realm changeset rebuilds items from the secondary profiles of
 * the ten newest files. It then compares the new size with the previous one to choose between a
 * full reset and a range change. items and previousSize are shared state updated inside the
 * stream, so value reflects the last emission.
 */
package person.detail.memo

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ConnectedColleagueItem
import app.realm.LiveRealm
import app.rx.zip.mapIndexed
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.FileListEntity
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import observable.store.ObservableStore
import option.NoneOption
import option.asOption
import ixrolia.asChangesetObservable

class PersonDetailProfileStore(val personId: PersonId, realmManager: LiveRealm) : ObservableStore<CardDetailItem> {

  private val profileState = realmManager.asChangesetObservable(
    { _, realm ->
      val id = personId.value
      realm.where(FileListEntity::class.java).equalTo(FileListEntity.PERSON_ID, id).findAll()
    }
  ).map {
    // Only the first matching file list is used, and an empty result becomes NoneOption.
    if (it.collection.firstOrNull() != null) it.collection.first().asOption() else NoneOption
  }.doOnNext { holder ->
    previousSize = items.size
    items = holder.orNull()?.let { fileList ->
      when (fileList.getFiles().toList().isEmpty()) {
        true -> listOf<CardDetailItem>()
        false -> fileList.getFiles().sortedWith(FriendCardEntityComparator()).take(10).map { cardProfile ->
          cardProfile.getSecondary() ?: throw IllegalStateException()
        }.map { profile ->
          ConnectedColleagueItem(
            personId = profile.personId,
            userIcon = profile.photoUrl.let { url -> if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) },
            name = profile.name,
            departmentAndTitle = DisplayDepartmentTitle(profile.department, profile.title)
          )
        }.let { CardDetailItem.ConnectedColleagues(ArrayList(it)) }.let { listOf(it) }
      }
    } ?: listOf()
  }.map {
    if (items.isEmpty() || items.size != previousSize) {
      // An empty list, or one whose size changed, is reported as a full data-set change, not as a range.
      ListChange.DataSetChanged()
    } else {
      // Every item is reported as changed.
      ListChange.ItemRangeChanged(items.indices)
    }
  }.share()

  override val value: List<CardDetailItem>
    get() = items

  var items: List<CardDetailItem> = listOf()

  private var previousSize = 0

  @Suppress("UNCHECKED_CAST")
  override fun events(): Observable<ListChange> {
    // A new subscriber has no earlier state, so its first event is a full reset.
    return (profileState as Observable<Any>).mapIndexed(InitialEventSelector() as (Any, Int) -> Any)
      .cast(ListChange::class.java).hide()
  }

}
