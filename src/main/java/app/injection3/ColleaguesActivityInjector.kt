/*
 * Fills a ColleaguesActivity's injected fields from the app component and the activity holder. The
 * list of colleagues comes from the holder's companyId and is read through an EmployeeListFactory
 * over the component's live Realm. That list goes into a CompanyDetailColleaguesAdapter. Its row
 * binder uses the component's image loader, action logger and profile icon cache.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.di.companydetail.ColleaguesActivityHolder
import dagger.android.AndroidInjector
import employee.cache.EmployeeListFactory
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesAdapter
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import providers.ModuleHelpers
import app.ui.aldanor.UserListItemBinder2

class ColleaguesActivityInjector(val component: AppComponent, val module: ColleaguesActivityHolder) :
    AndroidInjector<ColleaguesActivity> {
    override fun inject(obj: ColleaguesActivity) {
        val activity = obj
        val component = this.component
        // Gives the activity the component's dispatching injector, which the fragments it hosts
        // use when they are injected.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val colleaguesActivityModule = this.module

        val employeeListFactory = EmployeeListFactory(component.liveRealmProvider.get())
        val companyId = colleaguesActivityModule.activity.companyId
        // companyId is nullable. The `!!` below throws if it is null, so an activity started
        // without a company id fails during injection instead of showing an empty list.
        ModuleHelpers.checkProvidesNotNull(companyId)
        val employees = employeeListFactory.forCompany(companyId!!)
        // The image loader is requested twice, once for CardImageLoader and once for
        // ProfileIconBinder. The two binders share an instance only if the component returns the
        // same one.
        activity.adapter = CompanyDetailColleaguesAdapter(
            employees,
            UserListItemBinder2(
                colleaguesActivityModule.activity,
                CardImageLoader(component.getAppContext(), component.imageLoader()),
                DepartmentTitleHolderBinder(),
                AppComponent.actionLogger(component),
                ProfileIconBinder(
                    component.imageLoader(),
                    component.profileIconCacheFlowSource()
                )
            )
        )
        activity.activityIntentResolver=component.intentResolverProvider.get()
    }
}
