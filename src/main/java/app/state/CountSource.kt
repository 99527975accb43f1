package app.state

/** CountSource of app.counts under the package name these callers import. */
typealias CountSource = app.counts.CountSource
