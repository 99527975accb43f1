/*
 * Builds the SharedFriendCardDetailActivity injector from the parent component, a
 * SharedFriendCardDetailActivityModule holding the activity, and five no-argument modules created
 * anew on each call.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import di.CacheModuleMarker
import di.ListModuleMarker
import app.injection3.ScopedComponentBinding as SharedFriendCardDetailActivitySubcomponentFactory
import app.injection3.SharedFriendCardDetailComponent
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity

/**
 * create casts this to SharedFriendCardDetailActivitySubcomponentFactory, so subclasses must also
 * be that type.
 */
abstract class SharedFriendCardDetailActivityInjectorFactory : AndroidInjector.Factory<SharedFriendCardDetailActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: SharedFriendCardDetailActivity) =
            SharedFriendCardDetailComponent(
                (this as SharedFriendCardDetailActivitySubcomponentFactory).component,
                SharedFriendCardDetailActivityModule(activity),
                ListModuleMarker(),
                MyTagModule(),
                MemoDetailModule(),
                CacheModuleMarker(),
                SharedFriendCardDetailModule()
            )
}
