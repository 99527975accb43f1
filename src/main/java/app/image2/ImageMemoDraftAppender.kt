/*
 * Consumes a memo candidate API response and appends one new memo draft to the draft store,
 * holding the typed text and a single image memo for the URI.
 */
package app.image2

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import java.util.UUID
import util.getRequiredInt
import net.dorviria.domain.friendCardScan.ImageMemoCandidateId
import net.dorviria.domain.memo.ImageMemoDraft
import net.dorviria.domain.memo.MemoDraft
import io.reactivex.rxjava3.functions.Consumer

class ImageMemoDraftAppender<T: JsonNode>(
        private val uri: Uri,
        private val useCase: ImageMemoCreateUseCase,
        private val text: String,
    ) : Consumer<T> {
        override fun accept(t: T) {
            // The candidate ID is read from the response's "id" field, and the image path is the
            // URI's string form.
            val memoImageCandidate = ImageMemoDraft(
                    draftImageId = ImageMemoCandidateId(getRequiredInt("id", t)),
                    path = uri.toString(),
                    )
            val storage = useCase.repository.storage
            // Emits a new value made of the current drafts plus this one, and each call gets a
            // fresh random UUID.
            storage.emit(storage.value + MemoDraft(
                    id = UUID.randomUUID(),
                    text = text,
                    imageMemos = listOf(memoImageCandidate),
                    ))
        }
    }
