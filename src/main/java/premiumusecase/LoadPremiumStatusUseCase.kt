/*
 * Loads one person's premium status into the local person store. The own person id goes through
 * PremiumContractChecker; any other id goes through the people network API.
 */
package premiumusecase

import app.local.tag.MyTagRepository
import app.person.data.MyPersonIdRawValueRepository
import net.dorviria.domain.person.PersonId
import people.network.coroutine.PeopleNetworkRepository
import usecase.OneArgUseCase

/**
 * 人のプレミアム状態をサーバーから取得し、ローカルに保存する。自分のときは契約状態から更新する
 */
class LoadPremiumStatusUseCase(
    val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    val peopleNetworkRepository: PeopleNetworkRepository,
    val premiumContractChecker: PremiumContractChecker,
    val personLocalRepository: MyTagRepository,
) : OneArgUseCase<PersonId, Unit> {
    override suspend fun execute(personId: PersonId): Result<Unit> {
        // A match with the stored own id skips the network status call entirely.
        if (personId.value == myPersonIdRawValueRepository.getMyPersonId()) {
            return premiumContractChecker.check()
        }
        // A failed fetch returns its failure at once and leaves the local store as it was.
        val status = peopleNetworkRepository.getEightUserPremiumStatus(personId)
            .getOrElse { return Result.failure(it) }
        return personLocalRepository.updatePremiumStatus(personId, status)
    }
}
