package holder

/** ValueHolder of observable.store under the package name these callers import. */
typealias ValueHolder<Entity> = observable.store.ValueHolder<Entity>
