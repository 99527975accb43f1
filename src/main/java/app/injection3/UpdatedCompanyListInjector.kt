/*
 * Fills UpdatedCompanyListActivity from the app component. One realm-backed results list is set as
 * the activity's store and also handed to the list adapter, so both see the same rows. Row actions
 * are bound with the holder's activity, a logo binder over the image loader and the action logger.
 */
package app.injection3

import app.di.companydetail.UpdatedCompanyListActivityHolder
import app.presentation.CompanyLogoBinder
import company.item.CompanyActionBinder
import contactsync.RealmResultsAdapter
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListAdapter

/**
 * Fills UpdatedCompanyListActivity. The activity's store and its adapter read one realm-backed list
 * of updated companies; the activity handles the row actions.
 */
class UpdatedCompanyListInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val holder: UpdatedCompanyListActivityHolder,
) : AndroidInjector<UpdatedCompanyListActivity> {

    override fun inject(instance: UpdatedCompanyListActivity) {
        val component = appComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        // Made on each inject call, so each activity gets its own results list over the live
        // realm.
        val store = RealmResultsAdapter(component.liveRealmProvider.get())
        instance.updatedCompanyListStore = store
        instance.updatedCompanyListAdapter = UpdatedCompanyListAdapter(
            store,
            CompanyActionBinder(holder.activity, CompanyLogoBinder(component.eightImageLoader()), AppComponent.actionLogger(component)),
        )
    }
}
