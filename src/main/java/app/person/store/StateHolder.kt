package app.person.store

/** StateHolder of app.state.holder under the package name these callers import. */
typealias StateHolder = app.state.holder.StateHolder
