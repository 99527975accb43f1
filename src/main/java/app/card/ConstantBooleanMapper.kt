/*
 * Ignores its input and returns the boolean fixed at construction.
 */
package app.card

import io.reactivex.rxjava3.functions.Function

class ConstantBooleanMapper(val value: Boolean) : Function<String, Boolean> {
  override fun apply(json: String): Boolean {
    return value
  }
}
