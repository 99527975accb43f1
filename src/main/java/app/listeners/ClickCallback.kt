package app.listeners

/** A step a post-item click runs first (a log, say), before the click's own navigation. */
interface ClickCallback : () -> Unit

/** CompanyListBinder's name for the optional step its article rows run on a click. */
typealias ActionPresenter = ClickCallback
