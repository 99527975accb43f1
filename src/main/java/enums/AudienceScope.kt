/*
 * Maps the two audience scopes to the integer codes 1 and 2.
 */
package enums

enum class AudienceScope(val value: Int) {
    Eight(1),
    Friend(2)
}
