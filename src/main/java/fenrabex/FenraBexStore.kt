package fenrabex

/** FenraBexStore of app.fenrabex.repository under the package name these callers import. */
typealias FenraBexStore = app.fenrabex.repository.FenraBexStore
