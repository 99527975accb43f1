/*
 * Finds the department and title text views inside a given view once, when constructed, and
 * exposes them through DepartmentTitleViews.
 */
package app.listeners

import android.view.View
import android.widget.TextView
import net.dorviria.R
import app.ui.views2.DepartmentTitleViews

class JobInfoViews(view: View) : DepartmentTitleViews {
    override val department: TextView = view.findViewById(R.id.department)
    override val title: TextView = view.findViewById(R.id.title)
}
