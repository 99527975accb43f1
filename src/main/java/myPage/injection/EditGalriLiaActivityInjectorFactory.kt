package myPage.injection

import app.injection3.EditGalriLiaActivityInjector
import app.injection3.EditGalriLiaActivityInjectorFactoryImpl
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity

abstract class EditGalriLiaActivityInjectorFactory : AndroidInjector.Factory<EditGalriLiaActivity> {
    override fun create(activity: EditGalriLiaActivity): AndroidInjector<EditGalriLiaActivity> {
        // The holder passes this activity instance to the injector; create throws
        // ClassCastException unless this is an EditGalriLiaActivityInjectorFactoryImpl.
        val holder = EditGalriLiaActivityHolder(activity)
        val componentHolder = this as EditGalriLiaActivityInjectorFactoryImpl
        return EditGalriLiaActivityInjector(componentHolder.component, holder)
    }
}
