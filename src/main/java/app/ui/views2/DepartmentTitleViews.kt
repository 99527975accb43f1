/*
 * Declares the two TextViews, title and department, that implementers must provide.
 */
package app.ui.views2

import android.widget.TextView

interface DepartmentTitleViews {
    val title: TextView
    val department: TextView
}
