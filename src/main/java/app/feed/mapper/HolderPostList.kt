package app.feed.mapper

import androidx.annotation.UiThread
import app.feed.parser.PostQueries
import app.feed.post.PostItem
import app.feed.post.PostItemSource
import app.feed.post.PostKind
import app.model.PostEntity
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.realm.toChangeSetObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.EntryList

/**
 * The posts of one stored timeline (the [EntryList] named [listId], e.g. "ID_TIMELINE/<person>"),
 * watched in the realm like the home feed: entries up to the last sentinel are shown.
 */
class HolderPostList(
    val listId: String,
    realmManager: LiveRealm,
    private val postItemFactory: PostMapper,
) : PostItemSource {
    private var realmList: RealmList<PostEntity>? = null

    private var cachedSize = 0

    private val changes: Observable<ObservableList.ListChange> =
        realmManager.toChangeSetObservable(
            { _, realm ->
                // A timeline not saved yet starts as an empty list under its name, so later saves
                // to the same name are seen (unless a save on another thread has just made it).
                realm.where(EntryList::class.java).equalTo("name", listId).findFirst()?.entries
                    ?: run {
                        realm.executeTransaction {
                            if (it.where(EntryList::class.java).equalTo("name", listId).findFirst() == null) it.createObject(EntryList::class.java, listId)
                        }
                        realm.where(EntryList::class.java).equalTo("name", listId).findFirst()!!.entries
                    }
            },
            { list -> @Suppress("UNCHECKED_CAST") run { realmList = list as RealmList<PostEntity> } },
            { realmList = null },
        ).doOnNext { _ ->
            cachedSize = realmList?.let { list ->
                list.indexOfLast { PostQueries.getPostType(it) == PostKind.SENTINEL } + 1
            } ?: 0
        }.share()

    @UiThread
    override fun observeChanges(): Observable<ObservableList.ListChange> = changes.hide()

    override val size: Int get() = cachedSize

    override fun get(index: Int): PostItem =
        checkNotNull(realmList?.get(index)?.let(postItemFactory::toPost)) { "requested index:$index" }

    override fun iterator(): Iterator<PostItem> = ObservableListIterator(this)
}
