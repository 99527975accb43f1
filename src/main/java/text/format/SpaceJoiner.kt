/*
 * Joins two optional strings with one space, leaving the skipping of null or empty parts and the
 * locale ordering to NonBlankJoiner.
 */
package text.format

import android.content.Context

class SpaceJoiner(context: Context) {

    val joiner = NonBlankJoiner(context, " ")

    fun joinNonBlank(left: String?, right: String?): String {
        return joiner.joinNonBlank(left, right)
    }
}
