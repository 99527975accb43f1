/*
 * Abstract AndroidInjector.Factory for PersonDetailSentLinkRequestMenuFragment with no body;
 * subclasses must implement create.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment

abstract class PersonDetailSentLinkRequestMenuFragmentInjectorFactory : AndroidInjector.Factory<PersonDetailSentLinkRequestMenuFragment>
