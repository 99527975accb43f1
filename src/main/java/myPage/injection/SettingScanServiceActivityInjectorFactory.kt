/*
 * Returns a SettingScanServiceInjector built from the appComponent of
 * SettingScanServiceActivityInjectorFactoryImpl as the SettingScanServiceActivity injector.
 */
package myPage.injection

import app.injection3.SettingScanServiceActivityInjectorFactoryImpl
import app.update.SettingScanServiceInjector
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity

abstract class SettingScanServiceActivityInjectorFactory : AndroidInjector.Factory<SettingScanServiceActivity> {
    /**
     * The AndroidInjector cast checks only the raw type at runtime, because the activity type
     * argument is erased.
     */
    override fun create(activity: SettingScanServiceActivity): AndroidInjector<SettingScanServiceActivity> =
        (this as SettingScanServiceActivityInjectorFactoryImpl).appComponent
            .run { SettingScanServiceInjector(this) as AndroidInjector<SettingScanServiceActivity> }
}
