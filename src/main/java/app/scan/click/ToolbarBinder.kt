/*
 * Sets the toolbar title text and attaches a scroll listener to the card list. The listener
 * receives the list, the title, the toolbar and this binder, which carries two pixel sizes
 * computed from 50 dp and 4 dp.
 */
package app.scan.click

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.util4.DimensionUtils

@StabilityInferred(parameters = 1)
class ToolbarBinder(context: Context) {
    /**
     * Both sizes are computed once per binder from the given context's display density.
     */
    val thresholdPx = DimensionUtils.dpToPx(context, 50)
    val spacingPx = DimensionUtils.dpToPx(context, 4)

    fun bindTitle(view: View, name: String) {
        val titleView: TextView = view.findViewById(R.id.action_bar_title)
        val listView: RecyclerView = view.findViewById(R.id.card_list)
        val toolbar = view.findViewById<View>(R.id.tool_bar)
        titleView.text = name
        // Each call replaces any scroll change listener already set on the list, so binding again
        // does not stack listeners.
        listView.setOnScrollChangeListener(
            ScrollHeaderListener(
                listView,
                this,
                titleView,
                toolbar
            )
        )
    }
}
