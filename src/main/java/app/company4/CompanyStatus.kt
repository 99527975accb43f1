/*
 * Immutable snapshot of a company's join, account, follow and follower-count state.
 */
package app.company4

data class CompanyStatus(
  val isJoined: Boolean,
  val hasAccount: Boolean,
  val isFollowed: Boolean,
  val followersCount: Int
)
