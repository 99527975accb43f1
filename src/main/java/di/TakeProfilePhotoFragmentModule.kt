/*
 * Abstract Dagger injector factory for TakeProfilePhotoFragment; create is left to subclasses.
 */
package di

import dagger.android.AndroidInjector
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment

abstract class TakeProfilePhotoFragmentModule : AndroidInjector.Factory<TakeProfilePhotoFragment>
