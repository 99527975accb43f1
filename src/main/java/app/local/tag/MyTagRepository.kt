package app.local.tag

import net.dorviria.domain.person.PersonId
import subscription.SubscriptionStatus
import java.util.Date

interface MyTagRepository : PersonLocalRepository {

    suspend fun saveTagging(
        personId: PersonId,
        myTags: SubscriptionStatus,
    )

    /**
     * Not suspending, unlike saveTagging, so it runs on the caller's thread.
     */
    fun updateSavedAt(
        personId: PersonId,
        updatedAt: Date,
    )
}
