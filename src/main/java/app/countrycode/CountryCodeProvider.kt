/*
 * Exposes the saved country code preference as a current value and as a stream. The stream starts
 * with the value read when observe is called, then re-reads the preference after each item from
 * the preferences store that passes CountryCodeFilter.
 */
package app.countrycode

import app.country2.CountryCodeList
import app.injection2.CountryCodeFilter
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import io.reactivex.rxjava3.core.Observable
import json.toStore

/**
 * 保存された国コードを、変更のたびに流す [CountryCodeList] の実装
 */
internal class CountryCodeProvider(
    val eightSharedPreferences: AppPreferences
) : CountryCodeList {
    override val value: String
        get() = eightSharedPreferences.getString(SharedPreferenceKey.SHARED_KEY_COUNTRY_CODE)

    override fun observe(): Observable<String> {
        val currentValue = { value }
        return eightSharedPreferences.preferences.toStore()
            .filter(CountryCodeFilter())
            .map { currentValue() }
            .startWithItem(currentValue())
    }
}
