/*
 * Turns a shown feed item into impression log calls, choosing the branch by the item's type; when
 * takes the first branch that matches. The news-style items (competitor, linked company, joined
 * company and trend) each send one feed impression with an action ID, position, post ID, tracking
 * tag and article UUIDs. Every other handled type first records its position, then asks
 * logPostUpdateOnce about the post ID. Only when that call returns true does the branch send its
 * own action log.
 */
package app.feed

import app.actionlog.FeedImpressionLogger
import app.actionlog.logActionProperty
import app.actionlog.toJson
import app.feed.post.CompetitorNewsPostItem
import app.feed.post.FeedItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.PostItem
import app.feed.post.FenraBexPostItem as PostItem2
import app.feed.post.TrendNewsPostItem
import app.feed.post.UpdatedSkillTagPostItem
import net.dorviria.domain.actionlog.ActionId

class FeedItemImpressionLogger(
    private val feedImpressionLogger: FeedImpressionLogger,
) {
    /** 投稿の種類に応じて impression を記録する */
    fun logImpression(item: PostItem) {
        when (item) {
            is CompetitorNewsPostItem -> {
                // take keeps at most maxVisibleListNum articles. For example, five articles with a
                // limit of three log only the first three UUIDs, and a list shorter than the limit
                // is logged whole.
                feedImpressionLogger.logFeedImpression(
                    ActionId(111030004),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articles
                        .take(item.maxVisibleListNum)
                        .map { articleItem ->
                            articleItem.articleUUID
                        },
                )
            }

            is LinkedCompanyNewsPostItem -> {
                // This news branch passes no tracking tag, unlike the other three.
                feedImpressionLogger.logFeedImpression(
                    ActionId(111031005),
                    item.index,
                    item.postId.rawValue,
                    trackingTag = null,
                    item.articles
                        .take(item.maxVisibleListNum)
                        .map { articleItem ->
                            articleItem.articleUUID
                        },
                )
            }

            is JoinedCompanyNewsPostItem -> {
                feedImpressionLogger.logFeedImpression(
                    ActionId(111033005),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articles
                        .take(item.maxVisibleListNum)
                        .map { articleItem ->
                            articleItem.articleUUID
                        },
                )
            }

            is TrendNewsPostItem -> {
                feedImpressionLogger.logFeedImpression(
                    ActionId(111034005),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articleList
                        .take(item.maxVisibleListNum)
                        .map { articleItem ->
                            articleItem.articleUUID
                        },
                )
            }

            is PostItem2 -> {
                val postIndex = item.index
                val postId = item.postId.rawValue
                // Unlike the fixed IDs in the news branches, this action ID comes from the item
                // itself.
                val actionId = item.actionId
                val fenraBexId = item.fenraBexId

                // The position is logged on every call, whatever logPostUpdateOnce returns below.
                feedImpressionLogger.logFeedPosition(postIndex)

                val needSend = feedImpressionLogger.logPostUpdateOnce(postId)

                // The property log goes out only when logPostUpdateOnce returned true. Its payload
                // is a JSON object of the current person ID and the item's fenraBexId.
                if (needSend) {
                    // PostInfoLoggerを使う構造にして関数呼び出しを減らせないだろうか。
                    feedImpressionLogger.actionLogger.logActionProperty(
                        actionId,
                        mapOf(
                            "person_id" to feedImpressionLogger.actionLogger.myPersonIdRepository.getMyPersonId(),
                            "hiring_requirement_id" to fenraBexId,
                        ).toJson(),
                    )
                }
            }

            is UpdatedSkillTagPostItem -> {
                val postIndex = item.index
                val postId = item.postId
                val actionId = ActionId(111010504)

                feedImpressionLogger.logFeedPosition(postIndex)

                val needSend = feedImpressionLogger.logPostUpdateOnce(postId.rawValue)

                if (needSend) {
                    // This branch logs the bare action ID with no properties.
                    feedImpressionLogger.actionLogger.log(actionId)
                }
            }

            is FeedItem.PostItem -> {
                // Only items that also implement FeedItem.HasMessage are logged; other
                // FeedItem.PostItem items do nothing.
                if (item is FeedItem.HasMessage) {
                    val postIndex = item.index
                    val postId = item.postId.rawValue
                    feedImpressionLogger.logFeedPosition(postIndex)

                    // A null post ID still records the position but skips logPostUpdateOnce. This
                    // branch sends no action log, so the result of that call is not used.
                    if (postId != null) {
                        feedImpressionLogger.logPostUpdateOnce(postId)
                    }
                }
            }

            else -> {
                // その他のタイプとか
            }
        }
    }
}
