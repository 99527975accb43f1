package relay

/** BaseRelay of app.util.relay under the package name these callers import. */
typealias BaseRelay<T> = app.util.relay.BaseRelay<T>

/** RxRelay's Relay under the package name these callers import. */
typealias Relay<T> = com.jakewharton.rxrelay3.Relay<T>
