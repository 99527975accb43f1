/*
 * Maps each list-change event to the current number of entries in the view model's photo store.
 */
package app.camera

import io.reactivex.rxjava3.functions.Function
import app.observable.list.ObservableList
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel

class DetectionSizeMapper(private val viewModel: CameraViewModel) : Function<ObservableList.ListChange, Any> {
    /**
     * The change details are ignored, so a change with three photos stored yields 3.
     */
    override fun apply(it: ObservableList.ListChange): Any = viewModel.photoDataStore.size
}
