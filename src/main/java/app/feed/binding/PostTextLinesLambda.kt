/*
 * Picks one of two actions by index. Index 0 shows authorText on a PostQuoteHolder only when the
 * quote text has more lines than maxLines. Any other index calls
 * RoundedConstraintLayout.superDispatchDraw with the argument as a Canvas.
 */
package app.feed.binding

import android.graphics.Canvas
import app.cardimage.setVisibleOrGone
import app.feed.postitem.PostQuoteHolder
import net.dorviria.common.ui.views.RoundedConstraintLayout

class PostTextLinesLambda(
    private val receiver: Any,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            with(receiver as PostQuoteHolder) {
                // Uses the same overflow rule as MentionableMessageBinder; for example, 4 lines
                // with maxLines 3 shows authorText.
                authorText setVisibleOrGone (quoteText.maxLines < quoteText.lineCount)
            }
            Unit
        }
        else -> RoundedConstraintLayout.superDispatchDraw(
            receiver as RoundedConstraintLayout,
            value as Canvas
        )
    }
}
