/*
 * On each event, reports a URL icon click to the listener, then pushes false into
 * softInputVisibleState.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class UrlIconAndDisableConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onUrlIconClick()
        presenter.softInputVisibleState.onNext(false)
    }
}
