/*
 * Serves two roles on one untyped target. accept stores an Option as the viewState of an
 * EventDetailStore, while inject fills the fields of an EditChatRoomNameActivity from an
 * AppComponent. Each method casts target to the type it needs, so calling one on a target of the
 * other type throws ClassCastException.
 */
package eventdetail

import app.chat3.RenameChatRoomAction
import app.injection3.AppComponent
import app.cards2.EntityRealmHolder as ChatRoomStoreProviderImpl
import dagger.android.AndroidInjector
import functions.Consumer2
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.domain.onAir.detail.EventDetailStore
import option.Option

internal class EditChatRoomNameInjector(val target: Any) : Consumer2<Option<*>>, AndroidInjector<Any?> {
    override fun accept(it: Option<*>) {
        @Suppress("UNCHECKED_CAST")
        (target as EventDetailStore).viewState = it as Option<net.dorviria.domain.onAir.detail.EventDetail>
    }

    override fun inject(instance: Any?) {
        // The cast of instance here lets the lines below set activity fields without casting
        // again. A null or a different type throws instead.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as EditChatRoomNameActivity, (target as AppComponent).createDispatchingActivityInjector())
        instance.chatRoomStoreFactory = ChatRoomStoreProviderImpl(target.liveRealm.get())
        // The executor is obtained before the other dependencies of the use case
        val executor = target.useCaseExecutor.get()
        instance.updateChatRoomNameUseCase = RenameChatRoomAction(target.liveRealm.get(), target.chatApiBuilder(), executor)
        instance.useCaseDispatcher = target.useCaseExecutor.get()
    }
}
