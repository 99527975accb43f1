/*
 * Declares the injector factory for TakeMemoDraftPhotoFragment; subclasses supply create.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment

abstract class TakeMemoDraftPhotoFragmentInjector :
    AndroidInjector.Factory<TakeMemoDraftPhotoFragment>
