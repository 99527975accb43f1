/*
 * Runs on each tap of the message field and performs the same reset as ComposerFocusConsumer, even
 * when the tap brings no focus change.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * スタンプ表示・非表示の状態を元に戻す
 *
 * @param presenter ChatRoomFooterIconsPresenter
 */
internal class ComposerResetConsumer(private val presenter: ChatRoomFooterIconsPresenter) : Consumer<Unit> {

    override fun accept(t: Unit) {
        presenter.stampToggleButton.isSelected = false
        presenter.stampCloseButton.visibility = View.GONE
        presenter.hideStampPanel()
    }
}
