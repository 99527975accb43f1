/*
 * On every incoming value, and only while the stamp preview layout is gone, this re-applies the
 * stamp layout visibility from whether the message text is non-empty.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * スタンププレビューが非表示の時、入力テキストの有無で状態を再評価するObserver
 */
internal class HintVisibilityConsumer<T : Any>(val p: ChatRoomPresenter) : Consumer<T> {
    public override fun accept(t: T) {
        if (p.stampPreviewLayout.visibility == View.GONE) {
            ChatRoomPresenter.applyStampLayoutVisibility(p, p.messageText.text.isNotEmpty())
        }
    }
}
