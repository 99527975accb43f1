/*
 * Injects RelatedPersonActivity by building its list adapter directly from component dependencies.
 * The person list is keyed by the company id of the holder's activity, and each row's binder uses
 * that same activity as its tap listener.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.di.companydetail.RelatedPersonActivityHolder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder2
import company.personlist.PersonListFactory
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonAdapter
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity

/**
 * Fills RelatedPersonActivity: its list shows the people of the activity's company, and a tapped row
 * goes back to the activity.
 */
class RelatedPersonActivityInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val holder: RelatedPersonActivityHolder,
) : AndroidInjector<RelatedPersonActivity> {

    override fun inject(instance: RelatedPersonActivity) {
        val component = appComponent
        // Gives the activity the app-wide dispatching injector for its own fragments.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        // Reads companyId from the holder's activity at injection time, so the id must already be
        // set when inject runs.
        val personList = PersonListFactory(component.context(), component.personRepository.get(), component.cardDao.get())
            .createPersonList(holder.activity.companyId)
        val binder = UserListItemBinder2(
            holder.activity,
            CardImageLoader(component.context(), component.eightImageLoader()),
            DepartmentTitleHolderBinder(),
            AppComponent.actionLogger(component),
            ProfileIconBinder(component.eightImageLoader(), component.createProfileIconCacheFlowSource()),
        )
        // Nothing is cached: each inject call builds a new person list, binder and adapter.
        instance.adapter = CompanyDetailRelatedPersonAdapter(personList, binder)
    }
}
