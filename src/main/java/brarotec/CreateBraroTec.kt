/*
 * Creates a shared memo for a person in three steps: get the team id, create the memo over the
 * network, then save the returned memo locally. Each step runs only when the one before it
 * succeeded. A failure in the first two steps ends the call with that Result.failure. The local
 * save is best effort: if it fails, the error goes to Crashlytics and the call still returns
 * success.
 */
package brarotec

import app.ralrinex.RalriNexNetworkRepository
import app.team.repository.TeamIdRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNexTemplateOptionId
import welrovio.RalriNexLocalRepository

/**
 * 共有メモを作成するためのユースケース。
 * teamIdの取得、ネットワーク経由での共有メモ作成、結果の保存・通知を行う。
 */
class CreateBraroTec(
    private val teamIdRepository: TeamIdRepository,
    private val ralriNexNetworkRepository: RalriNexNetworkRepository,
    private val ralriNexLocalRepository: RalriNexLocalRepository,
) {

    /**
     * 指定された人物の共有メモを作成し、ローカルに保存する。
     *
     * @param personId 共有メモを作成する対象のPerson ID
     * @param templateId 使用するテンプレートのID
     * @param questions 共有メモのアンサー一覧
     * @param freeMemo フリーメモテキスト
     * @return 成功時 Success(Unit)、失敗時 Failure(exception)
     */
    suspend operator fun invoke(
        personId: PersonId,
        templateId: RalriNexTemplateId,
        questions: List<*>,
        freeMemo: String,
    ): Result<Unit> {
        // 1. teamId取得（エラー時は即座に返却）
        val teamId = runCatching { teamIdRepository.requireTeamId() }.getOrElse {
            // requireTeamId may throw, and runCatching turns that into a failure that is returned
            // before any network call is made.
            return Result.failure(it)
        }

        // 2. ネットワーク経由で共有メモ作成
        val responseRalriNex = ralriNexNetworkRepository.createRalriNex(
            personId = personId,
            teamId = teamId,
            templateId = templateId,
            optionIds = questions.map { it as RalriNexTemplateOptionId },
            textMemo = freeMemo,
        ).getOrElse { throwable ->
            return Result.failure(throwable)
        }

        // 3. ローカル保存の結果確認（失敗してもエラーは返さず、Crashlyticsに記録する）
        ralriNexLocalRepository.save(
            personId = personId,
            memo = responseRalriNex
        ).exceptionOrNull()?.let { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

        // Success means the memo was created on the server, even if the local copy was not saved.
        return Result.success(Unit)
    }
}
