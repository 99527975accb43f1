/*
 * Gives fragments sharing one activity a feed event stream: they emit into mutableEvents and
 * collect from read-only events.
 */
package net.dorviria.component.main.ui.main.home

import androidx.lifecycle.ViewModel
import homefeed.FeedEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * フィード画面関連のイベントを fragment 間で共有するための ViewModel。
 */
class FeedViewModel : ViewModel() {
    val mutableEvents = MutableSharedFlow<FeedEvent>()
    val events: SharedFlow<FeedEvent> = mutableEvents
}
