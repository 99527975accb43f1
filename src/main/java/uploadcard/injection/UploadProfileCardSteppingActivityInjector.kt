/*
 * Creates the UploadProfileCardSteppingActivity injector as a SwitchingInjector built from the
 * factory's appComponent and a fixed constant.
 */
package uploadcard.injection

import dagger.android.AndroidInjector
import app.injection3.SwitchingInjector
import app.injection3.AppComponentHolderR as UploadProfileCardSteppingActivitySubcomponentFactory
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity

abstract class UploadProfileCardSteppingActivityInjector : AndroidInjector.Factory<UploadProfileCardSteppingActivity> {
    final override fun create(activity: UploadProfileCardSteppingActivity): AndroidInjector<UploadProfileCardSteppingActivity> {
        // Assumes this factory is also an UploadProfileCardSteppingActivitySubcomponentFactory;
        // the result is then cast to the activity's AndroidInjector type.
        return SwitchingInjector((this as UploadProfileCardSteppingActivitySubcomponentFactory).appComponent, 2) as AndroidInjector<UploadProfileCardSteppingActivity>
    }
}
