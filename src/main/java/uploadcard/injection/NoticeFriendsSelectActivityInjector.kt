/*
 * Creates the NoticeFriendsSelectActivity injector as a ContactsSyncDispatchInjector built from
 * the factory's component and a fixed constant.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.ContactsSyncDispatchInjector
import app.injection3.ComponentProviderC8 as NoticeFriendsSelectActivitySubcomponentFactory
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity

abstract class NoticeFriendsSelectActivityInjector : AndroidInjector.Factory<NoticeFriendsSelectActivity> {
    final override fun create(activity: NoticeFriendsSelectActivity): AndroidInjector<NoticeFriendsSelectActivity> {
        // Only works when this factory is also a NoticeFriendsSelectActivitySubcomponentFactory;
        // otherwise the cast throws ClassCastException.
        val component = (this as NoticeFriendsSelectActivitySubcomponentFactory).component
        return ContactsSyncDispatchInjector(component, 1) as AndroidInjector<NoticeFriendsSelectActivity>
    }
}
