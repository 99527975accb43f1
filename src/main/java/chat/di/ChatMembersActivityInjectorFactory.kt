/*
 * Builds the injector for one ChatMembersActivity by wrapping the activity in a module and pairing
 * it with the component exposed by the concrete factory subclass.
 */
package chat.di

import dagger.android.AndroidInjector
import app.injection3.ChatMembersActivityInjector
import injection.ChatMembersActivityInjectorFactoryImpl
import net.dorviria.component.chat.ui.members.ChatMembersActivity

abstract class ChatMembersActivityInjectorFactory : AndroidInjector.Factory<ChatMembersActivity> {
    /**
     * Works only when this instance is a ChatMembersActivityInjectorFactoryImpl; otherwise the
     * cast below throws ClassCastException.
     */
    final override fun create(activity: ChatMembersActivity): AndroidInjector<ChatMembersActivity> {
        val module = ChatMembersActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as ChatMembersActivityInjectorFactoryImpl
        return ChatMembersActivityInjector(factory.component, module) as AndroidInjector<ChatMembersActivity>
    }
}
