/*
 * Adds a map extension that wraps a store in a MappedStore.
 */
package observable.store

fun <T, R> ObservableStore<T>.map(transform: Function1<T, R>): MappedStore<T, R> {
    return MappedStore(this, transform)
}
