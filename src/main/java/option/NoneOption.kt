package option

/**
 * One shared instance; because Option is covariant, Option<Nothing> fits wherever any Option<T> is
 * expected.
 */
object NoneOption : Option<Nothing>()
