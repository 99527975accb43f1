/*
 * Builds the adapter for a fragment that lists tagged collaboratable people, taking its parts from
 * two Dagger components. The parent AppComponent supplies the app context, the image loader, the
 * profile icon cache source and the action logger. The subcomponent supplies the tagged-person
 * store, the dispatching injector and the hosting activity. inject first sets the fragment's
 * Android injector, then wraps the store in a PersonListItemStore for the adapter, builds the card
 * binders and assigns the finished adapter to the fragment.
 */
package app.injection3

import cardimage.CardImageLoader
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.search.SearchCardBinders
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListAdapter
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.tagging.PersonListItemStore

class SkillTaggedCollaboratablePersonListInjector(
    val parentComponent: AppComponent,
    val subcomponent: SkillTaggedPersonListInjector
) : AndroidInjector<SkillTaggedCollaboratablePersonListFragment> {

    override fun inject(fragment: SkillTaggedCollaboratablePersonListFragment) {
        // Gives the fragment the subcomponent's dispatching injector, so injections it dispatches
        // resolve through this subcomponent.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, subcomponent.buildDispatchingInjector())
        val taggedPersonStore = subcomponent.taggedPersonStoreProvider.get()
        // The adapter reads its items through this wrapper around the subcomponent's tagged-person
        // store.
        val personListItemStore = PersonListItemStore(taggedPersonStore)
        parentComponent.let { component ->
            val appContext = component.appContext
            val cardImageLoader = component.eightImageLoader()
            val profileIconCacheFlowSource = component.profileIconCacheFlowSource()
            val profileIconBinder = ProfileIconBinder(cardImageLoader, profileIconCacheFlowSource)
            val departmentTitleHolderBinder = DepartmentTitleHolderBinder()
            // A separate CardImageLoader wraps the same image loader together with the app context
            // for the card binders, while the profile icon binder gets the unwrapped loader.
            val cardImageLoader2 = CardImageLoader(component.appContext, component.eightImageLoader())
            val cardViewHolderBinders = SearchCardBinders(
                appContext,
                profileIconBinder,
                departmentTitleHolderBinder,
                cardImageLoader2
            )
            fragment.skillTaggedCollaboratablePersonListAdapter = SkillTaggedCollaboratablePersonListAdapter(
                personListItemStore,
                cardViewHolderBinders,
                subcomponent.activityModule.activity
            ).apply {
                // The action logger is attached as optionalPresenter after construction rather
                // than passed to the constructor.
                optionalPresenter = component.actionLogger()
            }
        }
    }
}
