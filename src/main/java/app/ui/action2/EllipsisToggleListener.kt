/*
 * Runs as a view callback that passes setVisibleOrGone on authorText whether quoteText's line
 * count exceeds its maxLines, e.g. 5 lines over a cap of 3 gives true.
 */
package app.ui.action2

import android.view.View
import app.cardimage.setVisibleOrGone
import app.feed.postitem.PostQuoteHolder

internal class EllipsisToggleListener(private val itemBinding: PostQuoteHolder) : (View) -> Unit {
	override fun invoke(view: View) {
		(itemBinding.authorText.value as View).setVisibleOrGone(itemBinding.quoteText.maxLines < itemBinding.quoteText.lineCount)
	}
}
