package lazy

/** The same factory as lazyinit.LazyFactory. */
typealias LazyFactory = lazyinit.LazyFactory
