package lib.app

/** AppComponentHolder of app.injection3 under the package name these callers import. */
typealias AppComponentHolder = app.injection3.AppComponentHolder
