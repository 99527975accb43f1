/*
 * Profile card kinds with integer codes; only the manual kind, code 7, exists.
 */
package app.person2

/**
 * カードの種別。
 */
enum class ProfileCardType(
  val value: Int,
) {
  MANUAL_PROFILE_CARD(7),
  ;

  companion object
}
