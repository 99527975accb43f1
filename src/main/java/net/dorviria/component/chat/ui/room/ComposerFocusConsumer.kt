/*
 * Receives the message field's focus gains and returns the footer to its closed state: toggle
 * unselected, close button hidden, stamp panel hidden.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * 編集画面Observable状態変化の処理
 *
 * @param presenter ChatRoomFooterIconsPresenter
 */
internal class ComposerFocusConsumer(private val presenter: ChatRoomFooterIconsPresenter) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        presenter.stampToggleButton.isSelected = false
        presenter.stampCloseButton.visibility = View.GONE
        presenter.hideStampPanel()
    }
}
