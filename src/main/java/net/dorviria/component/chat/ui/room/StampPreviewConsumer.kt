/*
 * For each RealmStamp, marks the stamp layout as shown, makes the preview layout visible and loads
 * the stamp's imageUrl into the preview view through the image loader.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import app.image4.EightImageLoader
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * スタンププレビューを表示するObserver
 */
internal class StampPreviewConsumer<T : Any>(private val p: ChatRoomPresenter, private val imageLoader: EightImageLoader) : Consumer<T> {
    public override fun accept(value: T) {
        value as RealmStamp
        // This runs before the preview layout becomes visible.
        ChatRoomPresenter.applyStampLayoutVisibility(p, true)
        p.stampPreviewLayout.visibility = View.VISIBLE
        imageLoader.loadImageOrPlaceholder(p.stampPreview, value.imageUrl, 0, false)
    }
}
