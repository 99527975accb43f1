/*
 * Creates the select country injector from the component alone; the concrete subclass must also be
 * an RnModuleFactory, or the cast throws ClassCastException.
 */
package app.di.onboarding

import dagger.android.AndroidInjector
import app.injection3.RnModuleFactory
import app.injection3.SelectCountryActivityInjector
import net.dorviria.component.onboarding.ui.SelectCountryActivity

internal abstract class SelectCountryInjectorBinding :
    AndroidInjector.Factory<SelectCountryActivity> {
    final override fun create(activity: SelectCountryActivity): AndroidInjector<SelectCountryActivity> {
        return SelectCountryActivityInjector(
            (this as RnModuleFactory).component
        )
    }
}
