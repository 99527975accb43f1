/*
 * Wires ManageFollowingCompaniesActivity for listing followed companies, selecting some and
 * unfollowing them. A cached BehaviorStore of selected CompanyId values starts empty. It is shared
 * between the adapter's CompanySelectionState and the activity's selectedCompanyIdsStorage, so the
 * selection made in the list is the one the activity reads. Paging, counting and unfollowing each
 * get their own use case objects over the follow API and the following-company store.
 */
package app.injection3

import company.item.ActivityCompanyActions
import company.item.CompanyActionBinder
import app.sync.paging.CompanyPagedSource
import app.sync.paging.CompanyTotalCountSource
import observable.store.BehaviorStore
import dagger.android.AndroidInjector
import app.following.selection.CompanyDisposables
import app.following.selection.CompanySelectionState
import app.following.selection.UseCaseDisposables
import following.di.CompaniesActivityModule
import app.velririo.CompanyAndContainerStore
import app.velririo.CompanyStore
import app.velririo.ContainerCountStore
import app.velririo.ContainerStore
import app.submit.LoadFollowingCompaniesAction
import app.submit.UnfollowCompaniesUseCase
import android.app.Activity
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity
import net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter
import net.dorviria.domain.company.CompanyId
import app.presentation.CompanyLogoBinder

class ManageFollowingCompaniesActivityInjector(
    val component: AppComponent,
    val followingModule: CompaniesActivityModule,
) : AndroidInjector<ManageFollowingCompaniesActivity> {
    /**
     * Not cached: each get() reads followingModule.activity again and returns that same
     * module-held activity.
     */
    val activityProvider = FollowingCompaniesProvider<Activity>(this, 0)
    /**
     * DoubleCheck keeps one selection store per injector, so both get() calls in inject return the
     * same object.
     */
    val selectedCompanyIdsProvider: dagger.internal.Provider<BehaviorStore<List<CompanyId>>> =
        dagger.internal.DoubleCheck.provider<BehaviorStore<List<CompanyId>>>(FollowingCompaniesProvider<BehaviorStore<List<CompanyId>>>(this, 1))

    override fun inject(instance: ManageFollowingCompaniesActivity) {
        val activity = instance
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
            activity,
            component.createDispatchingActivityInjector()
        )
        val realmManager = component.liveRealm.get()
        // Companies and their containers are read through two stores over the same live Realm
        // handle.
        val companyStore = CompanyAndContainerStore(
            CompanyStore(realmManager),
            ContainerStore(realmManager),
        )
        // Company actions receive the activity provider rather than the activity, so the activity
        // is looked up through it.
        val companyActions = ActivityCompanyActions(activityProvider, component.featureProvider.get())
        val companyActionBinder = CompanyActionBinder(
            companyActions,
            CompanyLogoBinder(component.eightImageLoader()),
            AppComponent.actionLogger(component),
        )
        val selectionState = CompanySelectionState(companyActionBinder, selectedCompanyIdsProvider.get())
        // The adapter's paging source and the activity's loadFollowingCompanyListPageUseCase are
        // two separate CompanyPagedSource objects built from the same dependencies.
        val useCaseDisposables = UseCaseDisposables(
            CompanyPagedSource(
                component.useCaseExecutor.get(),
                AppComponent.followApiProvider(component),
                AppComponent.followingCompanyStore(component),
            )
        )
        activity.binder =
            CompanyDisposables(
                ManageFollowingCompaniesAdapter(companyStore, selectionState, useCaseDisposables)
            )
        activity.loadFollowingCompanyListPageUseCase =
            CompanyPagedSource(
                component.useCaseExecutor.get(),
                AppComponent.followApiProvider(component),
                AppComponent.followingCompanyStore(component),
            )
        // The following-company count store takes its own liveRealm.get() result.
        val countRealmManager = component.liveRealm.get()
        activity.followingCompanyCountStore = ContainerCountStore(countRealmManager)
        // Unfollowing carries a CompanyTotalCountSource built over the same follow API and
        // following-company store.
        activity.unfollowCompaniesUseCase =
            UnfollowCompaniesUseCase(
                component.useCaseExecutor.get(),
                AppComponent.followApiProvider(component),
                CompanyTotalCountSource(
                    component.useCaseExecutor.get(),
                    AppComponent.followApiProvider(component),
                    AppComponent.followingCompanyStore(component),
                )
            )
        activity.userStatusStore = component.userStatusFlags.get()
        activity.clearFollowingCompaniesUseCase =
            LoadFollowingCompaniesAction(
                component.useCaseExecutor.get(),
                AppComponent.followingCompanyStore(component),
            )
        activity.selectedCompanyIdsStorage = selectedCompanyIdsProvider.get()
    }

    class FollowingCompaniesProvider<T>(
        val injector: ManageFollowingCompaniesActivityInjector,
        val providerId: Int,
    ) : dagger.internal.Provider<T> {
        /**
         * Id 0 yields the module's activity and id 1 a new BehaviorStore seeded with an empty
         * list; any other id throws AssertionError.
         */
        override fun get(): T {
            return (when (providerId) {
                0 -> injector.followingModule.activity
                1 -> {
                    BehaviorStore(emptyList<CompanyId>())
                }
                else -> throw AssertionError(providerId)
            } as T)
        }
    }
}
