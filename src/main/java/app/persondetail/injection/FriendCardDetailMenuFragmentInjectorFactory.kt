/*
 * Abstract AndroidInjector.Factory for FriendCardDetailMenuFragment with no body; subclasses
 * implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment

abstract class FriendCardDetailMenuFragmentInjectorFactory : AndroidInjector.Factory<FriendCardDetailMenuFragment>
