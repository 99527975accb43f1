package menu

/** MenuClickListener of app.listeners under the package name these callers import. */
typealias MenuClickListener = app.listeners.MenuClickListener
