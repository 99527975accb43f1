/*
 * Maps integer codes to card-add post types; of(3) or any unlisted code throws
 * IllegalArgumentException.
 */
package app.feed.post

enum class CurrentSubCardAddPostType(val value: Int) {
    UNDEFINED(0),
    ALL(1),
    LINKED(2)
    ;

    companion object {
        @JvmStatic
        fun of(value: Int): CurrentSubCardAddPostType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException()
    }
}
