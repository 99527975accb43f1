package person.detail.memo

import app.observable.list.ObservableList.ListChange
import app.persondetail.CardDetailItem
import app.persondetail.ConnectedColleagueItem
import app.realm.LiveRealm
import app.rx.zip.withPrevious
import display.DisplayDepartmentTitle
import io.reactivex.rxjava3.core.Observable
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.BrowseContactEntity
import net.dorviria.datasource.realm.entity.FileListEntity
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import observable.store.ObservableStore
import option.NoneOption
import option.asOption
import ixrolia.queryObservableMapped

/**
 * Holds at most one ConnectedColleagues item built from this person's file list, and reports
 * changes as list events.
 */
class PersonDetailProfileStore(val personId: PersonId, realmManager: LiveRealm) : ObservableStore<List<CardDetailItem>> {

  private val profileState = realmManager.queryObservableMapped(
    {
      val id = personId.value
      it.where(FileListEntity::class.java).equalTo(FileListEntity.PERSON_ID, id)
    },
    { it.where<BrowseContactEntity>().equalTo(BrowseContactEntity.PERSON_ID, personId.value) }
  ).map {
    // Only the first matching file list is used; no row gives NoneOption, which yields an empty
    // item list.
    if (it.collection.firstOrNull() != null) it.collection.first().asOption() else NoneOption
  }.doOnNext { holder ->
    items = holder.orNull()?.let { fileList ->
      when (fileList.files.toList().isEmpty()) {
        true -> listOf<CardDetailItem>()
        // Newest ten cards by createdAt; a card with no secondary throws, which ends the stream
        // with an error.
        false -> fileList.files.sortedWith(FriendCardEntityComparator()).take(10).map { cardProfile ->
          cardProfile.secondary ?: throw IllegalStateException()
        }.map { profile ->
          ConnectedColleagueItem(
            colleagueId = profile.personId,
            icon = profile.icon.let { url -> if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) },
            name = profile.name,
            department = DisplayDepartmentTitle(profile.department, profile.title)
          )
        }.let(CardDetailItem::ConnectedColleagues).let { listOf(it) }
      }
    } ?: listOf()
  }.map {
    // Reads items that doOnNext just set, so doOnNext must stay before this map.
    if (items.isEmpty()) {
      // An empty list is reported as a full data-set change, not as an empty range.
      ListChange.Event.DataSetChanged<List<CardDetailItem>>()
    } else {
      // コピーして別のリストとして流す
      ListChange.Event.ItemRangeChanged(items.toList())
    }
  }.share()

  /**
   * Stays empty until events() is subscribed, because items is only filled in doOnNext.
   */
  override val value: List<CardDetailItem>
    get() = items

  var items: List<CardDetailItem> = listOf()

  override fun events(): Observable<ListChange.Event<List<CardDetailItem>>> {
    // withPrevious hands each event to ListEventMapper together with the one before it.
    return profileState.withPrevious(ListEventMapper()).hide()
  }

}
