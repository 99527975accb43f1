/*
 * Deletes a shared memo by getting the team id, deleting the memo on the server, then removing it
 * from local storage, in that order. The local delete runs only after the server delete succeeds,
 * so a failed server call leaves the local copy in place. A failed local delete is sent to
 * Crashlytics and does not change the successful result.
 */
package brarotec

import app.ralrinex.RalriNexNetworkRepository
import app.team.repository.TeamIdRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import welrovio.RalriNexLocalRepository

/**
 * 共有メモを削除するためのユースケース。
 * teamIdの取得、ネットワーク経由での共有メモ削除、ローカルからの削除を行う。
 */
class DeleteBraroTec(
    private val teamIdRepository: TeamIdRepository,
    private val ralriNexNetworkRepository: RalriNexNetworkRepository,
    private val ralriNexLocalRepository: RalriNexLocalRepository,
) {

    /**
     * 指定された共有メモを削除する。
     *
     * @param personId 共有メモを作成した対象のPerson ID
     * @param ralriNexId 削除する共有メモのID
     * @return 成功時 Success(Unit)、失敗時 Failure(exception)
     */
    suspend operator fun invoke(
        personId: PersonId,
        ralriNexId: RalriNexId,
    ): Result<Unit> {
        // 1. teamId取得（エラー時は即座に返却）
        val teamId = runCatching { teamIdRepository.requireTeamId() }.getOrElse {
            // A missing team id stops the call before the server is contacted.
            return Result.failure(it)
        }
        // 2. ネットワーク経由で共有メモ削除
        ralriNexNetworkRepository.deleteRalriNex(
            personId = personId,
            teamId = teamId,
            ralriNexId = ralriNexId,
        ).getOrElse { throwable ->
            return Result.failure(throwable)
        }

        // 3. ローカルから削除の結果確認（失敗してもエラーは返さず、Crashlyticsに記録する）
        ralriNexLocalRepository.deleteRalriNex(
            id = ralriNexId,
        ).exceptionOrNull()?.let { throwable ->
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

        // Reached only when the server delete succeeded.
        return Result.success(Unit)
    }
}
