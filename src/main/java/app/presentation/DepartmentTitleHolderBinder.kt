/*
 * Writes department and title strings into a holder's two views, swapping them outside a Japanese
 * locale and showing null as empty text.
 */
package app.presentation

import app.ui.views2.DepartmentTitleViews
import json.isJapaneseLocale

class DepartmentTitleHolderBinder {
    // for holder
    fun bindDepartmentTitle(holder: DepartmentTitleViews, department: String?, title: String?) {
        if(isJapaneseLocale()) {
            holder.department.text = department ?: ""
            holder.title.text = title ?: ""
        } else {
            holder.department.text = title ?: ""
            holder.title.text = department ?: ""
        }
    }
}
