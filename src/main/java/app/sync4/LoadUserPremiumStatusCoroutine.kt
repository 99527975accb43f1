/*
 * Loads premium status for one person, ignoring the value and rethrowing failure as
 * NetworkErrorException.
 */
package app.sync4

import android.accounts.NetworkErrorException
import net.dorviria.domain.person.PersonId
import premiumusecase.LoadPremiumStatusUseCase

suspend fun LoadPremiumStatusUseCase.loadUserPremiumStatusCoroutine(personId: PersonId) {
    execute(personId).exceptionOrNull()?.let {
        throw NetworkErrorException(it)
    }
}
