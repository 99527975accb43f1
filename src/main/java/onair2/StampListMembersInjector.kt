/*
 * Fills a StampListFragment's dependencies by hand from the AppComponent. It first sets the
 * fragment's Android injector. It then builds a StampRepository from the live Realm, a StampApi
 * builder and a use-case dispatcher. Last, it assigns the dispatcher, the stamp package store
 * factory and the image loader fields.
 */
package onair2

import app.api.ApiBuilder
import app.api.StampApi
import dagger.android.AndroidInjector
import app.injection3.AppComponent
import net.dorviria.component.chat.ui.room.StampListFragment
import app.stamp.repository.StampRepository

class StampListMembersInjector(
    private val appComponent: AppComponent,
) : AndroidInjector<StampListFragment> {

    override fun inject(fragment: StampListFragment) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingAndroidInjector())
        // The repository gets this dispatcher, while the fragment's own dispatcher is fetched from
        // the provider again below, so the two can be separate instances unless the provider
        // returns a shared one.
        val useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
        val apiBuilder = ApiBuilder(
            appComponent.createApiClientBuilder(),
            StampApi::class.java,
            appComponent.errorHandlerProvider.get()
        )
        // This repository is what the fragment uses as its loadStampsUseCase.
        fragment.loadStampsUseCase = StampRepository(
            appComponent.liveRealmProvider.get(),
            apiBuilder,
            useCaseDispatcher
        )
        fragment.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
        fragment.stampPackageStoreFactory = appComponent.stampPackageStoreFactoryProvider.get()
        fragment.eightImageLoader = appComponent.eightImageLoader()
    }
}
