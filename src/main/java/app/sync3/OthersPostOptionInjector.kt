/*
 * Has two roles, chosen by what target is: as an Rx Consumer, kind picks one of two callbacks, and
 * as the member injector for OthersPostOptionFragment, target must be the AppComponent. inject
 * first sets the fragment's Android injector, then builds person follow and unfollow and company
 * follow and unfollow use cases, each from its own dispatcher and a new count source, and finally
 * assigns the remaining services straight from the component. Each role casts target differently,
 * so an instance works only in the role that matches its target.
 */
package app.sync3

import person.follow.FollowPersonUseCase
import person.follow.UnfollowPersonUseCase
import app.sync.paging.CompanyTotalCountSource
import app.sync.paging.PersonTotalCountSource
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import comment.PostLikeUseCase
import io.reactivex.rxjava3.functions.Consumer
import option.Option
import net.dorviria.post.ui.options.OthersPostOptionFragment
import app.fenrabex.repository.FenraBexStore
import app.injection3.AppComponent
import app.company2.FollowCompanyUseCase
import app.company2.UnfollowCompanyUseCase

/** Serves two unrelated callbacks; [kind] selects which one [target] belongs to. */
class OthersPostOptionInjector(
    val target: Any,
    val kind: Int
) : Consumer<Any>, AndroidInjector<OthersPostOptionFragment> {

    override fun accept(value: Any) {
        // Kind 0 ignores value and runs the view model's postSmartDeviceUseCase; any other kind
        // stores value as the FenraBexStore state.
        when (kind) {
            0 -> {
                (target as PreLoginViewModel).postSmartDeviceUseCase.execute()
            }
            else -> {
                // A value that is not an Option fails here with ClassCastException; its type
                // argument is not checked.
                @Suppress("UNCHECKED_CAST")
                (target as FenraBexStore).state = value as Option<Nothing>
            }
        }
    }

    /**
     * A target that is not an AppComponent fails the first cast with ClassCastException, before
     * any field is set.
     */
    override fun inject(fragment: OthersPostOptionFragment) {
        val appComponent = target as AppComponent
        // Fills the DaggerFragment base-class field with the component's dispatching injector
        // before the fragment's own fields.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponent.dispatchingAndroidInjector())

        // Each use case takes a dispatcher from the provider, and its count source takes another
        // from the same provider.
        val unfollowDispatcher = appComponent.useCaseDispatcherProvider.get()
        val unfollowApi = AppComponent.provideFollowApi(appComponent)
        val unfollowStickyService = AppComponent.provideStickyUpdateService(appComponent)
        val unfollowCountSource = PersonTotalCountSource(
            appComponent.useCaseDispatcherProvider.get(),
            AppComponent.provideCountApi(appComponent),
            AppComponent.provideRealmManagerWrapper(appComponent)
        )
        fragment.feedUnfollowUseCase = UnfollowPersonUseCase(
            unfollowDispatcher,
            unfollowApi,
            unfollowStickyService,
            unfollowCountSource
        )

        val followDispatcher = appComponent.useCaseDispatcherProvider.get()
        val followApi = AppComponent.provideFollowApi(appComponent)
        val followStickyService = AppComponent.provideStickyUpdateService(appComponent)
        val followCountSource = PersonTotalCountSource(
            appComponent.useCaseDispatcherProvider.get(),
            AppComponent.provideCountApi(appComponent),
            AppComponent.provideRealmManagerWrapper(appComponent)
        )
        // Built the same way as the unfollow case, from its own API, sticky service and count
        // source.
        fragment.feedFollowUseCase = FollowPersonUseCase(
            followDispatcher,
            followApi,
            followStickyService,
            followCountSource
        )

        val followCompanyDispatcher = appComponent.useCaseDispatcherProvider.get()
        val followCompanyApi = appComponent.provideCompanyApiBuilder()
        val followLoadCompany = appComponent.provideLoadCompanyUseCase()
        // Company count sources take the Realm manager holder, where person count sources take the
        // Realm manager wrapper.
        val followCompanyCountSource = CompanyTotalCountSource(
            appComponent.useCaseDispatcherProvider.get(),
            AppComponent.provideCountApi(appComponent),
            AppComponent.provideRealmManagerHolder(appComponent)
        )
        // Company use cases also take the company name provider, which the person use cases do
        // not.
        fragment.followCompanyUseCase = FollowCompanyUseCase(
            followCompanyDispatcher,
            followCompanyApi,
            followLoadCompany,
            followCompanyCountSource,
            appComponent.provideCompanyNameProvider()
        )

        val unfollowCompanyDispatcher = appComponent.useCaseDispatcherProvider.get()
        val unfollowCompanyApi = appComponent.provideCompanyApiBuilder()
        val unfollowLoadCompany = appComponent.provideLoadCompanyUseCase()
        val unfollowCompanyCountSource = CompanyTotalCountSource(
            appComponent.useCaseDispatcherProvider.get(),
            AppComponent.provideCountApi(appComponent),
            AppComponent.provideRealmManagerHolder(appComponent)
        )
        // unfollowCompanyUseCase is built as UnfollowCompanyUseCase from the same kinds of input as
        // followCompanyUseCase.
        fragment.unfollowCompanyUseCase = UnfollowCompanyUseCase(
            unfollowCompanyDispatcher,
            unfollowCompanyApi,
            unfollowLoadCompany,
            unfollowCompanyCountSource,
            appComponent.provideCompanyNameProvider()
        )

        val spamReportDispatcher = appComponent.useCaseDispatcherProvider.get()
        // spamReportUseCase is assigned a PostLikeUseCase, which takes the post API before its
        // dispatcher.
        fragment.spamReportUseCase = PostLikeUseCase(
            appComponent.providePostApi(),
            spamReportDispatcher
        )

        fragment.postItemStoreFactory = AppComponent.providePostItemStoreFactory(appComponent)

        fragment.actionLogger = AppComponent.provideActionLogger(appComponent)

        // Taken from the same dispatcher provider used for the use cases above.
        fragment.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()

        fragment.userStatusStore = appComponent.userStatusStoreProvider.get()

        fragment.feature = AppComponent.provideFeature(appComponent)
    }
}
