package lazyinit

/** A value computed on first read (LazyFactory.create). */
typealias LazyValue<T> = Lazy<T>
