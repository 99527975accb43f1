/*
 * Presents one post's comments as a Realm-backed list of FeedItem.Comment. get and size run their
 * mapper directly on cachedResults when it is set. Otherwise they open a Realm read in which
 * ReadQueryMapper reruns queryPosts and applies the same mapper. observeChanges builds one shared
 * change stream from a query function and two callbacks, all bound to this list.
 */
package app.feed.mapper

import app.feed.post.FeedItem
import app.feed.post.PostCommentList
import app.model.PostCard
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import ixrolia.queryObservableMapped
import app.velririo.listSizeFunction
import app.aldanor.LazyMixedLookup
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Observable

/**
 * 投稿のコメント一覧
 */
class PostItemList(
    val postId: PostId,
    val realmManager: LiveRealm,
    val postItemFactory: PostMapper
) : PostCommentList {
    /**
     * When non-null, get and size map these results without querying; null sends every call
     * through a new realmManager.read.
     */
    var cachedResults: RealmResults<PostCard>? = null

    @Suppress("UNCHECKED_CAST")
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        // share() lets every subscriber use one upstream subscription, so the query and its
        // callbacks are not set up again for each subscriber.
        return realmManager.queryObservableMapped(
            PostUpdateTransaction(this, 0) as (app.realm.RealmEntityStore, Realm) -> RealmResults<PostCard>,
            CareerSettingCallback(this, 0) as (RealmResults<PostCard>) -> Unit,
            LazyMixedLookup(this, 1) as () -> Unit
        ).share()
    }

    /**
     * Matches the PostCard rows whose posts link has this post's raw id, sorted ascending by
     * postedAt, so index 0 is the earliest comment.
     */
    fun queryPosts(realm: Realm): RealmResults<PostCard> {
        val query = realm.where(PostCard::class.java)
        query.equalTo("posts.postId", postId.rawValue)
        // Realm throws here if it is closed or used from the wrong thread, before findAll runs.
        realm.checkIfValid()
        query.sort("postedAt", Sort.ASCENDING)
        return query.findAll()
    }

    override fun get(index: Int): FeedItem.Comment {
        // The same mapper object runs whether the results come from the cache or from the read, so
        // both paths pick the comment the same way.
        val cardDetailItem: PostCommentItemMapper = PostCommentItemMapper(this, index)

        val results = cachedResults
        val comment = if (results != null) {
            cardDetailItem.invoke(results)
        } else {
            // ReadQueryMapper queries the read's Realm through queryPosts and passes those results
            // to the mapper.
            realmManager.read(
                ReadQueryMapper(
                cardDetailItem,
                this
            ))
        }
        // The mapper's result is untyped; anything other than a Comment throws ClassCastException.
        return comment as FeedItem.Comment
    }

    override val size: Int get() {
        // listSizeFunction takes the mapper's place for size, so both sources yield the value that
        // is converted to Int below.
        val sizeQueyr = listSizeFunction
        val results = cachedResults
        val size = if (results != null) {
            sizeQueyr.invoke(results)
        } else {
            realmManager.read(
                ReadQueryMapper(
                sizeQueyr,
                this
            ))
        }
        // The read returns an untyped value, so it is cast through Number.
        return (size as Number).toInt()
    }

    override fun iterator(): Iterator<FeedItem.Comment> {
        return ObservableListIterator<FeedItem.Comment>(this)
    }
}
