/*
 * Gives a CompanyConnectionSettingFragment what it needs when dagger-android injects it.
 * Everything comes from the app component: the fragment's child injector, a company connection
 * list, the intent resolver and a connection count use case.
 */
package app.injection3

import app.company6.CompanyConnectionList
import dagger.android.AndroidInjector
import myPage.injection.CompanyConnectionSettingFragmentModule
import net.dorviria.component.myPage.ui.settings.companyConnection.CompanyConnectionSettingFragment

/**
 * Injects the company connection settings list: a new connection list over the app's Realm for each
 * fragment.
 */
class CompanyConnectionSettingInjector(
    val component: AppComponent,
    val module: CompanyConnectionSettingFragmentModule
) : AndroidInjector<CompanyConnectionSettingFragment> {
    override fun inject(instance: CompanyConnectionSettingFragment) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // Each inject makes a new CompanyConnectionList, so two fragments never share one list
        // object. The realm it wraps is whatever liveRealm returns at inject time.
        instance.companyConnectionsStore = CompanyConnectionList(component.liveRealm.get())
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.connectionCountUseCase = app.profile.ConnectionCountUseCase(
            component.useCaseExecutorProvider.get(), component.accountApiBuilder(), AppComponent.getCompanyConnectionRepository(component))
    }
}
