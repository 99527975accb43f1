/*
 * Declares a Dagger Android injector factory type for MyPostOptionFragment, with no members.
 */
package app.post.options

import dagger.android.AndroidInjector
import net.dorviria.post.ui.options.MyPostOptionFragment

abstract class MyPostOptionFragmentInjectorFactory : AndroidInjector.Factory<MyPostOptionFragment>
