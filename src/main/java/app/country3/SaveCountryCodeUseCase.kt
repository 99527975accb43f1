/*
 * Sends a country code through the properties repository, then reloads user status, turning a
 * failure of either step into a failed Result.
 */
package app.country3

import app.network.profile.PropertiesNetworkRepository
import app.startup.UserStatusSyncUseCase
import kotlinx.coroutines.rx3.await

class SaveCountryCodeUseCase(
    private val myPropertiesNetworkRepository: PropertiesNetworkRepository,
    private val loadUserStatusUseCase: UserStatusSyncUseCase
) {
    suspend operator fun invoke(countryCode: String): Result<Unit> {
        // On a failed update, status is not reloaded.
        myPropertiesNetworkRepository.updateCountryCode(countryCode).onFailure { return Result.failure(it) }
        return runCatching {
            loadUserStatusUseCase.single.await()
            Unit
        }
    }
}
