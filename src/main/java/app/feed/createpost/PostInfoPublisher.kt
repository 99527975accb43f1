package app.feed.createpost

import preview.EventPreviewItem
import mc.e_2

internal class PostInfoPublisher(
        private val owner: CreatePostViewModel,
) : e_2<EventPreviewItem> {
    /**
     * postValue works from any thread; values posted in quick succession may coalesce to the last.
     */
    override fun accept(it: EventPreviewItem) = owner.postInfoLiveData.postValue(it)
}
