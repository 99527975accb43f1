package app.injection3

import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.SettingsActivity

/**
 * Injector of SettingsActivity: AppInjectorFactory2's injector map, which also serves its OtherSettingsFragment.
 */
class SettingsScreenComponent(
    @JvmField val appComponent: AppComponent,
) : AndroidInjector<SettingsActivity> {

    override fun inject(instance: SettingsActivity) {
        AppInjectorFactory2(appComponent).inject(instance)
    }
}
