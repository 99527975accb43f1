/*
 * Builds the EditTalneNixItemsActivity injector from a holder wrapping the activity and the
 * component of the concrete factory, which must be an
 * EditTalneNixItemsActivityInjectorFactoryImpl.
 */
package myPage.injection

import app.injection3.ComponentBinding3 as EditTalneNixItemsActivityInjectorFactoryImpl
import app.injection3.EditTalneNixItemsInjector
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity

abstract class EditTalneNixItemsActivityInjectorFactory : AndroidInjector.Factory<EditTalneNixItemsActivity> {
    override fun create(activity: EditTalneNixItemsActivity): AndroidInjector<EditTalneNixItemsActivity> {
        // The holder hands this exact activity instance to the injector; the cast below requires
        // an EditTalneNixItemsActivityInjectorFactoryImpl.
        val holder = EditTalneNixItemsActivityHolder(activity)
        val componentHolder = this as EditTalneNixItemsActivityInjectorFactoryImpl
        // Only the raw AndroidInjector type is checked at runtime; the activity type argument is
        // erased, so a mismatch would surface later, where the injector is used.
        return EditTalneNixItemsInjector(componentHolder.component, holder) as AndroidInjector<EditTalneNixItemsActivity>
    }
}
