/*
 * Creates the EditChatRoomNameActivity injector from the subclass's appComponent only. The
 * activity passed to create is not used.
 */
package chat.di

import dagger.android.AndroidInjector
import eventdetail.EditChatRoomNameInjector
import injection.EditChatRoomNameActivityInjectorFactoryImpl
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity

abstract class EditChatRoomNameActivityInjectorFactory : AndroidInjector.Factory<EditChatRoomNameActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: EditChatRoomNameActivity): AndroidInjector<EditChatRoomNameActivity> {
        // The generated subclass carries the parent components.
        val factory = this as EditChatRoomNameActivityInjectorFactoryImpl
        // The cast is checked only against AndroidInjector, not its type argument, which is why
        // the unchecked warning is suppressed.
        return EditChatRoomNameInjector(factory.appComponent) as AndroidInjector<EditChatRoomNameActivity>
    }
}
