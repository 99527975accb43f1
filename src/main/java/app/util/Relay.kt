package app.util

/** The relay that carries the typed search text to its subscribers. */
typealias Relay = com.jakewharton.rxrelay3.Relay<String>
