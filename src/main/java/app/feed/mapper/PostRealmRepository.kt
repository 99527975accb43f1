/*
 * Supplies one post as an optional PostItem, both as a stream and as a current value. observe
 * watches the PostEntity query from PostRealmAction kind 0 and keeps the first row of each
 * changeset. It then maps that row through PostModelMapper. value instead does a one-off read
 * through RealmQueryTask.
 */
package app.feed.mapper

import app.feed.post.PostItem
import app.feed.post.PostListSource
import app.model.PostEntity
import app.realm.LiveRealm
import ixrolia.asChangesetObservable
import persons.RealmQueryTask
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import net.dorviria.domain.post.PostId
import option.Option
import option.Options
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 投稿アイテムを取得する実装。
 */
class PostRealmRepository(
    val postId: PostId,
    val realmManager: LiveRealm,
    val postItemFactory: PostMapper
) : PostListSource {
    @Suppress("UNCHECKED_CAST")
    override fun observe(): Observable<Option<PostItem>> {
        // Each changeset becomes one Option: Some(item) while a matching entity exists, and None
        // when the query is empty.
        return realmManager.asChangesetObservable(PostRealmAction(this, 0) as (app.realm.RealmEntityStore, io.realm.Realm) -> RealmResults<PostEntity>)
            .map(FirstOrNullMapper).map { realmPost ->
                realmPost.map(
                    PostModelMapper(this)
                )
            }
    }

    /**
     * Runs a synchronous read on every access and casts the read's untyped result.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: Option<PostItem>
        get() = realmManager.read(RealmQueryTask(this, 2)) as Option<PostItem>

    internal object FirstOrNullMapper
        : Function<CollectionChange<RealmResults<PostEntity>>, Option<PostEntity>> {
        override fun apply(change: CollectionChange<RealmResults<PostEntity>>): Option<PostEntity> {
            // Options.ofNullable turns an empty collection into None.
            return Options.ofNullable(change.collection.firstOrNull())
        }
    }
}
