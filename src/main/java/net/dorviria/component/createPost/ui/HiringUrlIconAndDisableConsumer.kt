/*
 * On each event, reports a hiring URL icon click to the listener, then pushes false into
 * softInputVisibleState.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class HiringUrlIconAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onHiringUrlIconClick()
        presenter.softInputVisibleState.onNext(false)
    }
}
