/*
 * toString wraps a in angle brackets, so "x" prints as "<x>".
 */
package af

class z_2(@JvmField val a: String) {
  override fun toString(): String = "<$a>"
}
