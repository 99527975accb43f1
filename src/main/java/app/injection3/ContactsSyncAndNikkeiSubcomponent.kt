/*
 * Fills either a contacts-sync-disabled fragment or the Nikkei web view activity from the app
 * component. The id fixed at construction picks which one, and inject casts its untyped argument
 * to that type before it sets anything. A mismatched instance throws ClassCastException with no
 * field changed. The fragment's fields are assigned directly; the activity's go through
 * NikkeiWebViewActivityInjector setters. In both cases the dispatching android injector is set
 * first.
 */
package app.injection3

import android.webkit.CookieManager
import dagger.android.AndroidInjector
import feed.sort.SaveFeedSortOrderUseCase
import feed.sort.SetFeedSortOrderHandler
import net.dorviria.domain.usecase.NikkeiUseCase
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.nikkei.NikkeiWebViewActivityInjector
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment
import promotion.PromotionRepositoryFactory
import webview.WebCookieHolder

/**
 * Injector shared by two targets: id 0 is ContactsSyncDisabledFragment, any other id is
 * NikkeiWebViewActivity.
 */
class ContactsSyncAndNikkeiSubcomponent(val appComponent: AppComponent, val id: Int) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // The id never changes after construction, so one injector object serves only one of the
        // two types for its whole life.
        when (id) {
            0 -> {
                val fragment = instance as ContactsSyncDisabledFragment
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.createDispatchingActivityInjector())
                fragment.actionLogger = AppComponent.actionLogger(appComponent)
                fragment.intentResolver = appComponent.activityIntentResolverProvider.get()
                fragment.myProfile = appComponent.myProfileProvider.get()
                // The promotion repository factory takes the realm from liveRealmProvider now, at
                // injection. It does not look the realm up when the fragment later uses the
                // factory.
                fragment.premiumPromotionStoreFactory = PromotionRepositoryFactory(appComponent.liveRealmProvider.get())
            }
            else -> {
                val activity = instance as NikkeiWebViewActivity
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponent.createDispatchingActivityInjector())
                NikkeiWebViewActivityInjector.setActionLogger(activity, AppComponent.actionLogger(appComponent))
                NikkeiWebViewActivityInjector.setActivityIntentResolver(activity, appComponent.activityIntentResolverProvider.get())
                NikkeiWebViewActivityInjector.setEnvironmentConfiguration(activity, appComponent.environmentConfigurationProvider.get())
                // NikkeiUseCase receives Android's process-wide WebView CookieManager, wrapped in
                // WebCookieHolder. The cookies it reads or writes are therefore the ones every
                // WebView in the app shares.
                NikkeiWebViewActivityInjector.setNikkeiUseCase(activity, NikkeiUseCase(appComponent.getAppContext(), WebCookieHolder(CookieManager.getInstance()), appComponent.environmentConfigurationProvider.get(), appComponent.appPreferences(), appComponent.packageIntentFactory(), appComponent.accountApiBuilder(), appComponent.socialNonceApiBuilder()))
                // This handler is built the way
                // HomeFragmentMembersInjector.createSetFeedSortOrderHandler builds it. The
                // difference is that this one takes useCaseDispatcherProvider in both places where
                // that one takes useCaseExecutorProvider.
                NikkeiWebViewActivityInjector.setSetFeedSortOrderAndRefreshUseCase(activity, SetFeedSortOrderHandler(
                    appComponent.useCaseDispatcherProvider.get(),
                    SaveFeedSortOrderUseCase(appComponent.useCaseDispatcherProvider.get(), appComponent.feedSortOrderStoreProvider.get()),
                    AppComponent.createFeedAndServiceMessagesLoader(appComponent),
                ))
                // The preferences come from appPreferences(), the same call whose result
                // NikkeiUseCase was given above.
                NikkeiWebViewActivityInjector.setSharedPreferences(activity, appComponent.appPreferences())
            }
        }
    }
}
