package observable.store

/**
 * map over an untyped per-case item mapper (those take and give Any?); the caller's expected store
 * type fixes R, and each item read goes through transform as in map.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ObservableStore<T>.mapValues(transform: (Any?) -> Any?): ObservableStore<R> =
    MappedStore(this, transform) as ObservableStore<R>
