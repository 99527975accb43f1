/*
 * Fills the activity's Android injector, then its account manager and environment configuration,
 * from the component's providers; an instance or delegate of another type throws
 * ClassCastException at the casts.
 */
package app.person.store

import dagger.android.AndroidInjector
import app.injection3.AppComponent
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity

/**
 * Injects CareerSettingDesiredJobCategoryActivity from the app component held as delegate.
 */
class QrCodeDecoder(
    val delegate: Any,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // Both casts run before any field is written, so a wrong type leaves the activity
        // untouched.
        val activity = instance as CareerSettingDesiredJobCategoryActivity
        val component = delegate as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.accountManager = component.accountManagerProvider.get()
        activity.environmentConfiguration = component.environmentConfigurationProvider.get()
    }
}
