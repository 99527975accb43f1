package app.country3

import app.util4.putStringPref

internal class CountryCodeEmitter(private val countryInfoRepository: CountryInfoRepository, private val countryCode: String) : jc.t_2<Unit> {
    override fun a(sub: wc.a_2.a_3<Unit>) {
        with(countryInfoRepository) {
            // Without a stored user status nothing is copied, yet the preference below is still
            // written.
            sharedPreferences.getUserStatus()
                ?.copy(country = countryCode)
                ?.let {
                    sharedPreferences.setUserStatus(it)
                }
            sharedPreferences.preferences.putStringPref(
                key = "SHARED_KEY_COUNTRY_CODE",
                value = countryCode
            )
            // Emits only after both writes above.
            sub.b(Unit)
        }
    }
}
