/*
 * Keeps the CollectedCardsSource it is given and exposes it for reading.
 */
package app.cards

import android.content.Context
import app.team.repository.EightTeamIdRepositoryImpl
import collected.cards.CollectedCardsSource
import person.detail.memo.PersonDetailStoreFactory

class SharedCollectedCardsHolder(
    context: Context,
    eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    personDetailConnectedColleaguesItemStoreFactory: PersonDetailStoreFactory,
    sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource
) {
    /**
     * Refers to the same CollectedCardsSource instance that was passed in; no copy is made.
     */
    val sharedCollectedCardsReader = sharedCollectedCardsLocalRepositoryReader
}
