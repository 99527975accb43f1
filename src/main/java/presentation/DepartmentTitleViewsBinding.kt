package presentation

import app.presentation.DepartmentTitleHolderBinder
import app.ui.views2.DepartmentTitleViews

/**
 * Fills a holder's department and title views, swapped for non-Japanese locales, as
 * DepartmentTitleHolderBinder does.
 */
fun DepartmentTitleViews.bindDepartmentTitle(department: String?, title: String?) {
    DepartmentTitleHolderBinder().bindDepartmentTitle(this, department, title)
}
