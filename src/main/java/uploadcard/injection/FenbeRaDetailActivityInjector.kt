/*
 * Builds the FenbeRaDetailActivity injector from the factory's component plus a module carrying
 * the activity.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.FenbeRaDetailActivitySubcomponentFactory as ScannedCardDetailActivitySubcomponentFactory
import app.injection3.FenbeRaDetailInjector
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity

abstract class FenbeRaDetailActivityInjector :
    AndroidInjector.Factory<FenbeRaDetailActivity> {
    final override fun create(activity: FenbeRaDetailActivity): AndroidInjector<FenbeRaDetailActivity> {
        // Requires this factory to also be a ScannedCardDetailActivitySubcomponentFactory;
        // otherwise the cast throws ClassCastException.
        return FenbeRaDetailInjector((this as ScannedCardDetailActivitySubcomponentFactory).component, FenbeRaDetailActivityModule(activity))
    }
}
