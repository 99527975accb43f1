/*
 * Fills a department view and a title view, swapping the values by locale, and hides an empty
 * value with one of two setter pairs.
 */
package app.presentation

import android.widget.TextView
import app.cardimage.setTextOrGone
import app.cardimage.setTextOrInvisible
import display.DisplayDepartmentTitle
import json.isJapaneseLocale

object DepartmentTitleBinder {
    fun bindDepartmentTitle(departmentTextView: TextView, titleTextView: TextView, displayDepartmentTitle: DisplayDepartmentTitle) {
        val displayDepartmentTitleParts = if(isJapaneseLocale()) {
            // In a Japanese locale each value goes to its own view; otherwise the department view
            // shows the title and the title view shows the department.
            displayDepartmentTitle.department to displayDepartmentTitle.title
        } else {
            displayDepartmentTitle.title to displayDepartmentTitle.department
        }

        // When emptyGone is true, both views use the OrGone setters; otherwise both use the
        // OrInvisible ones.
        if(displayDepartmentTitle.emptyGone) {
            departmentTextView.setTextOrGone(displayDepartmentTitleParts.first)
            titleTextView.setTextOrGone(displayDepartmentTitleParts.second)
        } else {
            departmentTextView.setTextOrInvisible(displayDepartmentTitleParts.first)
            titleTextView.setTextOrInvisible(displayDepartmentTitleParts.second)
        }
    }
}
