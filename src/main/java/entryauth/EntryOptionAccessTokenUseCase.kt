package entryauth

import app.entryoption.EntryOptionAccessToken
import app.entryoption.repository.EntryOptionAccessTokenNetworkRepositoryImpl

/** Sends the user's consent to an entry form and gets the access token that opens the form. */
class EntryOptionAccessTokenUseCase internal constructor(
    private val repository: EntryOptionAccessTokenNetworkRepositoryImpl,
) {
    suspend fun execute(formId: String): Result<EntryOptionAccessToken> =
        repository.postEntryOptionAuthorizationResult(formId)
}
