/*
 * Fetches the people tagged with one label and hands their person ids to the local repository for
 * that label.
 */
package tagusecase

import app.local.tag.MyTagLocalRepositoryImpl
import net.dorviria.domain.label.LabelId
import tagnetwork.TagsNetworkRepositoryImpl
import usecase.OneArgUseCase

/**
 * タグが付いた人の一覧をサーバーから取得し、ローカルのタグ付けを置き換える
 */
class SyncTagsUseCase(
    val tagsNetworkRepository: TagsNetworkRepositoryImpl,
    val myTagLocalRepository: MyTagLocalRepositoryImpl,
) : OneArgUseCase<LabelId, Unit> {
    override suspend fun execute(labelId: LabelId): Result<Unit> {
        // On a fetch failure the local repository is not called, so its taggings are left as they
        // are.
        val taggings = tagsNetworkRepository.getTaggedPeople(labelId)
            .getOrElse { return Result.failure(it) }
        // Only person ids are passed, copied into an ArrayList; an empty fetch still calls the
        // save, with an empty list.
        return myTagLocalRepository.saveMyTagging(labelId, ArrayList(taggings.map { it.personId }))
    }
}
