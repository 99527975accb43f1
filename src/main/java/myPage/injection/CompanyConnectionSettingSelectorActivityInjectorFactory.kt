/*
 * Builds the CompanyConnectionSettingSelectorActivity injector by pairing the subclass's
 * appComponent with a module that wraps the activity. The result is an ActivityMembersInjector
 * cast to this activity's injector type.
 */
package myPage.injection

import dagger.android.AndroidInjector
import app.injection3.ActivityMembersInjector
import injection.CompanyConnectionSettingSelectorActivityInjectorFactoryImpl
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingSelectorActivity

abstract class CompanyConnectionSettingSelectorActivityInjectorFactory : AndroidInjector.Factory<CompanyConnectionSettingSelectorActivity> {
    final override fun create(activity: CompanyConnectionSettingSelectorActivity): AndroidInjector<CompanyConnectionSettingSelectorActivity> {
        val module = CompanyConnectionSettingSelectorActivityModule(activity)
        // The generated subclass carries the parent components.
        val factory = this as CompanyConnectionSettingSelectorActivityInjectorFactoryImpl
        // The cast checks only that ActivityMembersInjector is an AndroidInjector; the type
        // argument is not verified at run time.
        return ActivityMembersInjector(factory.appComponent, module) as AndroidInjector<CompanyConnectionSettingSelectorActivity>
    }
}
