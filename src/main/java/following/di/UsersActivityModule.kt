/*
 * Carries the ManageFollowingUsersActivity that ManageFollowingUsersBuilder hands to its injector.
 */
package following.di

import net.dorviria.component.following.ui.ManageFollowingUsersActivity

class UsersActivityModule(val activity: ManageFollowingUsersActivity)
