/*
 * Sealed contract for update entries, each exposing a title, subtitle, kind, loadable image and
 * date.
 */
package app.feed.post

import imageloading.LoadableImage
import java.util.Date

sealed interface UpdateItem {
    val subtitle: String
    val kind: RawStringValue
    val title: String
    val image: LoadableImage
    val date: Date
}
