package extensions

/** This value as a T; anything else, null included, throws ClassCastException. */
inline fun <reified T> Any?.castOrThrow(): T =
    this as? T ?: throw ClassCastException("$this is not a ${T::class.java.name}")
