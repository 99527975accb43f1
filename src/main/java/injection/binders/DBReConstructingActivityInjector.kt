/*
 * Builds the injector for a DBReConstructingActivity: a MultiPurposeInjector made from the
 * factory's app component and the fixed value 1, cast to the activity's injector type, with the
 * activity not passed in.
 */
package injection.binders

import app.cleanup.MultiPurposeInjector
import dagger.android.AndroidInjector
import injection.DBReConstructingActivitySubcomponentFactory
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity

abstract class DBReConstructingActivityInjector : AndroidInjector.Factory<DBReConstructingActivity> {
    override fun create(activity: DBReConstructingActivity): AndroidInjector<DBReConstructingActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as DBReConstructingActivitySubcomponentFactory
        return MultiPurposeInjector(factory.appComponent, 1) as AndroidInjector<DBReConstructingActivity>
    }
}
