package net.dorviria.app.main.home.card.area.binder

/** CardClickListener of app.listeners under the package name these callers import. */
typealias CardClickListener = app.listeners.CardClickListener
