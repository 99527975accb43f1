package lazyinit

/** Makes the lazily initialised values that view holders use for their views: the initializer runs on first read. */
object LazyFactory {
    fun <T> create(initializer: () -> T): LazyValue<T> = lazy(initializer)
}
