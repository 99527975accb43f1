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
import mc.h_2
import net.dorviria.domain.usecase.NikkeiUseCase
import net.dorviria.ui.settings.sns.ConnectFragment
import app.usecase.SaveBirthdayAndJobDescriptionFlow
import providers.ModuleHelpers

/**
 * One class serves two roles, depending on what appComponent holds. inject needs an AppComponent
 * and apply needs a SaveBirthdayAndJobDescriptionFlow. Calling the method that does not match
 * throws ClassCastException.
 */
class ConnectFragmentInjector(
        @JvmField val appComponent: Any
) : AndroidInjector<ConnectFragment>, h_2<Unit, Any> {

    /**
     * The no-argument form stores PreConnection.DEFAULT, so inject and apply work only if that
     * value has the type they cast to.
     */
    constructor() : this(PreConnection.DEFAULT)

    override fun apply(it: Unit): Any {
        return (appComponent as SaveBirthdayAndJobDescriptionFlow).useCase.execute()
    }

    override fun inject(instance: ConnectFragment) {
        val component = appComponent as AppComponent
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // Each inject call builds new use case objects. Only what the providers return may be
        // shared, depending on their scopes.
        instance.nikkeiUseCase = NikkeiUseCase(
                component.getAppContext(),
                WebCookieHolder(CookieManager.getInstance().also { ModuleHelpers.configure(it) }),
                component.preferencesProvider.get(),
                component.getEnvironmentConfiguration(),
                PackageIntentFactory(component.getAppContext()),
                component.createMeApiBuilder(),
                ApiBuilder(component.createApiClientBuilder(), SocialNonceApi::class.java, component.errorHandlerProvider.get())
        )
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
        instance.requestQueue = component.requestQueueProvider.get()
    }

}
