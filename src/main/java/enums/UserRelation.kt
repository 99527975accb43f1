/*
 * Maps relation codes 0, 1 and 3; of(2) throws IllegalArgumentException with no message.
 */
package enums

enum class UserRelation(val rawValue: Int) {
    ME(0),
    EIGHT_USER(1),
    FRIEND(3);

    companion object {
        @JvmStatic
        fun of(rawValue: Int): UserRelation =
            entries.find { it.rawValue == rawValue }
                ?: throw IllegalArgumentException()
    }
}
