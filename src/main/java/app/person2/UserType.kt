/*
 * Plain enum with two user kinds and no attached codes.
 */
package app.person2

enum class UserType {
  FRIEND_USER,
  EIGHT_USER
}
