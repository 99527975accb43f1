package app.companydetail

import android.view.View
import android.widget.TextView

/**
 * Runs once the description's ExpandableLayout has expanded: the collapsed (three-line) text
 * gives way to the expanded one.
 */
class ExpandListener(private val collapsedView: TextView) : Runnable {
    override fun run() {
        collapsedView.visibility = View.GONE
    }
}
