/*
 * Creates the EditChatTemplateActivity injector as a SwitchingInjector over the subclass's
 * appComponent and the constant 0. The activity argument is unused.
 */
package chat.di

import dagger.android.AndroidInjector
import injection.EditChatTemplateActivityInjectorFactoryImpl
import app.injection3.SwitchingInjector
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity

abstract class EditChatTemplateActivityInjectorFactory : AndroidInjector.Factory<EditChatTemplateActivity> {
    @Suppress("UNCHECKED_CAST")
    final override fun create(activity: EditChatTemplateActivity): AndroidInjector<EditChatTemplateActivity> {
        // The generated subclass carries the parent components.
        val factory = this as EditChatTemplateActivityInjectorFactoryImpl
        // The 0 is forwarded as is, and its effect is decided inside SwitchingInjector.
        return SwitchingInjector(factory.appComponent, 0) as AndroidInjector<EditChatTemplateActivity>
    }
}
