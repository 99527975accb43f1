/*
 * Builds the MutualAcquaintanceListDialogFragment injector from two parents held by the factory,
 * appComponent and holder, plus a module wrapping the fragment.
 */
package app.persondetail.injection

import dagger.android.AndroidInjector
import app.injection3.MutualAcquaintanceListDialogFragmentInjector
import app.injection3.AppComponentWithHolderB as MutualAcquaintanceListDialogFragmentSubcomponentFactory
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment

/**
 * create casts this to MutualAcquaintanceListDialogFragmentSubcomponentFactory, so subclasses must
 * also be that type.
 */
abstract class MutualAcquaintanceListDialogFragmentInjectorFactory : AndroidInjector.Factory<MutualAcquaintanceListDialogFragment> {
    // The generated subclass holds the parent components.
    final override fun create(fragment: MutualAcquaintanceListDialogFragment) =
            (this as MutualAcquaintanceListDialogFragmentSubcomponentFactory).let { factory ->
                MutualAcquaintanceListDialogFragmentInjector(
                    factory.appComponent,
                    factory.holder,
                    MutualAcquaintanceListDialogFragmentModule(fragment)
                )
            }
}
