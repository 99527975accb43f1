package app.company.status

import app.company4.ListItem
import app.company4.ListItemsSource
import app.feed.post.PostItemSource
import io.reactivex.rxjava3.core.Observable

/**
 * The footer list is recomputed on every post change but emitted only when it flips, e.g. not when
 * going from 2 to 3 posts.
 */
class PostItemsSource(private val postItemsStore: PostItemSource) : ListItemsSource {

    override var value: List<ListItem> = listOf()

    // The footer is shown only while there is at most one post.
    override fun observe(): Observable<List<ListItem>> =
        postItemsStore.observeChanges()
            .map<List<ListItem>> { if (postItemsStore.size > 1) listOf() else listOf(ListItem.Footer) }
            .distinctUntilChanged()
            .doOnNext { value = it }

}
