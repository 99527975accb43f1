package option

/**
 * One shared instance; because Option is covariant, Option<Nothing> fits wherever any Option<T> is
 * expected.
 */
object NoneOption : Option<Nothing>() {
    /** The same instance, under the name most callers read. */
    val NONE: NoneOption get() = this
}
