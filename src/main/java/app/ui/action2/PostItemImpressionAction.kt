/*
 * Impression callback for a recommended post: calls logPostUpdateOnce on every run, and logs
 * action index 200060001 only when pending.add accepts the post id.
 */
package app.ui.action2

import app.feed.post.RecommendedFenraBexPostItem

internal class PostItemImpressionAction(
	private val owner: RecommendedFenraBexPostItemBinder,
	private val postItem: RecommendedFenraBexPostItem
) : () -> Unit {
	override fun invoke() {
		owner.impressionLogger.logPostUpdateOnce(postItem.postId.rawValue)
		if (owner.actionLogStateRepository.pending.add(postItem.postId)) {
			owner.actionLogger.logIndex(200060001)
		}
	}
}
