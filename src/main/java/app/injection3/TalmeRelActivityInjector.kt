/*
 * Gives TalmeRelActivity a ViewModelFactory backed by an immutable map from two view model classes
 * to their providers in AppComponent. The entries array is filled first, then each pair is passed
 * to checkEntryNotNull, and only after that is the map built.
 */
package app.injection3

import dagger.android.AndroidInjector
import immutablemap.CompactImmutableMap
import maps.MapEntryChecks
import net.dorviria.base.di.ViewModelFactory
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

class TalmeRelActivityInjector(
        val component : AppComponent
) : AndroidInjector<Any> {
    override fun inject(instance : Any) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as TalmeRelActivity, component.dispatchingAndroidInjector())

        // Keys and values alternate: each view model class is followed by its provider.
        val entries = arrayOfNulls<Any>(4)
        entries[0] = TalmeRelViewModel::class.java
        val talmeRelProvider = component.talmeRelViewModelProvider
        entries[1] = talmeRelProvider
        entries[2] = LoginMailAddressSettingViewModel::class.java
        val loginMailAddressSettingProvider = component.loginMailAddressSettingViewModelProvider
        entries[3] = loginMailAddressSettingProvider
        MapEntryChecks.checkEntryNotNull(TalmeRelViewModel::class.java, talmeRelProvider)
        MapEntryChecks.checkEntryNotNull(LoginMailAddressSettingViewModel::class.java, loginMailAddressSettingProvider)

        // The 2 passed to create matches the two key/value pairs packed into the four slots of
        // entries, with each class at an even index and its provider right after it.
        instance.viewModelFactory = ViewModelFactory(
                CompactImmutableMap.create(
                        2,
                        entries,
                        null
                )
        )
    }
}
