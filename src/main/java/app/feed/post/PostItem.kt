/*
 * Sealed root of post items; each subclass returns itself re-placed at a given index.
 */
package app.feed.post

sealed class PostItem {
    abstract fun withIndex(index: Int): PostItem
}
