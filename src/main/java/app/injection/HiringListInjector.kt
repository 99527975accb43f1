/*
 * Fills the fields of a HiringListActivity from an AppComponent and a HiringListActivityHolder.
 * inject casts both stored fields to those types, so it needs an instance built with the
 * two-argument constructor. The holder activity's company id keys both the requirement list and
 * the company status store. The adapter combines these two stores with the holder activity, an
 * image loader and an action logger. The remaining fields come from the component or are built
 * from its providers.
 */
package app.injection

import androidx.collection.ArrayMap
import app.company.subscriptions.RequirementsHandler
import app.di.companydetail.HiringListActivityHolder
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import java.util.concurrent.atomic.AtomicReference
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.companyDetail.ui.hiring.HiringListAdapter

class HiringListInjector : AndroidInjector<HiringListActivity> {
    val activityRef: Any
    val componentDeps: Any

    constructor() {
        activityRef = AtomicReference<Any>()
        componentDeps = ArrayMap<Any, Any>()
    }

    constructor(componentDeps: AppComponent, activityRef: HiringListActivityHolder) {
        this.componentDeps = componentDeps
        this.activityRef = activityRef
    }

    override fun inject(activity: HiringListActivity) {
        val appComponent = componentDeps as AppComponent
        // The activity's own AndroidInjector is set first, from the component's dispatching
        // injector.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponent.createDispatchingActivityInjector())
        val requirementListFactory = appComponent.fenraBexListFactory()
        // The holder's activity, not the activity being injected, supplies the company id and is
        // handed to the adapter.
        val holderActivity = (activityRef as HiringListActivityHolder).activity
        val companyId = holderActivity.companyId
        // A null id throws a NullPointerException here, before any store is created.
        dagger.internal.Preconditions.checkNotNull(companyId)
        val requirementList = requirementListFactory.createFor(companyId)
        val statusStoreFactory = appComponent.companyStatusStoreFactory()
        val statusCompanyId = holderActivity.companyId
        dagger.internal.Preconditions.checkNotNull(statusCompanyId)
        val companyStatusStore = statusStoreFactory.create(statusCompanyId)
        val imageLoader = appComponent.eightImageLoader()
        val adapterActionLogger = AppComponent.actionLogger(appComponent)
        activity.adapter = HiringListAdapter(
            requirementList,
            companyStatusStore,
            holderActivity,
            imageLoader,
            adapterActionLogger
        )
        activity.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        // A new RequirementsHandler is built on each inject call.
        activity.loadHiringRequirementsUseCase = RequirementsHandler(
            appComponent.useCaseExecutor.get(),
            appComponent.createRealmManagerHolder(), appComponent.companyApiProvider()
        )
        activity.actionLogger = AppComponent.actionLogger(appComponent)
    }
}
