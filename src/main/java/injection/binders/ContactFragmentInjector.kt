/*
 * Builds the injector for a ContactFragment as the company and home fragment injectors do: the
 * fragment goes into a ContactFragmentHolder, and the factory supplies the app, activity and
 * parent-fragment components, which are passed in that order before the holder.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.ActivitySubcomponentImpl
import injection.AppComponentImpl
import injection.ContactFragmentSubcomponentFactory
import injection.ContactFragmentSubcomponentImpl
import injection.ParentFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.contact.ContactFragment

abstract class ContactFragmentInjector : AndroidInjector.Factory<ContactFragment> {
    override fun create(fragment: ContactFragment): AndroidInjector<ContactFragment> {
        val holder = ContactFragmentHolder(fragment)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as ContactFragmentSubcomponentFactory
        val activitySubcomponent: ActivitySubcomponentImpl = factory.activitySubcomponent
        val parentSubcomponent: ParentFragmentSubcomponentImpl = factory.parentSubcomponent
        val appComponent: AppComponentImpl = factory.appComponent
        // At run time this cast checks only the raw AndroidInjector type, not the ContactFragment
        // argument.
        return ContactFragmentSubcomponentImpl(appComponent, activitySubcomponent, parentSubcomponent, holder) as AndroidInjector<ContactFragment>
    }
}
