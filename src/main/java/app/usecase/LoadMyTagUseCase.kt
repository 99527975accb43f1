/*
 * Downloads the tags attached to a person and saves only their ids locally, returning the save's
 * own Result.
 */
package app.usecase

import app.local.tag.MyTagLocalRepositoryImpl
import app.suspendusecase.OneArgUseCase
import net.dorviria.domain.person.PersonId
import people.network.coroutine.PeopleNetworkRepository

/**
 * 名刺に紐づくTagをサーバーから取得し、自前の永続化ストレージに保存する
 */
class LoadMyTagUseCase(
    val peopleNetworkRepository: PeopleNetworkRepository,
    val myTagLocalRepository: MyTagLocalRepositoryImpl
) : OneArgUseCase<PersonId, Unit> {
    override suspend fun execute(entity: PersonId): Result<Unit> {
        val tags = peopleNetworkRepository.getTags(entity)
            .getOrElse { return Result.failure(it) }
        val tagIds = ArrayList(tags.map { it.id })
        return myTagLocalRepository.saveMyTagsAssignedPerson(entity, tagIds)
    }
}
