/*
 * Stores the first conversation in a query result, or null when the result is empty, in the owning
 * RoomEntityProvider's cachedEntity.
 */
package app.cards2

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.ConversationEntity

class FirstEntityCapture(
    private val owner: RoomEntityProvider
) : Function1<RealmResults<ConversationEntity>, Unit> {

    override fun invoke(results: RealmResults<ConversationEntity>) {
        owner.cachedEntity = results.firstOrNull()
    }
}
