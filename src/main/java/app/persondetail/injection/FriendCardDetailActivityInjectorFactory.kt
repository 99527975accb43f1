/*
 * Builds the FriendCardDetailActivity injector from the parent appComponent, a
 * FriendCardDetailActivityModule holding the activity, and six no-argument modules created anew on
 * each call.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import di.CacheModuleMarker
import di.ListModuleMarker
import app.injection3.ScopedSubcomponentBase4 as FriendCardDetailActivitySubcomponentFactory
import app.injection3.FriendCardDetailInjector2
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity

/**
 * create casts this to FriendCardDetailActivitySubcomponentFactory, so subclasses must also be
 * that type.
 */
abstract class FriendCardDetailActivityInjectorFactory : AndroidInjector.Factory<FriendCardDetailActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: FriendCardDetailActivity) =
            FriendCardDetailInjector2(
                (this as FriendCardDetailActivitySubcomponentFactory).appComponent,
                FriendCardDetailActivityModule(activity),
                TagListModule(),
                ListModuleMarker(),
                MyTagModule(),
                MemoDetailModule(),
                CacheModuleMarker(),
                BooleanStateModule()
            )
}
