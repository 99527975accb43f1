package app.injection3

import app.company6.ScoutMessageStore
import app.profile.ScoutMessageStateSyncUseCase
import app.scout.ReceiveScoutStateSource
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import myPage.injection.ScoutMessageFragmentModule
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment

/**
 * Injects ScoutMessageFragment: the app's dispatching injector for its children, the hiring-option
 * load and the stored scout state (as for ScoutMessageSettingFragment), and the module's fragment as
 * the row's listener.
 */
class ScoutMessageFragmentInjector(
    val appComponent: AppComponent,
    val module: ScoutMessageFragmentModule
) : AndroidInjector<ScoutMessageFragment> {
    override fun inject(instance: ScoutMessageFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
        instance.loadScoutMessageStateUseCase = ScoutMessageStateSyncUseCase(appComponent.useCaseDispatcherProvider.get(), appComponent.userApiBuilder(), ScoutMessageStore(appComponent.appPreferences()))
        instance.receiveScoutMessageStateStore = ReceiveScoutStateSource(appComponent.appPreferences())
        instance.actions = module.fragment
    }
}
