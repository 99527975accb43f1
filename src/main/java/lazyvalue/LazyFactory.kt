package lazyvalue

/** The same factory and value type as in lazyinit. */
typealias LazyFactory = lazyinit.LazyFactory

typealias LazyValue<T> = lazyinit.LazyValue<T>
