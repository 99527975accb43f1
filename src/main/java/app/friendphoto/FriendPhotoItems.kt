package app.friendphoto

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.viewitem.SettingsItem
import mycard.UserStatus
import mycard.UserStatusStore
import observable.store.HasUnsentFriendPhotoDataStore

// 유저가 보고 있어야할 상태값을 가져와서 내부의 값이 변화했을때 trigger돼서 list의 상태의 changed 이벤트가 나오게 하는 클래스
// 상태값이 변화한 것을 감지했을 때 ListChange 를 emit 하도록 한다.
class FriendPhotoItems(
   userStatusStore: UserStatusStore,
   val context: Context,
   private val hasUnsentFriendPhotoDataStore: HasUnsentFriendPhotoDataStore
) : ObservableList<SettingsItem> {
  var items: List<SettingsItem> = emptyList()

  /**
   * Items are rebuilt in doOnNext before the change event goes out, so subscribers reading size or
   * get see the new list. The list stays empty until something subscribes, and share() keeps one
   * upstream subscription.
   */
  private val sharedStates =
    userStatusStore.observe()
      .doOnNext {
        items = buildItems(it)
      }
      .map(EmptyItemMapper)
      .cast(ObservableList.ListChange::class.java)
      .share()

  override fun observeChanges() =
    sharedStates

  override val size: Int
    get() = items.size

  override fun get(index: Int): SettingsItem =
    items[index]

  override fun iterator(): Iterator<SettingsItem> =
    ObservableListIterator(this)

  private fun buildItems(userStatus: UserStatus): List<SettingsItem> {
    return when {
      // Without friend photo permission the list is empty, whatever the edit and album flags say.
      !userStatus.canUseFriendPhoto -> mutableListOf()
      else -> {
        mutableListOf<SettingsItem>().apply {
          if (userStatus.canEditFriendPhoto) {
            add(EditFriendPhotoItem(hasUnsentFriendPhotoDataStore, context))
          }
          if (userStatus.canVisitAlbum) {
            add(FriendAlbumItem(context))
          }
        }
      }
    }
  }
}
