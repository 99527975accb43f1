/*
 * Fetches one tag from the network repository and saves it locally, returning the failure of
 * whichever step fails first.
 */
package tagusecase

import app.local.tag.MyTagLocalRepositoryImpl
import net.dorviria.domain.label.LabelId
import tagnetwork.TagsNetworkRepositoryImpl
import usecase.OneArgUseCase

/**
 * タグ情報をサーバーから取得し、ローカルに保存する
 */
class LoadTagsUseCase(
    val tagsNetworkRepository: TagsNetworkRepositoryImpl,
    val myTagLocalRepository: MyTagLocalRepositoryImpl,
) : OneArgUseCase<LabelId, Unit> {
    override suspend fun execute(labelId: LabelId): Result<Unit> {
        // A failed fetch returns early with its exception, and nothing is saved.
        val tag = tagsNetworkRepository.getMyTag(labelId)
            .getOrElse { return Result.failure(it) }
        // The save's own Result becomes the use case's result.
        return myTagLocalRepository.saveMyTag(tag)
    }
}
