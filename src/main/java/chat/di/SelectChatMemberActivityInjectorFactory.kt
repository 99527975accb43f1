/*
 * Builds the SelectChatMemberActivity injector from the subclass's appComponent and a fresh module
 * wrapping the activity. Each call therefore yields an injector bound to that one activity.
 */
package chat.di

import dagger.android.AndroidInjector
import app.injection3.SelectChatMemberActivityInjector
import injection.SelectChatMemberActivityInjectorFactoryImpl
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity

abstract class SelectChatMemberActivityInjectorFactory : AndroidInjector.Factory<SelectChatMemberActivity> {
    final override fun create(activity: SelectChatMemberActivity): AndroidInjector<SelectChatMemberActivity> {
        val module = SelectChatMemberActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as SelectChatMemberActivityInjectorFactoryImpl
        // No cast is used, so SelectChatMemberActivityInjector must already be typed as an
        // AndroidInjector of this activity.
        return SelectChatMemberActivityInjector(factory.appComponent, module)
    }
}
