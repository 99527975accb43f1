/*
 * Names the five states an exchange can report.
 */
package app.cytatia

enum class ExchangeStatus {
  NONE,
  IN_PROGRESS,
  SUCCESS,
  IMPOSSIBLE_TO_RETURNED,
  FAILED,
}
