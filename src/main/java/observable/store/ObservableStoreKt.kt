package observable.store

/**
 * Wraps this store so each read passes its items through transform.
 */
fun ObservableStore<Any>.map(transform: Function1<Any, Any>): MappedStore {
    return MappedStore(this, transform)
}
