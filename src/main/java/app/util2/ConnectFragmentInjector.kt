/*
 * Fills the dependencies of the SNS connect settings fragment by hand from an AppComponent. inject
 * casts the stored component and sets the fragment's Android injector. It then builds each use
 * case from component providers and factory calls and assigns it to the matching fragment field.
 */
package app.util2

import android.webkit.CookieManager
import app.api.ApiBuilder
import app.api.SocialNonceApi
import webview.WebCookieHolder
import app.injection3.AppComponent
import accountsync.AccountSwitchUseCase
import csv.SocialAccountsLoader
import dagger.android.AndroidInjector
import feed.sort.SaveFeedSortOrderUseCase
import feed.sort.SetFeedSortOrderHandler
import app.util4.PackageIntentFactory
import net.dorviria.domain.usecase.NikkeiUseCase
import net.dorviria.ui.settings.sns.ConnectFragment
import providers.ModuleHelpers

/**
 * Injects the SNS connect settings screen from the AppComponent that appComponent holds.
 */
class ConnectFragmentInjector(
        @JvmField val appComponent: Any
) : AndroidInjector<ConnectFragment> {

    override fun inject(instance: ConnectFragment) {
        // appComponent is typed Any, so any holder that is not an AppComponent fails here with
        // ClassCastException before any field is set.
        val component = appComponent as AppComponent
        // Sets the injector that the DaggerFragment base uses when it injects its own children.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // CookieManager.getInstance() goes through also, so the same instance reaches
        // WebCookieHolder after checkProvidesNotNull has been given it.
        instance.mNikkeiUseCase = NikkeiUseCase(
                component.getAppContext(),
                WebCookieHolder(CookieManager.getInstance().also { ModuleHelpers.checkProvidesNotNull(it) }),
                component.getEnvironmentConfiguration(),
                component.preferencesProvider.get(),
                PackageIntentFactory(component.getAppContext()),
                component.createMeApiBuilder(),
                ApiBuilder(component.createApiClientBuilder(), SocialNonceApi::class.java, component.errorHandlerProvider.get())
        )
        // Both use cases here call useCaseExecutorProvider.get(); whether they share an executor
        // depends on how that provider is scoped.
        instance.setFeedSortOrderAndRefreshUseCase = SetFeedSortOrderHandler(component.useCaseExecutorProvider.get(),
                SaveFeedSortOrderUseCase(component.useCaseExecutorProvider.get(), component.feedSortOrderStoreProvider.get()),
                AppComponent.createFeedAndServiceMessagesLoader(component)
        )
        instance.loadMySocialAccountsUseCase = SocialAccountsLoader(
                component.useCaseExecutorProvider.get(),
                component.createMeApiBuilder(),
                component.socialAccountStoreProvider.get())

        instance.deleteSocialAccountUseCase = AccountSwitchUseCase(
                component.useCaseExecutorProvider.get(),
                component.createMeApiBuilder(),
                component.socialAccountRepositoryProvider.get(),
                component.socialAccountStoreProvider.get()
        )
        instance.userStatusStore = component.userStatusStoreProvider.get()
        instance.actionLogger = AppComponent.getActionLogger(component)
        instance.mRequestQueue = component.requestQueueProvider.get()
    }

}
