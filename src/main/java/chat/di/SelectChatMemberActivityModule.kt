/*
 * Dagger module holding the SelectChatMemberActivity given at construction.
 */
package chat.di

import dagger.Module
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity

@Module
class SelectChatMemberActivityModule(
    val activity: SelectChatMemberActivity
)
