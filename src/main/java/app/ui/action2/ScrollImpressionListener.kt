/*
 * Logs action id 200060002 with the post's requirement ids when the requirement body scrolls, but
 * only when binder's selected.add accepts the post id.
 */
package app.ui.action2

import android.view.View
import app.feed.post.RecommendedFenraBexPostItem
import net.dorviria.domain.actionlog.ActionId

internal class ScrollImpressionListener(
	private val binder: RecommendedFenraBexPostItemBinder,
	private val postItem: RecommendedFenraBexPostItem
) : View.OnScrollChangeListener {
	override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
		if (binder.actionLogStateRepository.selected.add(postItem.postId)) {
			binder.actionLogger.logWithMap(
					ActionId(200060002),
					mapOf("hiring_requirement_ids" to postItem.requirementIds)
			)
		}
	}
}
