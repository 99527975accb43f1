/*
 * Serves as a consumer, a function and an Android injector at once. The target is cast to a
 * different type on each path, so a mismatched target throws ClassCastException. accept uses type:
 * 0 writes a career summary into an EditText, and any other value puts a keyed item into a notice
 * cache. apply loads the profile through a CareerStatusUpdater. inject fills a
 * CreateChatRoomActivity's fields from an AppComponent.
 */
package app.mypage

import android.widget.EditText
import app.card.KeyedItem
import app.card.NoticeRepository
import app.injection3.AppComponent
import career.ui.state.CareerSummary
import taltatia.TaltaTiaJsonDiscardMapper
import taltatia.CareerStatusUpdater
import app.chat3.FetchRoomIdsByPersonAction
import app.cards2.RoomEntityList
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity

class UiActionHandler(
  val target: Any,
  val type: Int,
) : Consumer<Any?>, AndroidInjector<Any?>, Function<Any?, Any?> {

  override fun accept(value: Any?) {
    when (type) {
      0 -> {
        val s = value as CareerSummary
        val text = s.value
        with(target as EditText) {
          setText(text)
          // Places the cursor after the last character, so "Sales" leaves the selection at 5.
          setSelection(s.value.length)
        }
      }
      else -> {
        // Every type other than 0, for example 1 or -3, takes this cache branch.
        val en = value as KeyedItem
        (target as NoticeRepository).cache.put(en.key, en.body)
      }
    }
  }

  override fun apply(p1: Any?): Any? {
    // singleOrError fails the Single if the load emits no items or more than one item.
    return (target as CareerStatusUpdater).myProfileUseCase.loadProfile(null).singleOrError().map(TaltaTiaJsonDiscardMapper)
  }

  override fun inject(p1: Any?) {
    val createChatRoomActivity = p1 as CreateChatRoomActivity
    val appComponent = target as AppComponent
    // The activity's Dagger injector is set before its other fields are assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(createChatRoomActivity, appComponent.createDispatchingActivityInjector())
    val useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
    val realmManager = appComponent.liveRealmProvider.get()
    val chatApi = appComponent.chatApiBuilder()
    createChatRoomActivity.createChatRoomUseCase = FetchRoomIdsByPersonAction(useCaseDispatcher, realmManager, chatApi)
    createChatRoomActivity.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
    createChatRoomActivity.roomsStore = RoomEntityList(appComponent.liveRealmProvider.get())
  }
}
