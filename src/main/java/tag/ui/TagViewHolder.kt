/*
 * Holds the views of a checkable tag row, each found lazily. CheckableTagBinder puts the name text
 * in iconView and the checkbox image in countView, and attaches the click listener to nameView.
 */
package tag.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.aldanor.NameFinder
import app.ui.aldanor.ViewFinder
import app.userlist.DepartmentOrTagNameLookup

@StabilityInferred(parameters = 0)
class TagViewHolder(view: View) {
    val iconView: Lazy<View> = lazy(DepartmentOrTagNameLookup(1, view))
    val countView: Lazy<View> = lazy(ViewFinder(3, view))
    val nameView: Lazy<View> = lazy(NameFinder(3, view))
}
