package net.dorviria.component.createPost.ui

/**
 * The emitted value is ignored. Every emission sets softInputVisibleState to false.
 */
class ResetFlagConsumer<T : Any>(val holder: CreatePostMenuController) : mc.e_2<T> {
    override fun accept(t: T) {
        holder.softInputVisibleState.onNext(false)
    }
}
