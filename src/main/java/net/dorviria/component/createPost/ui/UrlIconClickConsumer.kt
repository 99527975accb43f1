/*
 * Forwards each event as a URL icon click to the listener, leaving softInputVisibleState alone.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class UrlIconClickConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        presenter.listener.onUrlIconClick()
    }
}
