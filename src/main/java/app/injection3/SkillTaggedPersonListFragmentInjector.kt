/*
 * Gives SkillTaggedPersonListFragment its adapter and intent resolver, building the adapter from
 * the subcomponent's tagged-person store and a stack of person-row binders. The row binder
 * combines the component's person card repository with an inner binder tied to
 * subcomponent.activityModule.activity, plus card image, title and icon binders.
 */
package app.injection3

import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.SkillTaggedPersonListAdapter
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment
import app.ui.aldanor.UserListItemBinder2
import app.ui.aldanor.UserListItemBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.tagging.SkillTaggedPeopleStore

class SkillTaggedPersonListFragmentInjector(
        val component : AppComponent,
        val subcomponent : SkillTaggedPersonListInjector
) : AndroidInjector<Any> {
    override fun inject(instance : Any) {
        // The fragment's dispatching injector comes from the subcomponent's
        // buildDispatchingInjector(), not from AppComponent.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance as SkillTaggedPersonListFragment, subcomponent.buildDispatchingInjector())

        // The tagged-person store is read once per inject and wrapped in a new
        // SkillTaggedPeopleStore.
        val skillTaggedPeopleStore = SkillTaggedPeopleStore(
                subcomponent.taggedPersonStoreProvider.get()
        )
        // Card images here load through component.getAppContext(), while icons and titles use
        // their own binders.
        val userListItemBinder = UserListItemBinder(
                AppComponent.personCardRepository(component),
                UserListItemBinder2(
                        subcomponent.activityModule.activity,
                        CardImageLoader(
                                component.getAppContext(),
                                component.eightImageLoader()
                        ),
                        DepartmentTitleHolderBinder(
                        ),
                        AppComponent.actionLogger(component),
                        ProfileIconBinder(
                                component.eightImageLoader(),
                                component.userIconConfig()
                        )
                )
        )

        instance.skillTaggedPersonListAdapter = SkillTaggedPersonListAdapter(
                skillTaggedPeopleStore, userListItemBinder
        )

        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
    }
}
