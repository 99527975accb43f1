/*
 * Flow collector that turns every emitted tap into a TAP interaction on the media model.
 */
package layout.model

import kotlinx.coroutines.flow.FlowCollector
import layout.property.Interaction

internal class TapCollector(private val model: MediaModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.handleInteraction(Interaction.Type.TAP, null) // タッチのイベントを処理する
    }
}
