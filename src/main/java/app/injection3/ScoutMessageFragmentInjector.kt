package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import myPage.injection.ScoutMessageFragmentModule
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment

/**
 * Injects ScoutMessageFragment, which takes no field of its own: it only gets the app's dispatching
 * injector for its children.
 */
class ScoutMessageFragmentInjector(
    val appComponent: AppComponent,
    val module: ScoutMessageFragmentModule
) : AndroidInjector<ScoutMessageFragment> {
    override fun inject(instance: ScoutMessageFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
    }
}
