package app.card

import mc.h_2

/**
 * Ignores its input and always returns the value given at construction.
 */
class ConstantBooleanMapper(val value: Boolean) : h_2<String, Boolean> {
  override fun apply(json: String): Boolean {
    return value
  }
}
