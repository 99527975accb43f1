package app.injection3

import dagger.android.AndroidInjector
import app.submit.LoadFollowingUsersAction
import app.submit.ReloadCountExecutor
import following.di.UsersActivityModule
import app.velririo.EntityPageList
import app.velririo.EntityValueHolder
import followingstore.FollowingUserListFactory
import app.velririo.RealmManagerHolder
import app.velririo.UserListStore
import app.velririo.UserStore
import followingui.FollowingListPager
import app.following.selection.PersonDisposables
import app.following.selection.PersonSelectionState
import followingusecase.LoadFollowingUserListPageUseCase
import followingusecase.RefreshFollowingUsersUseCase
import net.dorviria.component.following.ui.ManageFollowingUsersActivity
import net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter
import net.dorviria.domain.person.PersonId
import app.ui.aldanor.UserTapListener
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import providers.ScopedProvider
import providers.ScopedProviders
import observable.store.ValueSink

class ManageFollowingUsersActivityInjector(
        val component : AppComponent,
        val module : UsersActivityModule
) : AndroidInjector<Any> {
    /**
     * Unlike selectedPersonIdsProvider, this one is not passed through ScopedProviders.asScoped.
     * Index 0 yields module.activity, which UserTapListener receives as its first argument.
     */
    val emptyListProvider = ManageFollowingUsersProvider<Any>(
            this,
            0
    )
    /**
     * Index 1 starts each sink with an empty List<PersonId>, so the selection begins empty.
     */
    val selectedPersonIdsProvider = ScopedProviders.asScoped(ManageFollowingUsersProvider<ValueSink<List<PersonId>>>(
            this,
            1
    ))

    override fun inject(instance : Any) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as ManageFollowingUsersActivity, component.dispatchingAndroidInjector())

        // database and countDatabase come from separate databaseProvider.get() calls.
        val database = component.databaseProvider.get()
        // This factory instance is not used further.
        FollowingUserListFactory(database)

        // The adapter's selection state and selectedPersonIdsStorage both read from
        // selectedPersonIdsProvider. Keep both on that one provider.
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
                                UserTapListener(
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
                        FollowingListPager(
                                LoadFollowingUserListPageUseCase(
                                        component.useCaseDispatcherProvider.get(),
                                        AppComponent.followingApiClient(component),
                                        AppComponent.followingUsersRepository(component)
                                )
                        )
                )
        )

        // This is a separate LoadFollowingUserListPageUseCase from the one inside
        // FollowingListPager. Both are built from the same three component dependencies.
        instance.loadFollowingUserListPageUseCase = LoadFollowingUserListPageUseCase(
                component.useCaseDispatcherProvider.get(),
                AppComponent.followingApiClient(component),
                AppComponent.followingUsersRepository(component)
        )

        val countDatabase = component.databaseProvider.get()
        // This holder instance is not used further.
        RealmManagerHolder(countDatabase)

        instance.followingUserCountStore = EntityValueHolder(
                countDatabase
        )

        instance.unfollowUsersUseCase = ReloadCountExecutor(
                component.useCaseDispatcherProvider.get(),
                AppComponent.followingApiClient(component),
                RefreshFollowingUsersUseCase(
                        component.useCaseDispatcherProvider.get(),
                        AppComponent.followingApiClient(component),
                        AppComponent.followingUsersRepository(component)
                )
        )

        instance.userStatusStore = component.userStatusStoreProvider.get()

        instance.clearFollowingUsersUseCase = LoadFollowingUsersAction(
                component.useCaseDispatcherProvider.get(),
                AppComponent.followingUsersRepository(component)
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
         * Indexes 0 and 1 match the two provider fields above, and any other index throws
         * AssertionError. The cast to T is unchecked because of erasure, so a mismatched T only
         * surfaces where the value is used.
         */
        override fun get() : T {
            val injector : ManageFollowingUsersActivityInjector = owner
            val index : Int = index
            when {
                index == 0 -> return injector.module.activity as T
                1 == index -> return ValueSink(
                        emptyList<PersonId>()
                ) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
