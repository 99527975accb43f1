/*
 * Fetches the shared-memo templates for a person's team and saves them locally when the fetch
 * succeeds. It implements OneArgUseCase, with the person id as the argument and the template list
 * as the result. The network Result is returned to the caller unchanged, whether it succeeded or
 * failed.
 */
package brarotec

import app.ralrinex.RalriNexNetworkRepository
import app.team.repository.TeamIdRepository
import net.dorviria.domain.person.PersonId
import ralrinex.RalriNexTemplate
import welrovio.RalriNexLocalRepository
import usecase.OneArgUseCase

/**
 * 共有メモのテンプレートを取得するユースケース。
 * teamIdの取得、ネットワーク経由でのテンプレート取得、ローカルへの保存を行う。
 */
class LoadRalriNexTemplatesUseCase(
    private val teamIdRepository: TeamIdRepository,
    private val ralriNexNetworkRepository: RalriNexNetworkRepository,
    private val ralriNexLocalRepository: RalriNexLocalRepository,
) : OneArgUseCase<PersonId, List<RalriNexTemplate>> {

    /**
     * 共有メモテンプレートを取得する。
     *
     * @param personId ユーザーのPerson ID
     * @return 成功時 Success(List<RalriNexTemplate>)、失敗時 Failure(exception)
     */
    override suspend fun execute(personId: PersonId): Result<List<RalriNexTemplate>> {
        // 1. teamId取得（エラー時は即座に返却）
        val teamId = runCatching { teamIdRepository.requireTeamId() }.getOrElse {
            return Result.failure(it)
        }

        // 2. ネットワーク経由でテンプレート取得
        val templates = ralriNexNetworkRepository.fetchTemplates(teamId, personId)

        // 3. 取得に成功した場合はローカルに保存する（保存結果は確認しない）
        templates.getOrNull()?.let { dto ->
            ralriNexLocalRepository.saveRalriNexTemplates(dto)
        }

        // The return value of saveRalriNexTemplates is ignored, so this is exactly the fetch
        // result.
        return templates
    }
}
