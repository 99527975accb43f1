/*
 * Gives TaltaTia-style screens' per-activity scope no counterpart here: inject hands the activity
 * the app component's dispatching injector, so its fragments resolve from the app-wide map.
 */
package app.injection2

import app.injection3.AppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity

/**
 * Injector of SettingAboutEightActivity: it only takes the app's injector map.
 */
class SettingAboutEightSubcomponent(
    @JvmField val appComponent: AppComponent,
) : AndroidInjector<SettingAboutEightActivity> {

    override fun inject(instance: SettingAboutEightActivity) {
        // Each call asks the component for the injector again; this object keeps nothing.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
    }
}
