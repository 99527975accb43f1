/*
 * Realm-backed repository for collected cards. save runs a SaveCollectedCardsAction transaction on
 * the IO dispatcher. getStream re-reads the user's CardSet rows on every Realm change and flattens
 * them into one card list. A separate shared flow lets callers announce and observe order changes
 * without touching storage.
 */
package collected.cards

import app.cardimage.ViewConfigurer
import garrino.EvdeNo
import app.image.CardSetMapper
import app.realm.RealmManager
import app.realm.toChangeSetFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import net.dorviria.domain.person.PersonId

class SharedCollectedCardsLocalRepositoryImpl(
    private val realmManager: RealmManager,
): SharedCollectedCardsRepository {
    // Signals an updated order; only the latest pending signal is kept
    private val cardsFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The query result is cast to CardSet results for the mapper. Each emission maps every
     * matching set to a card list, and flatten concatenates those lists in result order.
     */
    override fun getStream(userId: PersonId): Flow<List<EvdeNo>> {
        @Suppress("UNCHECKED_CAST")
        return realmManager.toChangeSetFlow({ ViewConfigurer(userId, 1)(it) as io.realm.RealmResults<app.contacts.CardSet> }, CardSetMapper()).map { it.flatten() }
    }

    /**
     * Always succeeds, and emit never suspends here because a full buffer drops the older pending
     * signal instead of waiting.
     */
    override suspend fun publishUpdatedOrder(): Result<Unit> {
        cardsFlow.emit(Unit)
        return Result.success(Unit)
    }

    override fun getUpdatedOrderStream(): SharedFlow<Unit> {
        return cardsFlow.asSharedFlow()
    }

    /**
     * runCatching turns any exception thrown by the transaction into a failed Result rather than
     * letting it reach the caller.
     */
    override suspend fun save(targetUserId: PersonId, cards: List<EvdeNo>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            realmManager.executeTransaction(SaveCollectedCardsAction(cards, targetUserId))
        }
    }
}
