/*
 * Turns each upstream signal into a TakenPhotos snapshot of the photo cache. Collecting this flow
 * collects the signal flow through a mapper that reads the cache as a list. The mapper emits
 * EmptyPhotos when the list is empty, and otherwise a PhotoCountState with the count, the first
 * photo and that photo's thumbnail.
 */
package app.dalvalor

import app.photo2.loadThumbnailImage
import photolist.PhotoDataList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TakenPhotosFlow(
    private val takenStateFlow: Flow<Unit>,
    private val takenPhotosCache: PhotoDataList,
) : Flow<TakenPhotos> {
    override suspend fun collect(collector: FlowCollector<TakenPhotos>) {
        // Each upstream signal is mapped to a snapshot of the cached photos
        takenStateFlow
            .collect(TakenPhotosMapper(collector = collector, cache = takenPhotosCache))
    }

    private class TakenPhotosMapper(
        private val collector: FlowCollector<TakenPhotos>,
        private val cache: PhotoDataList,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            val takenPhotos = cache.toList()
            if (takenPhotos.isEmpty()) {
                collector.emit(EmptyPhotos)
                return
            }
            // getOrNull turns a failed thumbnail load into a null preview. For example, three
            // photos still give a count of 3.
            collector.emit(
                PhotoCountState(
                    count = takenPhotos.count(),
                    lastPhotoData = takenPhotos.first(),
                    previewBitmap = loadThumbnailImage(takenPhotos.first()).getOrNull(),
                )
            )
        }
    }
}
