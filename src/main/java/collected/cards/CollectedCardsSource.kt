/*
 * Exposes a per-user stream of collected card lists and a shared stream signalling that their
 * order changed.
 */
package collected.cards

import garrino.EvdeNo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import net.dorviria.domain.person.PersonId

interface CollectedCardsSource {
    fun getStream(
        userId: PersonId
    ): Flow<List<EvdeNo>>

    fun getUpdatedOrderStream(): SharedFlow<Unit>
}
