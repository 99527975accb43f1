/*
 * Fills SecurityFragment's injected fields on each inject call, building a new encryption state
 * source and a new change-request use case from the app component's providers.
 */
package app.injection3

import app.dbencryption2.DbChangeRequestUseCase
import app.profile3.EncryptionStateSource
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.component.myPage.ui.settings.SecurityFragment

/**
 * Injects the security settings screen: the database encryption state and its change request,
 * both over the app's one encryption setting.
 */
class SecurityFragmentInjector(val component: AppComponent) : AndroidInjector<SecurityFragment> {

    override fun inject(instance: SecurityFragment) {
        // Installs the app component's dispatching injector as the fragment's own, not one from a
        // screen scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        instance.dbEncryptionInfoStore = EncryptionStateSource(component.sqliteEncryptionSettingRepositoryProvider.get())
        instance.updateDBChangeRequestStatusUseCase = DbChangeRequestUseCase(
                component.useCaseExecutorProvider.get(),
                component.sqliteEncryptionSettingRepositoryProvider.get())
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
    }
}
