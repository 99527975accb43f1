/*
 * Holds the icon, title and arrow views of a group row, each found lazily. A lookup runs on the
 * first read of value and is cached after that.
 */
package tag.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.aldanor.ArrowFinder
import app.ui.aldanor.IconFinder
import app.ui.aldanor.TitleFinder

@StabilityInferred(parameters = 0)
class ActionViewHolder(view: View) {
    val iconView: Lazy<View> = lazy(IconFinder(1, view))
    val titleView: Lazy<View> = lazy(TitleFinder(1, view))
    val arrowView: Lazy<View> = lazy(ArrowFinder(2, view))
}
