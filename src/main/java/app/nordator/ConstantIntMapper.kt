package app.nordator

import mc.h_2

/**
 * Ignores its input string and always returns the constructor value.
 */
class ConstantIntMapper(private val value: Int) : h_2<String, Int> {
    override fun apply(ignore: String) = value
}
