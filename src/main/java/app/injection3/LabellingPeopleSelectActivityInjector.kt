/*
 * Builds the presenter that LabellingPeopleSelectActivity uses as its binder, wiring an adapter, a
 * label-assigning use case and a per-label people list together. The people list comes from
 * LabellingPeopleStoreProvider, which reads the person, card and labelling DAOs plus the
 * activity's label id. Its asScoped wrapper is read three times inside one inject: for the
 * adapter, for LabellingDependencies and for the presenter itself. inject must receive a
 * LabellingPeopleSelectActivity even though its parameter is typed Any.
 */
package app.injection3

import dagger.android.AndroidInjector
import app.label2.LabelPersonsAssigner
import app.createpost.click.LabellingDependencies
import app.createpost.click.LabellingPeoplePresenter as LabellingPeopleState
import label.LabellingPeopleSelectActivityModule
import app.label.ui.SelectPeopleToLabelListener
import labelling.list.PersonCheckList as PeopleDisposables
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity
import app.ui.aldanor.UserListItemRenderer as DepartmentTitleBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import providers.ModuleHelpers
import providers.ScopedProvider
import providers.ScopedProviders

class LabellingPeopleSelectActivityInjector(
        val component : AppComponent,
        val module : LabellingPeopleSelectActivityModule
) : AndroidInjector<Any> {
    val labellingPeopleProvider = ScopedProviders.asScoped(
            LabellingPeopleSelectActivityInjector.LabellingPeopleStoreProvider<SelectPeopleToLabelListener>(
            this
    ))

    override fun inject(instance : Any) {
        // The cast throws ClassCastException for any other type, and it smart-casts instance so
        // the binder assignment below compiles against the activity.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as LabellingPeopleSelectActivity, component.dispatchingAndroidInjector())

        // labelId is read from module.activity both in this argument list and inside the store
        // provider's get(), which the adapter argument triggers earlier in this same call, so the
        // id has to be in place before inject runs.
        instance.binder = LabellingPeopleState(
                module.activity,
                LabellingPeopleAdapter(
                        component.context(),
                        labellingPeopleProvider.get(),
                        LabellingDependencies(
                                DepartmentTitleBinder(
                                        DepartmentTitleHolderBinder(
                                        ),
                                        component.eightImageLoader(),
                                        ProfileIconBinder(
                                                component.eightImageLoader(),
                                                component.userIconConfig()
                                        )
                                ),
                                labellingPeopleProvider.get()
                        )
                ),
                labellingPeopleProvider.get(),
                component.useCaseDispatcherProvider.get(),
                LabelPersonsAssigner(
                        component.useCaseDispatcherProvider.get(),
                        component.labelApiClient(),
                        AppComponent.provideLabellingDaoHolder(component)
                ),
                ModuleHelpers.checkProvidesNotNull(
                        module.activity.labelId
                ),
                AppComponent.actionLogger(component)
        )
    }
    /**
     * Each get() builds a new PeopleDisposables and casts it unchecked to T, so this provider must
     * only back the SelectPeopleToLabelListener provider declared above.
     */
    class LabellingPeopleStoreProvider<T> : ScopedProvider<T> {

        /**
         * Gives get() access to the injector's component and module; both are read on each call,
         * not at construction.
         */
        val owner : LabellingPeopleSelectActivityInjector

        constructor(owner : LabellingPeopleSelectActivityInjector) : super()
        {
            this.owner = owner
        }

        override fun get() : T {
            val injector : LabellingPeopleSelectActivityInjector = owner

            return PeopleDisposables(
                    injector.component.context(),
                    injector.component.personDaoProvider.get(),
                    injector.component.cardDaoProvider.get(),
                    injector.component.labellingDaoProvider.get(),
                    ModuleHelpers.checkProvidesNotNull(injector.module.activity.labelId)
            ) as T
        }
    }
}
