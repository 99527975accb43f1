package app.sync

/** The app component under the name that the injectors of this package's callers cast to. */
typealias AppComponentImpl = app.injection3.AppComponent
