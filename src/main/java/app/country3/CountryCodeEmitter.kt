/*
 * Body of a Single that saves a country code locally: the stored user status, if one exists, gets
 * the new country, and the code is also written to preferences.
 */
package app.country3

import app.util4.putStringPref
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class CountryCodeEmitter(private val countryInfoRepository: CountryInfoRepository, private val countryCode: String) : SingleOnSubscribe<Unit> {
    override fun subscribe(sub: SingleEmitter<Unit>) {
        with(countryInfoRepository) {
            sharedPreferences.getUserStatus()
                ?.copy(country = countryCode)
                ?.let {
                    sharedPreferences.setUserStatus(it)
                }
            sharedPreferences.preferences.putStringPref(
                key = "SHARED_KEY_COUNTRY_CODE",
                string = countryCode
            )
            // Success is signalled only after both writes return.
            sub.onSuccess(Unit)
        }
    }
}
