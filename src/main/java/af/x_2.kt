/*
 * a() returns the value as a w_2 and throws when it is the marker a_2.a; b() tests for that
 * marker.
 */
package af

class x_2<S : w_2<S>> {
  companion object {
    @JvmStatic
    fun a(value: Any?): w_2<*> {
      if (value === a_2.a) throw IllegalStateException("Does not contain segment")

      return value as w_2<*>
    }

    @JvmStatic
    fun b(value: Any?): Boolean =
      value === a_2.a
  }
}
