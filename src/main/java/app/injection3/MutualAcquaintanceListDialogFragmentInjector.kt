/*
 * Fills a MutualAcquaintanceListDialogFragment from the app component. Its child injector comes
 * from the profile card detail component instead. The adapter's rows are bound with a profile icon
 * binder and call back into the fragment itself. The info store is built for the person the
 * fragment holds.
 */
package app.injection3

import app.persondetail.MutualAcquaintanceListInfoStore
import app.persondetail.injection.MutualAcquaintanceListDialogFragmentModule
import app.presentation.ProfileIconBinder
import dagger.android.AndroidInjector
import dagger.android.support.DaggerDialogFragment_MembersInjector
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListAdaptor
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment
import net.dorviria.component.personDetail.ui.solreza.SolrezaDependencies

/**
 * Injects the mutual-acquaintance dialog of the profile screen: the rows call back into the
 * fragment, and the list comes from the profile of the person the fragment was opened for.
 */
class MutualAcquaintanceListDialogFragmentInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val profileCardDetailComponent: ProfileCardDetailComponent,
    @JvmField val module: MutualAcquaintanceListDialogFragmentModule,
) : AndroidInjector<MutualAcquaintanceListDialogFragment> {

    override fun inject(instance: MutualAcquaintanceListDialogFragment) {
        val component = appComponent
        // Using the profile card detail component's fragment injector means any children of this
        // dialog are injected through that component, not the app component's dispatching
        // injector.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, profileCardDetailComponent.fragmentInjector())
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.environmentConfiguration = component.getEnvironmentConfiguration()
        // The fragment instance is passed into SolrezaDependencies, so the adapter's row callbacks
        // land on the same fragment being injected.
        instance.mutualAcquaintanceListAdaptor = MutualAcquaintanceListAdaptor(
            SolrezaDependencies(
                component.appContext(),
                ProfileIconBinder(component.imageLoader(), component.profileIconCacheFlowSource()),
                instance
            )
        )
        // instance.personId must already hold the person's id when inject runs, because it is read
        // here to create the person detail the store is built from.
        instance.mutualAcquaintanceListInfoStore = MutualAcquaintanceListInfoStore(
            component.appContext(),
            component.createPersonDetailFactory().get(instance.personId)
        )
    }
}
