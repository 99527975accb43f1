/*
 * Dagger module holding the ChatMembersActivity handed to its constructor.
 */
package chat.di

import dagger.Module
import net.dorviria.component.chat.ui.members.ChatMembersActivity

@Module
class ChatMembersActivityModule(
    val activity: ChatMembersActivity
)
