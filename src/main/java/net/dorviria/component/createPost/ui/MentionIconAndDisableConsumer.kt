package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class MentionIconAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onMentionIconClick()
        // Like MentionIconClickConsumer, but this also pushes false into softInputVisibleState.
        presenter.softInputVisibleState.onNext(false)
    }
}
