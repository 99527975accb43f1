/*
 * Fetches the available countries from the network and saves them locally. A network failure is
 * returned at once, and nothing is saved.
 */
package app.country

import country.CountryNetworkRepositoryImpl
import country.local.AvailableCountriesVelriRio

class LoadAvailableCountriesForSettingCountryUseCase(
    val availableCountriesLocalRepository: AvailableCountriesVelriRio,
    val countryNetworkRepository: CountryNetworkRepositoryImpl,
) {
    suspend operator fun invoke(): Result<Unit> {
        val countries = countryNetworkRepository.getAvailableCountries().getOrElse {
            return Result.failure(it)
        }
        return availableCountriesLocalRepository.save(countries)
    }
}
