/*
 * Logs feed impressions at most once per position, post id and article uuid, using three sets as
 * memory of what was already logged. Each call to logFeedImpression logs the position first, then
 * the post, then one batch with only the unseen article uuids. execute, run as a card-sync action,
 * clears all three sets, so after it runs every item logs again.
 */
package app.actionlog

import app.actionlog2.ActionLogger
import app.feed.post.JsonNodeWrapper
import app.feed.post.RawStringValue
import app.person.data.MyPersonIdRawValueRepository
import cardsync.CardSyncAction
import net.dorviria.domain.actionlog.ActionId

class FeedImpressionLogger(
    private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    internal val actionLogger: ActionLogger
) : CardSyncAction {
    private val shownPositions = mutableSetOf<Int>()
    private val shownPostIds = mutableSetOf<String>()
    private val shownArticleUuids = mutableSetOf<RawStringValue>()

    fun logFeedImpression(
        actionId: ActionId,
        position: Int,
        rawPostId: String?,
        trackingTag: JsonNodeWrapper?,
        articleUUIDs: List<RawStringValue>
    ) {
        logFeedPosition(position)
        rawPostId?.let { logPostUpdateOnce(it) }
        val newArticleUuids = ArrayList<RawStringValue>()
        articleUUIDs.forEach { articleUuid ->
            if (shownArticleUuids.add(articleUuid)) {
                newArticleUuids.add(articleUuid)
            }
        }
        // If every uuid was already seen, no article event is sent.
        if (newArticleUuids.isNotEmpty()) {
            actionLogger.logActionProperty(
                actionId,
                articleListPropsJson(newArticleUuids, trackingTag)
            )
        }
    }

    fun logFeedPosition(position: Int) {
        if (shownPositions.add(position)) {
            val props = mapOf(
                "person_id" to myPersonIdRawValueRepository.getMyPersonId(),
                "position" to "feed/${position + 1}"
            )
            actionLogger.logIndexed(166020010, toJson(props))
        }
    }

    /**
     * Returns true only when this call recorded and logged the post id.
     */
    fun logPostUpdateOnce(rawPostId: String): Boolean {
        if (!shownPostIds.add(rawPostId)) {
            return false
        }
        val props = mapOf(
            "person_id" to myPersonIdRawValueRepository.getMyPersonId(),
            "update_id" to rawPostId
        )
        actionLogger.logIndexed(166030010, toJson(props))
        return true
    }

    override fun execute() {
        shownPositions.clear()
        shownPostIds.clear()
        shownArticleUuids.clear()
    }
}
