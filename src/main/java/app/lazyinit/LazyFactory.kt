package app.lazyinit

/** The same factory as lazyinit.LazyFactory. */
typealias LazyFactory = lazyinit.LazyFactory
