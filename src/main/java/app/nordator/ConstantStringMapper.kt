package app.nordator

import mc.h_2

/**
 * Ignores its input and always returns the constructor value.
 */
class ConstantStringMapper(private val value: String) : h_2<Unit, String> {
    override fun apply(ignore: Unit) = value
}
