/*
 * Creates the PremiumInfoActivity injector from the subclass's appComponent only and ignores the
 * activity passed in.
 */
package myPage.injection

import dagger.android.AndroidInjector
import injection.PremiumInfoActivityInjectorFactoryImpl
import app.injection3.PremiumInfoInjector
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity

abstract class PremiumInfoActivityInjectorFactory : AndroidInjector.Factory<PremiumInfoActivity> {
    final override fun create(activity: PremiumInfoActivity): AndroidInjector<PremiumInfoActivity> {
        // The generated subclass carries the parent components.
        val factory = this as PremiumInfoActivityInjectorFactoryImpl
        // The result is cast to this activity's injector type, and at run time that cast is
        // checked only against AndroidInjector.
        return PremiumInfoInjector(factory.appComponent) as AndroidInjector<PremiumInfoActivity>
    }
}
