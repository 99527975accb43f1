/*
 * Builds the injector for an InvitationPersonListActivity. create wraps the activity in its holder
 * and pairs it with the component field of this factory, which must be a ReportSubcomponentImpl.
 */
package app.di.invitation

import app.injection3.InvitationPersonListActivityInjector
import app.injection3.ReportSubcomponentImpl
import dagger.android.AndroidInjector
import net.dorviria.component.invitation.ui.InvitationPersonListActivity

abstract class InvitationPersonListActivityInjectorFactory : AndroidInjector.Factory<InvitationPersonListActivity> {
    final override fun create(activity: InvitationPersonListActivity): AndroidInjector<InvitationPersonListActivity> {
        val holder = InvitationPersonListActivityHolder(activity)
        // This cast throws ClassCastException unless this factory is a ReportSubcomponentImpl. Its
        // component field is used, not an appComponent.
        val factory = this as ReportSubcomponentImpl
        return InvitationPersonListActivityInjector(factory.component, holder)
    }
}
