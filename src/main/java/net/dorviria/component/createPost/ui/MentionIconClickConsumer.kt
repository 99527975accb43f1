package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class MentionIconClickConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    /**
     * Only notifies the listener; softInputVisibleState is left unchanged.
     */
    override fun accept(it: Unit) {
        presenter.listener.onMentionIconClick()
    }
}
