/*
 * Declares the injector factory for MemoDraftEditActivity, leaving create to subclasses.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity

abstract class MemoDraftEditActivityInjector :
    AndroidInjector.Factory<MemoDraftEditActivity>
