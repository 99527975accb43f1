/*
 * Sealed states of an image memo: idle, content with candidate id, text and image Uri, or cleared.
 */
package app.card3

import android.net.Uri
import net.dorviria.domain.friendCardScan.ImageMemoCandidateId

sealed class ImageMemoState {
    object ImageMemoIdle: ImageMemoState()
    data class Content(
        val imageDraftid: ImageMemoCandidateId,
        val text: String,
        val path: Uri,
    ): ImageMemoState()
    object ImageMemoCleared: ImageMemoState()
}
