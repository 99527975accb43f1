/*
 * Injects NewsFragment after dagger.android hands it over as an untyped instance, and the first
 * cast fixes its type. The live realm provider feeds the list adapter, the news repository, the
 * read marker and the service message sync. holder.newsFragment is read during inject, so the
 * adapter keeps whatever the holder contains at that moment as the target of its row actions.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.NewsService
import app.birthdate3.BirthdateRegisterDialogSubmitter
import app.news.NewsItemOpenUseCase
import app.news.NewsRepository
import app.news.ServiceMessageSyncUseCase
import app.news.inject.NewsFragmentHolder
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import app.user.NewsListItemList
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.component.main.news.NewsFragment
import net.dorviria.component.main.news.NewsListAdapter
import news.NewsList

/**
 * Fills NewsFragment from the app component; its child injector comes from personalInfoModule and
 * the list's row actions go back to the fragment held by [holder].
 */
class NewsFragmentInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val personalInfoModule: DispatchingInjectorBindings,
    @JvmField val holder: NewsFragmentHolder,
) : AndroidInjector<Any?> {

    override fun inject(instance: Any?) {
        // A null instance or any type other than NewsFragment throws here, before any field is
        // set.
        val fragment = instance as NewsFragment
        val component = appComponent
        // The child injector comes from personalInfoModule and not from the app component, so
        // fragments nested in the news fragment use that binding set.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, personalInfoModule.buildInjector())
        fragment.newsListAdapter = NewsListAdapter(
            component.getAppContext(),
            NewsListItemList(NewsList(component.liveRealmProvider.get())),
            ProfileIconBinder(component.eightImageLoader(), component.createProfileIconCacheFlowSource()),
            CompanyLogoBinder(component.eightImageLoader()),
            holder.newsFragment,
        )
        // The load use case is a NewsRepository over a new NewsService ApiBuilder. It is also
        // given the unread badge count use case.
        fragment.loadNewsUseCase = NewsRepository(
            component.dispatcherProvider.get(),
            ApiBuilder(component.createApiClientBuilder(), NewsService::class.java, component.errorHandlerProvider.get()),
            component.liveRealmProvider.get(),
            AppComponent.unreadBadgeCountUseCaseOf(component),
        )
        // The read marker and the service message sync use the use case dispatcher, while the
        // repository above uses the plain dispatcher provider.
        fragment.markNewsAsReadUseCase = NewsItemOpenUseCase(component.useCaseDispatcherProvider.get(), component.liveRealmProvider.get())
        fragment.loadServiceMessagesUseCase = ServiceMessageSyncUseCase(
            component.liveRealmProvider.get(),
            component.serviceMessageApiBuilder(),
            component.useCaseDispatcherProvider.get(),
        )
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()
        fragment.premiumStatusStore = component.premiumStatusStore()
        fragment.birthdateRegisterDialogStateUseCase = BirthdateRegisterDialogSubmitter(
            component.useCaseDispatcherProvider.get(),
            component.birthdateRegisterDialogStateRepositoryProvider.get(),
        )
        fragment.airshipUtil = component.airshipUtilProvider.get()
    }
}
