package app.companydetail

import android.view.View
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout

/**
 * Readmoreの表示制御
 */
class ShowMoreVisibilityUpdater(
    private val readMoreView: View,
    private val descriptionView: TextView,
    private val expandableLayout: ExpandableLayout,
    private val collapsedView: TextView
) : (View) -> Unit {
    /**
     * Read more shows only when the expanded text needs more than three lines and the layout is collapsed.
     * INVISIBLE keeps its space in the layout.
     */
    override fun invoke(view: View) {
        readMoreView.visibility =
                if (descriptionView.lineCount > 3 && expandableLayout.isCollapsed) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        collapsedView.maxLines = 3
    }
}
