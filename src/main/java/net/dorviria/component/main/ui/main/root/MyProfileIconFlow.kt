/*
 * Exposes the my page icon bitmap as a flow. Each collection subscribes to the main state and
 * passes every state through MyProfileIconMapper.
 */
package net.dorviria.component.main.ui.main.root

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** MainState のマイページアイコンを Bitmap として流す Flow */
class MyProfileIconFlow(private val source: StateFlow<MainState>) : Flow<Bitmap?> {
    override suspend fun collect(collector: FlowCollector<Bitmap?>) {
        source.collect(MyProfileIconMapper(collector))
    }
}
