/*
 * Creates the SequentialFenbeRaListActivity injector by combining the factory's appComponent with
 * a module wrapping the activity.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.ServiceModuleBase as SequentialScannedCardListActivitySubcomponentFactory
import app.injection3.SequentialFenbeRaListInjector
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity

abstract class SequentialFenbeRaListActivityInjector : AndroidInjector.Factory<SequentialFenbeRaListActivity> {
    final override fun create(activity: SequentialFenbeRaListActivity): AndroidInjector<SequentialFenbeRaListActivity> {
        val module = SequentialFenbeRaListActivityModule(activity)
        // The cast requires this factory to also be a
        // SequentialScannedCardListActivitySubcomponentFactory, else ClassCastException is thrown.
        return SequentialFenbeRaListInjector((this as SequentialScannedCardListActivitySubcomponentFactory).appComponent, module)
    }
}
