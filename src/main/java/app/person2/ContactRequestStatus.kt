/*
 * Contact request states, each keyed by an integer code.
 */
package app.person2

enum class ContactRequestStatus(
  val value: Int,
) {
  NONE(0),
  REQUEST_SENT(1),
  REQUEST_RECEIVED(2),
  ;

  companion object {
    /**
     * An unknown code, for example 3, throws IllegalArgumentException instead of falling back to
     * NONE.
     */
    fun fromValue(value: Int): ContactRequestStatus {
      return entries.firstOrNull { it.value == value }
        ?: throw IllegalArgumentException("$value is not found")
    }
  }
}
