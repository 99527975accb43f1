/*
 * Shows or hides the presenter's template view depending on which DisplayMode value arrives from
 * the stream it subscribes to.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import app.chat.models.DisplayMode

/**
 * チャットルームのテンプレート表示切り替えを行うObserver
 */
internal class DisplayStateConsumer<T : Any>(private val p: ChatRoomPresenter) : Consumer<T> {
    public override fun accept(value: T) {
        // Values other than Display and Hidden leave the view's visibility as it is.
        if (value == DisplayMode.Display) p.templateView.visibility = View.VISIBLE
        else if (value == DisplayMode.Hidden) p.templateView.visibility = View.GONE
    }
}
