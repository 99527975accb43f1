/*
 * Abstract AndroidInjector.Factory for PersonDetailDeleteCardFragment with no body; subclasses
 * implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment

abstract class PersonDetailDeleteCardFragmentInjectorFactory : AndroidInjector.Factory<PersonDetailDeleteCardFragment>
