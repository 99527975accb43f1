package tag.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.aldanor.ArrowFinder
import app.ui.aldanor.IconFinder
import app.ui.aldanor.TitleFinder
import rd.r_2

/**
 * Each view is looked up through a finder over the item view passed in.
 */
@StabilityInferred(parameters = 0)
class ActionViewHolder(view: View) {
    val iconView: r_2<View> = lazy(IconFinder(1, view))
    val titleView: r_2<View> = lazy(TitleFinder(1, view))
    val arrowView: r_2<View> = lazy(ArrowFinder(2, view))
}
