package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class HiringUrlIconAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onHiringUrlIconClick()
        // Notifies the hiring URL handler, then pushes false into softInputVisibleState.
        presenter.softInputVisibleState.onNext(false)
    }
}
