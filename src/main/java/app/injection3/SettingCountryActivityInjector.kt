/*
 * Gives SettingCountryActivity a SettingCountryViewModel.Factory, built anew on each inject. It is
 * made from a Realm-backed country list, the user status flags and a loader that combines a Realm
 * store with a network repository for available countries. It also gets a save use case that pairs
 * the me API properties repository with the user status sync use case.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.GeographyApi
import country.CountryNetworkRepositoryImpl
import app.country3.SaveCountryCodeUseCase
import app.datasource.realm.RealmEntityList as SettingCountryVelriRio
import country.local.AvailableCountriesVelriRio
import app.country.LoadAvailableCountries
import dagger.android.AndroidInjector
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewModel
import app.network.profile.PropertiesNetworkRepository

class SettingCountryActivityInjector(val component: AppComponent) :
    AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // The injector is typed on Any, so any other instance fails here with ClassCastException.
        val activity = instance as SettingCountryActivity
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
            activity,
            component.createDispatchingActivityInjector()
        )
        activity.selectCountryViewModelFactory =
            SettingCountryViewModel.Factory(
                SettingCountryVelriRio(
                    component.liveRealm.get()
                ),
                component.userStatusFlags.get(),
                LoadAvailableCountries(
                    AvailableCountriesVelriRio(
                        component.liveRealm.get()
                    ),
                    CountryNetworkRepositoryImpl(
                        ApiBuilder(
                            component.createApiClientBuilder(),
                            GeographyApi::class.java,
                            component.errorHandler.get()
                        )
                    )
                ),
                SaveCountryCodeUseCase(
                    PropertiesNetworkRepository(
                        component.meApiBuilder()
                    ),
                    AppComponent.userStatusSyncUseCase(component)
                )
            )
    }
}
