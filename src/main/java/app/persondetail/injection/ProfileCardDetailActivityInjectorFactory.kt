/*
 * Builds the ProfileCardDetailActivity injector from the parent component, a
 * ProfileCardDetailActivityModule holding the activity, and eight no-argument modules created anew
 * on each call.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import di.CacheModuleMarker
import di.ListModuleMarker
import di.ProfileModuleMarker
import app.injection3.BaseModuleFactory as ProfileCardDetailActivitySubcomponentFactory
import app.injection3.ProfileCardDetailComponent
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import app.post.options.OptionFragmentModule

/**
 * create casts this to ProfileCardDetailActivitySubcomponentFactory, so a concrete subclass that
 * is not also that type makes create throw ClassCastException.
 */
abstract class ProfileCardDetailActivityInjectorFactory : AndroidInjector.Factory<ProfileCardDetailActivity> {
    // The generated subclass holds the parent component.
    final override fun create(activity: ProfileCardDetailActivity) =
            ProfileCardDetailComponent(
                (this as ProfileCardDetailActivitySubcomponentFactory).component,
                ProfileCardDetailActivityModule(activity),
                TagListModule(),
                ListModuleMarker(),
                MyTagModule(),
                MemoDetailModule(),
                CacheModuleMarker(),
                BooleanStateModule(),
                ProfileModuleMarker(),
                OptionFragmentModule()
            )
}
