package app.feed.createpost

import preview.EventPreviewItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Posts each event preview item into the view model's postInfoLiveData; postValue allows calls
 * from any thread.
 */
internal class PostInfoPublisher(
        private val owner: CreatePostViewModel,
) : Consumer<EventPreviewItem> {
    override fun accept(it: EventPreviewItem) = owner.postInfoLiveData.postValue(it)
}
