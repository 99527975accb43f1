/*
 * Groups a list of sync events with an optional latest modified event and a separate total count.
 */
package backgroundsync

data class BackgroundSyncEvents(
    val events: ArrayList<BackgroundSyncEvent>,
    val latestModifiedEvent: BackgroundSyncEvent?,
    val totalCount: Int,
)
