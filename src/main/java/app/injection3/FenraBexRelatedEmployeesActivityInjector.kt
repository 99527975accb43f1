// requirementId is internal to the company detail module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import app.di.companydetail.FenraBexRelatedEmployeesActivityHolder
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.fenrabex.recommend.RecommendedFenraBexStore
import app.cardimage.CardImageLoader
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesAdapter
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder
import app.ui.aldanor.UserListItemBinder2

/**
 * Wires a FenraBexRelatedEmployeesActivity. The holder's activity reference provides both the
 * requirementId that scopes the store and the first argument of the row binder, and every other
 * dependency comes from appComponent.
 */
class FenraBexRelatedEmployeesActivityInjector(
        val appComponent: AppComponent,
        val module: FenraBexRelatedEmployeesActivityHolder
) : AndroidInjector<FenraBexRelatedEmployeesActivity> {

    override fun inject(activity: FenraBexRelatedEmployeesActivity) {
        val component = appComponent

        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        // Rows are bound through a two-level chain: UserListItemBinder gets the person card
        // repository and delegates to UserListItemBinder2. That inner binder gets the holder's
        // activity, a card image loader, the department/title binder, the logger and a profile
        // icon binder, and the last two share eightImageLoader.
        activity.adapter = FenraBexRelatedEmployeesAdapter(
                UserListItemBinder(
                        AppComponent.personCardRepository(component),
                        UserListItemBinder2(
                                module.activity,
                                CardImageLoader(component.getAppContext(), component.eightImageLoader()),
                                DepartmentTitleHolderBinder(),
                                AppComponent.actionLogger(component),
                                ProfileIconBinder(component.eightImageLoader(), component.myProfileIconStore())
                        )
                )
        )
        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
        // The store is keyed by the requirementId read from module.activity at inject time, so
        // that value must already be set when inject runs.
        activity.store = RecommendedFenraBexStore(
                module.activity.requirementId,
                component.fenraBexRepository()
        )
        activity.actionLogger = AppComponent.actionLogger(component)
        activity.myPersonIdStore = AppComponent.myPersonIdStore(component)
    }
}
