/*
 * Builds the QuickFenbeRaListActivity injector as a QuickFenbeRaComponent from the factory's
 * appComponent and a module carrying the activity.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.QuickFenbeRaComponent
import app.injection3.FragmentModuleBase as QuickScannedCardListActivitySubcomponentFactory
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity

abstract class QuickFenbeRaListActivityInjector :
    AndroidInjector.Factory<QuickFenbeRaListActivity> {
    final override fun create(activity: QuickFenbeRaListActivity): AndroidInjector<QuickFenbeRaListActivity> {
        // Assumes this factory is also a QuickScannedCardListActivitySubcomponentFactory; a
        // different subclass fails the cast with ClassCastException.
        return QuickFenbeRaComponent((this as QuickScannedCardListActivitySubcomponentFactory).appComponent, QuickFenbeRaListActivityModule(activity))
    }
}
