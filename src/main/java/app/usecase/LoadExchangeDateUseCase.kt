/*
 * Fetches a person's exchange date from the network repository and stores it locally through
 * updateSavedAt, reporting the outcome as a Result.
 */
package app.usecase

import app.local.tag.MyTagRepository
import app.suspendusecase.OneArgUseCase
import net.dorviria.domain.person.PersonId
import people.network.coroutine.PeopleNetworkRepository

/**
 * 名刺交換日時をサーバーから取得し、ローカルに保存する
 */
class LoadExchangeDateUseCase(
    val peopleNetworkRepository: PeopleNetworkRepository,
    val personLocalRepository: MyTagRepository
) : OneArgUseCase<PersonId, Unit> {
    override suspend fun execute(entity: PersonId): Result<Unit> {
        return try {
            // getOrThrow turns a failed network Result into an exception, which the catch below
            // returns as a failure, and the local update is skipped.
            val exchangeDate = peopleNetworkRepository.getExchangeDate(entity).getOrThrow()
            personLocalRepository.updateSavedAt(entity, exchangeDate)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
