package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class PhotoLibraryClickAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onPhotoLibraryIconClick()
        // Unlike PhotoLibraryClickConsumer, this also pushes false into softInputVisibleState
        // after notifying the listener.
        presenter.softInputVisibleState.onNext(false)
    }
}
