/*
 * Abstract AndroidInjector.Factory for PersonDetailOpenLinkRequestMenuFragment with no body;
 * subclasses must implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment

abstract class PersonDetailOpenLinkRequestMenuFragmentInjectorFactory : AndroidInjector.Factory<PersonDetailOpenLinkRequestMenuFragment>
