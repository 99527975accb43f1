/*
 * Pushes false into the controller's softInputVisibleState on every emission, ignoring the value.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer

class ResetFlagConsumer<T : Any>(val holder: CreatePostMenuController) : Consumer<T> {
    override fun accept(t: T) {
        holder.softInputVisibleState.onNext(false)
    }
}
