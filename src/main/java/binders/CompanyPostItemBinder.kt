package binders

/** CompanyPostItemBinder of app.ui.action2 under the package name these callers import. */
typealias CompanyPostItemBinder = app.ui.action2.CompanyPostItemBinder
