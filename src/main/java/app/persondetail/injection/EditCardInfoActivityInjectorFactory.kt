/*
 * Builds the EditCardInfoActivity injector from the parent component and a new EditCardInfoModule,
 * without passing the activity on.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.EditCardInfoActivityInjector
import app.injection3.ServiceComponentReference as EditCardInfoActivitySubcomponentFactory
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity

/**
 * create casts this to EditCardInfoActivitySubcomponentFactory, so every concrete subclass must
 * also be that type.
 */
abstract class EditCardInfoActivityInjectorFactory : AndroidInjector.Factory<EditCardInfoActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: EditCardInfoActivity) =
            EditCardInfoActivityInjector(
                (this as EditCardInfoActivitySubcomponentFactory).component,
                EditCardInfoModule()
            )
}
