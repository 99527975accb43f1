package injection

/** The app component under the name that the binders in injection.binders hold it by. */
typealias AppComponentImpl = app.injection3.AppComponent
