/*
 * Creates the injector for ManageFollowingUsersActivity by wrapping the activity in a
 * UsersActivityModule.
 */
package following.di

import dagger.android.AndroidInjector
import app.injection3.ManageFollowingUsersActivityInjector
import injection.ManageFollowingUsersSubcomponentFactory
import net.dorviria.component.following.ui.ManageFollowingUsersActivity

abstract class ManageFollowingUsersBuilder : AndroidInjector.Factory<ManageFollowingUsersActivity> {
    override fun create(instance: ManageFollowingUsersActivity?): AndroidInjector<ManageFollowingUsersActivity> {
        val module = UsersActivityModule(instance!!)
        // The first cast requires the concrete subclass to implement
        // ManageFollowingUsersSubcomponentFactory; the result is then cast to AndroidInjector of
        // this activity. A null activity fails at the !!.
        return ManageFollowingUsersActivityInjector((this as ManageFollowingUsersSubcomponentFactory).component, module) as AndroidInjector<ManageFollowingUsersActivity>
    }
}
