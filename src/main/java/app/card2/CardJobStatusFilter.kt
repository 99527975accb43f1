/*
 * Picks the cards from getKindZeroCards whose jobStatus equals the given one and returns their ids
 * in the order the DAO gives them, or an empty ArrayList when none match.
 */
package app.card2

import app.db.CardDao
import app.db.PersonRepository
import app.person.data.MyPersonIdRawValueRepository
import career.model.JobStatus
import net.dorviria.domain.card.CardId

class CardJobStatusFilter(val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
                          val cardDao: CardDao,
                          val personDao: PersonRepository,
                          val meInfoRepository: MeInfoRepository) {

    fun filterByJobStatus(jobStatus: JobStatus): ArrayList<CardId> = meInfoRepository.cardDao
            .getKindZeroCards()
            .filter { it.jobStatus == jobStatus }
            .mapTo(ArrayList()) { CardId(it.cardId) }
}
