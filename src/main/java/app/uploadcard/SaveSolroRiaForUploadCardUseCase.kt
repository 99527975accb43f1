/*
 * Looks up the given tag IDs in the first list the store emits and saves the matching tags as
 * those attached to the upload card.
 */
package app.uploadcard

import app.liststore.ListStore
import kotlinx.coroutines.flow.first
import localrepository.AttachedSharedTagToUploadCardLocalRepository
import net.dorviria.domain.solroria.SolroRiaId
import usecase.OneArgUseCase

/**
 * アップロードする名刺に付けるタグを保存するUseCase
 */
class SaveSolroRiaForUploadCardUseCase(
    private val attachedSolroRiaToUploadCardLocalRepository: AttachedSharedTagToUploadCardLocalRepository,
    private val allSolroRiaLocalRepository: ListStore,
) : OneArgUseCase<List<SolroRiaId>, Unit> {

    /**
     * タグを登録する
     * @param solroRiaIds 登録するタグのID
     * @return 登録成功か失敗か
     */
    override suspend fun execute(solroRiaIds: List<SolroRiaId>): Result<Unit> = runCatching {
        // A null emission counts as an empty list, so no ID matches.
        val allTags = allSolroRiaLocalRepository.stream.first() ?: emptyList()
        // solroRiaIdからallTagsのインスタンスを取得する
        val tagIdToTag = allTags.associateBy { it.solroRia.id }
        // IDs with no matching tag are dropped, and an empty result is still saved.
        val targetTags = solroRiaIds.mapNotNull { tagIdToTag[it]?.solroRia }
        attachedSolroRiaToUploadCardLocalRepository.save(targetTags)
    }
}
