package app.local.tag

import net.dorviria.domain.person.PersonId
import subscription.SubscriptionStatus
import java.util.Date

interface MyTagRepository : PersonLocalRepository {

    suspend fun updatePremiumStatus(
        personId: PersonId,
        subscriptionStatus: SubscriptionStatus,
    ): Result<Unit>

    /**
     * Not suspending, unlike updatePremiumStatus, so it runs on the caller's thread.
     */
    fun updateSavedAt(
        personId: PersonId,
        updatedAt: Date,
    )
}
