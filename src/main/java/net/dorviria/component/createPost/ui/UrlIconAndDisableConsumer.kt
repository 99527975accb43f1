package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class UrlIconAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onUrlIconClick()
        // Like UrlIconClickConsumer, but this also pushes false into softInputVisibleState.
        presenter.softInputVisibleState.onNext(false)
    }
}
