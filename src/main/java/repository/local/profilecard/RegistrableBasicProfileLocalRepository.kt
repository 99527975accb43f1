package repository.local.profilecard

import profile2.RegistrableBasicProfile

/**
 * Every operation returns Result, so callers handle failures from the value instead of catching; a
 * null profile means none stored.
 */
interface RegistrableBasicProfileLocalRepository {
    /**
     * Retrieves the stored [RegistrableBasicProfile], if any
     */
    suspend fun getRegistrableBasicProfile(): Result<RegistrableBasicProfile?>

    /**
     * Stores this [RegistrableBasicProfile]
     */
    suspend fun saveRegistrableBasicProfile(profile: RegistrableBasicProfile): Result<Unit>

    /**
     * Removes the stored [RegistrableBasicProfile] and deletes its image files
     */
    suspend fun clearRegistrableBasicProfile(): Result<Unit>
}
