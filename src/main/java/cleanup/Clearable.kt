package cleanup

/** Clearable of app.image4 under the package name these callers import. */
typealias Clearable = app.image4.Clearable
