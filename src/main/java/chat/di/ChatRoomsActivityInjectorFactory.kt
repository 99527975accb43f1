/*
 * Creates the ChatRoomsActivity injector from the subclass's appComponent alone and ignores the
 * activity argument.
 */
package chat.di

import app.cardscan.photo.ChatRoomsInjector
import dagger.android.AndroidInjector
import injection.ChatRoomsActivityInjectorFactoryImpl
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity

abstract class ChatRoomsActivityInjectorFactory : AndroidInjector.Factory<ChatRoomsActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: ChatRoomsActivity): AndroidInjector<ChatRoomsActivity> {
        // The generated subclass carries the parent components.
        val factory = this as ChatRoomsActivityInjectorFactoryImpl
        // At run time the cast is checked only against AndroidInjector, not its type argument,
        // which is why the warning is suppressed.
        return ChatRoomsInjector(factory.appComponent) as AndroidInjector<ChatRoomsActivity>
    }
}
