/*
 * Exposes the stored feed entries to the UI as a read-only, observable list of PostItem. One
 * shared change stream from toChangeSetObservable keeps realmList pointing at the live Realm list,
 * setting it to null when the list is released. On each event it also recomputes cachedSize. size
 * and get read that state, so until a change has arrived, size is 0 and get throws.
 */
package app.feed

import androidx.annotation.UiThread
import app.feed.mapper.PostMapper
import app.feed.parser.PostQueries
import app.feed.post.PostItem
import app.feed.post.PostItemSource
import app.feed.post.PostKind
import app.model.PostEntity
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.realm.toChangeSetObservable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.realm.RealmList

/**
 * LiveRealm#toChangeSetFlow() を使用して Realm のデータを監視する [PostItemSource] 実装。
 */
class PostFeedList(
    realmManager: LiveRealm,
    private val postItemFactory: PostMapper,
) : PostItemSource {
    // Realm 内の情報
    internal var realmList: RealmList<PostEntity>? = null

    // キャッシュ
    internal var cachedSize = 0

    // Realm の変更を ListChange として共有する
    private val changes: Observable<ObservableList.ListChange> =
        realmManager.toChangeSetObservable(
            FeedQueryFunction(),
            { list -> @Suppress("UNCHECKED_CAST") run { realmList = list as RealmList<PostEntity> } },
            { realmList = null },
        ).doOnNext { _ ->
            cachedSize = realmList?.let(::indexAfterSentinel) ?: 0
        }
            .share()

    /** リストの変更を購読する。 */
    @UiThread
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return changes
            // イベントの変換はせずにそのまま UI へ伝達する。
            .hide()
            .doOnEach(LogConsumer)
    }

    override val size: Int get() = cachedSize

    override fun get(index: Int): PostItem {
        // checkNotNull throws IllegalStateException, with the requested index, when realmList is
        // unset. Otherwise the entity is mapped to a fresh PostItem through PostMapper on every
        // call.
        return checkNotNull(
            realmList?.get(index)
                ?.let(postItemFactory::toPost),
        ) { "requested index:$index" }
    }

    override fun iterator(): Iterator<PostItem> = ObservableListIterator(this)

    /** 各イベントの toString() を呼ぶ Consumer。 */
    object LogConsumer : Consumer<Notification<*>> {
        override fun accept(t: Notification<*>) {
            t.toString()
        }
    }

    internal companion object {
        /**
         * The list size counts only the entries up to and including the last SENTINEL post. For
         * example, kinds [A, SENTINEL, B] give 2. With no sentinel, indexOfLast returns -1, which
         * gives 0.
         */
        fun indexAfterSentinel(list: RealmList<PostEntity>): Int =
            indexOfLast(list) { PostQueries.getPostType(it) == PostKind.SENTINEL } + 1

        inline fun indexOfLast(
            list: RealmList<PostEntity>,
            predicate: (PostEntity) -> Boolean,
        ): Int =
            list.listIterator(list.size).run {
                while (hasPrevious()) {
                    when {
                        // After previous() the cursor sits just before the matched element, so
                        // nextIndex() is that element's index. For example, a match on the last of
                        // three items returns 2.
                        predicate(previous()) -> return nextIndex()
                    }
                }

                -1
            }
    }
}
