package app.injection3

import app.core.domain.phonering.PhoneRingSettingStateStore
import lib.app.core.FeatureFlags
import lib.app.data.local.sqlite.DatabaseHelper
import net.dorviria.ui.phone.PhoneRingViewService
import net.dorviria.ui.phone.PhoneStateReceiver

/** Members of the caller-ID overlay's receiver and service. */
class PhoneRingInjector(private val component: AppComponent) {
    fun phoneRingSettingStateStore(): PhoneRingSettingStateStore =
        PhoneRingSettingStateStore(component.getAppContext(), component.applicationFlagRepository())

    fun inject(receiver: PhoneStateReceiver) {
        receiver.phoneRingSettingStateStore = phoneRingSettingStateStore()
        receiver.feature = FeatureFlags()
        receiver.accountManager = component.accountManagerProvider.get()
    }

    fun inject(service: PhoneRingViewService) {
        service.databaseHelper = DatabaseHelper(component.databaseOpenerProvider.get())
    }
}
