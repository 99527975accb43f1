/*
 * Returns a ChatRoomListInjector built only from the subclass's appComponent. The fragment
 * argument is not used, so every fragment gets an injector built the same way.
 */
package chat.di

import dagger.android.AndroidInjector
import injection.ChatRoomListFragmentInjectorFactoryImpl
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment
import app.chat.wiring.ChatRoomListInjector

abstract class ChatRoomListFragmentInjectorFactory : AndroidInjector.Factory<ChatRoomListFragment> {
    final override fun create(fragment: ChatRoomListFragment): AndroidInjector<ChatRoomListFragment> {
        // The generated subclass carries the parent components.
        val factory = this as ChatRoomListFragmentInjectorFactoryImpl
        return ChatRoomListInjector(factory.appComponent)
    }
}
