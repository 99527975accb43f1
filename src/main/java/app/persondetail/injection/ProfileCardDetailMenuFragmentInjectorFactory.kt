/*
 * Abstract AndroidInjector.Factory for ProfileCardDetailMenuFragment with no body; subclasses
 * implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment

abstract class ProfileCardDetailMenuFragmentInjectorFactory : AndroidInjector.Factory<ProfileCardDetailMenuFragment>
