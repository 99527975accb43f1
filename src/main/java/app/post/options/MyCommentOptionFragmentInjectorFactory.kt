/*
 * Declares a Dagger Android injector factory type for MyCommentOptionFragment, with no members.
 */
package app.post.options

import dagger.android.AndroidInjector
import net.dorviria.post.ui.options.MyCommentOptionFragment

abstract class MyCommentOptionFragmentInjectorFactory : AndroidInjector.Factory<MyCommentOptionFragment>
