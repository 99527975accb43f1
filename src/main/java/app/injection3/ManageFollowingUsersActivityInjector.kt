/*
 * Assembles ManageFollowingUsersActivity's adapter, paging and count use cases, and selection
 * storage from AppComponent, using one switching provider class for two values chosen by index.
 * The adapter's user store reads a single live Realm, while the following-user count store gets
 * its Realm from a second read. Selected person ids live in a BehaviorStore that starts empty. It
 * is read once for the adapter's PersonSelectionState and once for selectedPersonIdsStorage, so
 * both see the same store only if the asScoped wrapper returns one instance. inject expects a
 * ManageFollowingUsersActivity despite its Any parameter type.
 */
package app.injection3

import dagger.android.AndroidInjector
import app.submit.LoadFollowingUsersAction
import app.submit.ReloadCountExecutor
import following.di.UsersActivityModule
import app.velririo.EntityPageList
import app.velririo.EntityValueHolder
import app.velririo.UserListStore
import app.velririo.UserStore
import app.following.selection.PersonDisposables
import app.following.selection.PersonSelectionState
import app.following.selection.UseCaseDisposables
import app.sync.paging.PersonPagedSource
import app.sync.paging.PersonTotalCountSource
import android.app.Activity
import net.dorviria.component.following.ui.ManageFollowingUsersActivity
import net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter
import net.dorviria.domain.person.PersonId
import app.ui.aldanor.ActivityUserTapListener
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import providers.ScopedProvider
import providers.ScopedProviders
import observable.store.BehaviorStore

class ManageFollowingUsersActivityInjector(
        val component : AppComponent,
        val module : UsersActivityModule
) : AndroidInjector<Any> {
    /**
     * Index 0 returns module.activity on each get(). This provider is not wrapped in asScoped and
     * is passed as a provider, not a value, to ActivityUserTapListener.
     */
    val emptyListProvider = ManageFollowingUsersProvider<Activity>(
            this,
            0
    )
    /**
     * Index 1 builds a new BehaviorStore over an empty PersonId list on each inner get().
     */
    val selectedPersonIdsProvider = ScopedProviders.asScoped(ManageFollowingUsersProvider<BehaviorStore<List<PersonId>>>(
            this,
            1
    ))

    override fun inject(instance : Any) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as ManageFollowingUsersActivity, component.dispatchingAndroidInjector())

        // database and countDatabase come from separate liveRealm.get() calls.
        val database = component.liveRealm.get()

        // The adapter combines three parts: a UserStore whose list store and page list share
        // database; a PersonSelectionState with tap, title and icon binders and the selection
        // store; and UseCaseDisposables wrapping its own PersonPagedSource.
        instance.binder = PersonDisposables(
                ManageFollowingUsersAdapter(
                        UserStore(
                                UserListStore(
                                        database
                                ),
                                EntityPageList(
                                        database
                                )
                        ),
                        PersonSelectionState(
                                ActivityUserTapListener(
                                        emptyListProvider,
                                        component.activityIntentResolverProvider.get()
                                ),
                                DepartmentTitleHolderBinder(
                                ),
                                ProfileIconBinder(
                                        component.eightImageLoader(),
                                        component.userIconConfig()
                                ),
                                selectedPersonIdsProvider.get()
                        ),
                        UseCaseDisposables(
                                PersonPagedSource(
                                        component.useCaseDispatcherProvider.get(),
                                        AppComponent.followApiProvider(component),
                                        AppComponent.provideRealmManagerWrapper(component)
                                )
                        )
                )
        )

        // This is a separate PersonPagedSource from the one inside the adapter's
        // UseCaseDisposables. Both are built from the same three component dependencies.
        instance.loadFollowingUserListPageUseCase = PersonPagedSource(
                component.useCaseDispatcherProvider.get(),
                AppComponent.followApiProvider(component),
                AppComponent.provideRealmManagerWrapper(component)
        )

        val countDatabase = component.liveRealm.get()

        // countDatabase is read only by followingUserCountStore.
        instance.followingUserCountStore = EntityValueHolder(
                countDatabase
        )

        // Unfollowing uses the follow API directly and also through a PersonTotalCountSource built
        // from the same three dependencies as the paged sources, so the follow API provider is
        // read twice for this field.
        instance.unfollowUsersUseCase = ReloadCountExecutor(
                component.useCaseDispatcherProvider.get(),
                AppComponent.followApiProvider(component),
                PersonTotalCountSource(
                        component.useCaseDispatcherProvider.get(),
                        AppComponent.followApiProvider(component),
                        AppComponent.provideRealmManagerWrapper(component)
                )
        )

        instance.userStatusStore = component.userStatusStoreProvider.get()

        // Clearing needs only the dispatcher and the Realm manager wrapper, not the follow API.
        instance.clearFollowingUsersUseCase = LoadFollowingUsersAction(
                component.useCaseDispatcherProvider.get(),
                AppComponent.provideRealmManagerWrapper(component)
        )

        instance.selectedPersonIdsStorage = selectedPersonIdsProvider.get()
    }
    class ManageFollowingUsersProvider<T> : ScopedProvider<T> {

        val owner : ManageFollowingUsersActivityInjector
        val index : Int

        constructor(owner : ManageFollowingUsersActivityInjector, index : Int) : super()
        {
            this.owner = owner
            this.index = index
        }

        /**
         * Example: index 0 returns the module's activity, index 1 returns a fresh empty-list
         * store, and any other value such as 2 throws AssertionError(2). Both casts to T are
         * unchecked, so each index must be paired with the T used in the two fields above.
         */
        override fun get() : T {
            val injector : ManageFollowingUsersActivityInjector = owner
            val index : Int = index
            when {
                index == 0 -> return injector.module.activity as T
                1 == index -> return BehaviorStore(
                        emptyList<PersonId>()
                ) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
