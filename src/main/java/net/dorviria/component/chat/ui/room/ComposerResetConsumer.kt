package net.dorviria.component.chat.ui.room

import android.view.View

/**
 * スタンプ表示・非表示の状態を元に戻す
 *
 * @param presenter ChatRoomFooterIconsPresenter
 */
internal class ComposerResetConsumer(private val presenter: ChatRoomFooterIconsPresenter) : mc.e_2<Unit> {

    /**
     * Performs the same reset as ComposerFocusConsumer for each event of its source.
     */
    override fun accept(t: Unit) {
        presenter.stampToggleButton.isSelected = false
        presenter.stampCloseButton.visibility = View.GONE
        presenter.hideStampPanel()
    }
}
