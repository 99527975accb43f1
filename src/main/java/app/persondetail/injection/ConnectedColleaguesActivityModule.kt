/*
 * Carries the activity given to ConnectedColleaguesActivityInjectorFactory.create into its
 * injector.
 */
package app.persondetail.injection

import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity

class ConnectedColleaguesActivityModule(
    val activity: ConnectedColleaguesActivity
)
