/*
 * Downloads the available countries, replaces the locally stored list with them and, if no country
 * code is saved yet, picks one from the device time zone. singleOrError makes the Single fail if
 * the response stream ends with no item or with more than one.
 */
package app.country3

import android.content.Context
import app.api.ApiBuilder
import app.api.GeographyApi
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import app.realm.LiveRealm
import json.getRequiredString
import app.util4.isJapaneseLocale
import app.util4.putStringPref
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.datasource.realm.entity.KeyValueEntity
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import java.util.TimeZone
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import com.google.gson.Gson

class FetchCountriesUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<GeographyApi>,
    context: Context,
    private val realmManager: LiveRealm,
    private val sharedPreferences: AppPreferences,
    private val gson: Gson
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() = apiProvider
            .create(apiProvider.errorHandler)
            .observeAvailableCountries().doOnNext(Consumer<JsonNode> { json ->
            val countries = json.get("eight_countries")
                .map { item ->
                    KeyValueEntity().apply {
                        this.key = getRequiredString("code", item)
                        this.value = getRequiredString("name", item)
                        // The zone list is kept as JSON text in label and parsed back with Gson
                        // when matching the device zone.
                        this.label = item.get("time_zones").toString()
                    }
                }
            // The mapped list is copied into an ArrayList because the transaction takes that type.
            realmManager.executeTransaction(SaveCountriesTransaction(ArrayList(countries))::invoke)

            // A saved code is kept as is; only the country list is refreshed.
            if (!sharedPreferences.getString(SharedPreferenceKey.SHARED_KEY_COUNTRY_CODE).isNullOrEmpty()) {
                return@Consumer
            }

            val currentTimeZone = TimeZone.getDefault().id
            // The first country in response order whose zones contain the device zone id is
            // chosen, even if later countries list it too.
            countries
                .firstOrNull { gson.fromJson(it.label, Array<String>::class.java).contains(currentTimeZone) }
                ?.key
                ?.let {
                    sharedPreferences.preferences.putStringPref(key = "SHARED_KEY_COUNTRY_CODE", string = it)
                } ?: run {
                // Reached only when no country lists the device zone.
                val defaultCountryCode = if (isJapaneseLocale()) "JP" else "IN"
                sharedPreferences.preferences.putStringPref(key = "SHARED_KEY_COUNTRY_CODE", string = defaultCountryCode)
            }
        })
        .map { }
        .singleOrError()

    override val executor: UseCaseExecutor get() = dispatcher
}
