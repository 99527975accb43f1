package app.util

/** ConnectionState of app.bluetooth.preconnect under the package name these callers import. */
typealias ConnectionState = app.bluetooth.preconnect.ConnectionState
