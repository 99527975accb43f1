package net.dorviria.component.createPost.ui

import kotlin.Unit
import mc.e_2

internal class EnableUrlEditConsumer(
    private val presenter: CreatePostMenuController
) : e_2<Unit> {
    override fun accept(value: Unit) {
        // Ignores the incoming value and always pushes true into softInputVisibleState.
        presenter.softInputVisibleState.onNext(true)
    }
}
