package app.util.relay

/** A relay that passes each accepted value on to the current subscribers only (RxRelay's PublishRelay). */
typealias BaseRelay<T> = com.jakewharton.rxrelay3.PublishRelay<T>
