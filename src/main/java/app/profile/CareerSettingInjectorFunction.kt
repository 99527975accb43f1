/*
 * Fills the dependencies of a CareerSettingActivity from an AppComponent. Most come from the
 * component's providers, but a profile-reload use case is built on the spot each time.
 */
package app.profile

import app.injection3.AppComponent
import app.network.profile.ProfileNetworkRepository
import app.usecase.ReloadMyProfileUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity

/**
 * [CareerSettingActivity]のインジェクタ
 */
class CareerSettingInjectorFunction(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(target: Any) {
        // A target of any other type throws ClassCastException here. The cast also lets the
        // assignments below use target as CareerSettingActivity.
        target as CareerSettingActivity

        with (component) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, dispatchingAndroidInjector())
            target.accountManager = accountManagerProvider.get()
            target.environmentConfiguration = environmentConfigurationProvider.get()
            // Every inject call builds a new use case and network repository instead of taking
            // them from a provider.
            target.reloadMyProfileUseCase =
                ReloadMyProfileUseCase(
                    myProfileLocalRepositoryProvider.get(),
                    ProfileNetworkRepository(profileApi())
                )
            target.actionLogger = AppComponent.actionLogger(this)
        }
    }
}
