/*
 * Pushes true into the controller's softInputVisibleState on each event, ignoring the value.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class EnableUrlEditConsumer(
    private val presenter: CreatePostMenuController
) : Consumer<Unit> {
    override fun accept(value: Unit) {
        presenter.softInputVisibleState.onNext(true)
    }
}
