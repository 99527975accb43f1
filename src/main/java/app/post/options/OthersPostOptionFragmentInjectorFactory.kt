/*
 * Declares a Dagger Android injector factory type for OthersPostOptionFragment, with no members.
 */
package app.post.options

import dagger.android.AndroidInjector
import net.dorviria.post.ui.options.OthersPostOptionFragment

abstract class OthersPostOptionFragmentInjectorFactory : AndroidInjector.Factory<OthersPostOptionFragment>
