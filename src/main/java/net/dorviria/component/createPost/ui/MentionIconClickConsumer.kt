/*
 * Forwards each event as a mention icon click to the listener without touching
 * softInputVisibleState.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class MentionIconClickConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onMentionIconClick()
    }
}
