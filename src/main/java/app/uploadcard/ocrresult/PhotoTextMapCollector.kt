package app.uploadcard.ocrresult

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel

/**
 * Maps any incoming value to the first stored photo's front path.
 */
internal class PhotoTextMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val viewModel: UploadProfileCardSettingsOcrResultViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The store starts empty and fills after its first load; until then there is no photo to emit.
        viewModel.photoDataStore.firstOrNull()?.let { collector.emit(it.frontPath) }
    }

}
