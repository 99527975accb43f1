package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class UrlIconClickConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    /**
     * Only notifies the listener, unlike UrlIconAndDisableConsumer, which also changes
     * softInputVisibleState.
     */
    override fun accept(it: Unit) {
        presenter.listener.onUrlIconClick()
    }
}
