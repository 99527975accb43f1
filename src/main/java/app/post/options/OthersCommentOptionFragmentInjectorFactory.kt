/*
 * Declares a Dagger Android injector factory type for OthersCommentOptionFragment, with no
 * members.
 */
package app.post.options

import dagger.android.AndroidInjector
import net.dorviria.post.ui.options.OthersCommentOptionFragment

abstract class OthersCommentOptionFragmentInjectorFactory : AndroidInjector.Factory<OthersCommentOptionFragment>
