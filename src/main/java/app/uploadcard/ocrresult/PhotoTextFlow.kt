/*
 * Emits a file path for each value from source, whatever its type. PhotoTextMapCollector maps each
 * value to the front path of the first stored photo. Values that arrive while the store is empty
 * emit nothing.
 */
package app.uploadcard.ocrresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel

/**
 * source の通知ごとに先頭の写真の表面ファイルパスを流す Flow
 */
internal class PhotoTextFlow(
    private val source: Flow<*>,
    private val viewModel: UploadProfileCardSettingsOcrResultViewModel,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PhotoTextMapCollector(collector, viewModel))
    }
}
