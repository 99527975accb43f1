/*
 * Abstract Dagger injector factory for EditMyIconFragment; create is left to subclasses.
 */
package di

import dagger.android.AndroidInjector
import net.dorviria.common.ui.fragments.EditMyIconFragment

abstract class EditMyIconFragmentModule : AndroidInjector.Factory<EditMyIconFragment>
