/*
 * Holds one profile URL entry, whose title may be null.
 */
package profile

data class UrlLink(
    val id: String,
    val url: String,
    val title: String?
) {
    /**
     * Prints the label URLLink rather than the class name.
     */
    override fun toString(): String {
        return "URLLink(id=$id, url=$url, title=$title)"
    }
}
