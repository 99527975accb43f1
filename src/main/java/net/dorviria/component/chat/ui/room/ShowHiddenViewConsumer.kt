/*
 * When the stamp layout is gone but the stamp preview layout is not, shows the preview container
 * again and resets the preview through the presenter.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ShowHiddenViewConsumer(private val presenter: ChatRoomPresenter) : Consumer<Unit> {

    override fun accept(t: Unit) {
        if (presenter.stampLayout.visibility == View.GONE) {
            if (presenter.stampPreviewLayout.visibility != View.GONE) {
                presenter.stampPreviewContainer.visibility = View.VISIBLE
                presenter.resetStampPreview()
            }
        }
    }
}
