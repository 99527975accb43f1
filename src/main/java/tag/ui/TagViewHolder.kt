package tag.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.aldanor.NameFinder
import app.ui.aldanor.ViewFinder
import app.userlist.DepartmentOrTagNameLookup
import rd.r_2

/**
 * Each view is looked up through a finder over the item view passed in.
 */
@StabilityInferred(parameters = 0)
class TagViewHolder(view: View) {
    val iconView: r_2<View> = lazy(DepartmentOrTagNameLookup(1, view))
    val countView: r_2<View> = lazy(ViewFinder(3, view))
    val nameView: r_2<View> = lazy(NameFinder(3, view))
}
