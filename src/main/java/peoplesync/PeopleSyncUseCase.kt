/*
 * Asks the people network repository for background sync events after the cursor, returning its
 * Result unchanged.
 */
package peoplesync

import backgroundsync.BackgroundSyncEvents
import people.network.coroutine.PeopleNetworkRepository
import usecase.OneArgUseCase

/**
 * コンタクト更新イベントを cursor 以降からサーバーに問い合わせる
 */
class PeopleSyncUseCase(
    val peopleNetworkRepository: PeopleNetworkRepository,
) : OneArgUseCase<String, BackgroundSyncEvents> {
    override suspend fun execute(cursor: String): Result<BackgroundSyncEvents> =
        peopleNetworkRepository.getEvents(cursor)
}
