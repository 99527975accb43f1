/*
 * Saves a registrable basic profile through the local repository and returns the repository's
 * Result unchanged, so failures come back as a failed Result rather than being handled here.
 */
package app.usecase.profile

import profile2.RegistrableBasicProfile
import repository.local.profilecard.RegistrableBasicProfileLocalRepository
import usecase.OneArgUseCase

class SaveRegistrableBasicProfileUseCase(
    private val registrableBasicProfileLocalRepository: RegistrableBasicProfileLocalRepository
) : OneArgUseCase<RegistrableBasicProfile, Unit> {
    override suspend fun execute(registrableBasicProfile: RegistrableBasicProfile): Result<Unit> {
        return registrableBasicProfileLocalRepository.saveRegistrableBasicProfile(registrableBasicProfile)
    }
}
