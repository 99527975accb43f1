/*
 * Abstract AndroidInjector.Factory for PersonDetailRequestCardUpdateFragment with no body;
 * subclasses must implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment

abstract class PersonDetailRequestCardUpdateFragmentInjectorFactory : AndroidInjector.Factory<PersonDetailRequestCardUpdateFragment>
