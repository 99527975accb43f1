/*
 * Declares the TaltaTiaOptionFragment injector factory type and leaves create abstract for
 * subclasses.
 */
package myPage.injection

import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment

abstract class TaltaTiaOptionFragmentInjectorFactory : AndroidInjector.Factory<TaltaTiaOptionFragment>
