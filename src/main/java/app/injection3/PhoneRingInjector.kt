/*
 * Sets fields on a broadcast receiver, a service and a settings fragment, all from one
 * AppComponent. The receiver and the fragment each get a new PhoneRingSettingStateStore and a new
 * FeatureFlags, so they never hold the same store instance.
 */
package app.injection3

import app.core.domain.phonering.PhoneRingSettingStateStore
import dagger.android.support.DaggerFragment_MembersInjector
import lib.app.core.FeatureFlags
import lib.app.data.local.sqlite.DatabaseHelper
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment
import net.dorviria.ui.phone.PhoneRingViewService
import net.dorviria.ui.phone.PhoneStateReceiver

/** Members of the caller-ID overlay's receiver and service, and of its settings screen. */
class PhoneRingInjector(private val component: AppComponent) {
    /**
     * Builds a new store on every call, over the app context and the application flag repository.
     */
    fun phoneRingSettingStateStore(): PhoneRingSettingStateStore =
        PhoneRingSettingStateStore(component.getAppContext(), component.applicationFlagRepository())

    fun inject(receiver: PhoneStateReceiver) {
        receiver.phoneRingSettingStateStore = phoneRingSettingStateStore()
        receiver.feature = FeatureFlags()
        receiver.accountManager = component.accountManagerProvider.get()
    }

    fun inject(fragment: PhoneRingSettingFragment) {
        // Only the fragment gets a child injector, which is the component's dispatching activity
        // injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.createDispatchingActivityInjector())
        fragment.feature = FeatureFlags()
        fragment.actionLogger = component.actionLogger()
        fragment.applicationFlagRepository = component.applicationFlagRepository()
        fragment.phoneRingSettingStateStore = phoneRingSettingStateStore()
    }

    fun inject(service: PhoneRingViewService) {
        // The service gets a new DatabaseHelper around the component's database opener on every
        // inject.
        service.databaseHelper = DatabaseHelper(component.databaseOpenerProvider.get())
    }
}
