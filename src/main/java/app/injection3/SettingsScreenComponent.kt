package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.myPage.ui.settings.SettingsActivity

/**
 * Injector of SettingsActivity: it only takes the app's injector map, which serves its fragments.
 */
class SettingsScreenComponent(
    @JvmField val appComponent: AppComponent,
) : AndroidInjector<SettingsActivity> {

    override fun inject(instance: SettingsActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
    }
}
