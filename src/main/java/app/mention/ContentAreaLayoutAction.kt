/*
 * Layout callback for the content area scroll view that asks for a new layout only when the view's
 * height equals 58 dp, converted with the initializer's context.
 */
package app.mention

import android.view.View
import app.util4.DimensionUtils
import net.dorviria.component.createPost.ui.ContentAreaScrollView

class ContentAreaLayoutAction(
    private val scrollView: ContentAreaScrollView,
    private val initializer: MentionCandidateInitializer
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The comparison is exact in pixels, so any other height leaves the layout alone.
        if (scrollView.height == DimensionUtils.dpToPx(
                initializer.context,
                58
            )
        ) {
            scrollView.requestLayout()
        }
    }
}
