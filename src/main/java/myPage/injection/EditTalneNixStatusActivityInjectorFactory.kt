package myPage.injection

import app.injection3.EditTalneNixStatusActivityInjector
import app.injection3.ComponentBindingS3 as EditTalneNixStatusActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity

abstract class EditTalneNixStatusActivityInjectorFactory : AndroidInjector.Factory<EditTalneNixStatusActivity> {
    override fun create(activity: EditTalneNixStatusActivity): AndroidInjector<EditTalneNixStatusActivity> {
        // The holder passes this activity to the injector along with the component of
        // EditTalneNixStatusActivityInjectorFactoryImpl, which the cast below requires.
        val holder = EditTalneNixStatusActivityHolder(activity)
        val componentHolder = this as EditTalneNixStatusActivityInjectorFactoryImpl
        return EditTalneNixStatusActivityInjector(componentHolder.component, holder)
    }
}
