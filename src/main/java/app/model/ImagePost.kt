/*
 * Image entry with pixel size; thumbnailUrl inserts "_thumbnail" before the first
 * Patterns.fileExtensionPattern match in url, or returns url unchanged when nothing matches.
 */
package app.model

import app.util4.Patterns
import io.realm.RealmObject

open class ImagePost : RealmObject() {
    var url: String = ""
    var width: Int = 0
    var height: Int = 0

    val thumbnailUrl: String
        get() = Patterns.fileExtensionPattern.matcher(url)
            .replaceFirst("_thumbnail\$0")
}
