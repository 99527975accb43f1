/*
 * Adapts a flow of Option-wrapped bitmaps into a flow of nullable bitmaps by collecting upstream
 * afresh each time this flow is collected.
 */
package app.mainroot

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import option.Option

class BitmapFlowMapper(
    private val upstream: Flow<Option<Bitmap>>,
) : Flow<Bitmap?> {
    override suspend fun collect(collector: FlowCollector<Bitmap?>) {
        upstream.collect(BitmapMapCollector(collector))
    }

    private class BitmapMapCollector(
        private val collector: FlowCollector<Bitmap?>,
    ) : FlowCollector<Option<Bitmap>> {
        override suspend fun emit(value: Option<Bitmap>) {
            // Every upstream value yields exactly one emission, passing on whatever getOrNull
            // returns, including null.
            collector.emit(value.getOrNull())
        }
    }
}
