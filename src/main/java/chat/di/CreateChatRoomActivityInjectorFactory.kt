/*
 * Creates the CreateChatRoomActivity injector by building a UiActionHandler from the subclass's
 * appComponent and the constant 1. The activity argument is ignored.
 */
package chat.di

import dagger.android.AndroidInjector
import app.mypage.UiActionHandler
import injection.CreateChatRoomActivityInjectorFactoryImpl
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity

abstract class CreateChatRoomActivityInjectorFactory : AndroidInjector.Factory<CreateChatRoomActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: CreateChatRoomActivity): AndroidInjector<CreateChatRoomActivity> {
        // The generated subclass carries the parent components.
        val factory = this as CreateChatRoomActivityInjectorFactoryImpl
        // The constant 1 is forwarded unchanged, and its effect is decided inside
        // UiActionHandler's constructor.
        return UiActionHandler(factory.appComponent, 1) as AndroidInjector<CreateChatRoomActivity>
    }
}
