/*
 * A single shared placeholder post whose withIndex ignores the index.
 */
package app.feed.post

object EmptyPostItem : PostItem() {
    override fun withIndex(index: Int): PostItem = this
}
