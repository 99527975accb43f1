package app.injection3

/** The app component under the name that the generated injectors cast their component to. */
typealias AppComponentImpl = AppComponent
