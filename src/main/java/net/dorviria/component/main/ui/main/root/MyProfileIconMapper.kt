/*
 * Forwards each state's profile icon bitmap downstream, including null. An unchanged icon is
 * re-emitted when other fields change.
 */
package net.dorviria.component.main.ui.main.root

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

/** MainState からマイページアイコンを抽出して下流に転送する Collector */
class MyProfileIconMapper(private val downstream: FlowCollector<Bitmap?>) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        downstream.emit(value.myProfileIcon)
    }
}
