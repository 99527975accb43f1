/*
 * Lists network error kinds; NETWORK_ERROR is the only value.
 */
package app.profile2

enum class NetworkErrorType { NETWORK_ERROR }
