package binders

/** SharedLinkPostItemBinder of app.ui.action2 under the package name these callers import. */
internal typealias SharedLinkPostItemBinder = app.ui.action2.SharedLinkPostItemBinder
