package app.sync2

/** Whether the sync service or the full sync (AllSync work) is running now; SyncStatusChecker answers. */
interface ServiceRunningStatusRepository {
    fun isSyncServiceRunning(): Boolean

    fun isAllSyncRunning(): Boolean
}
