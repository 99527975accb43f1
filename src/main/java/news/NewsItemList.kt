/*
 * Exposes the users linked to one news item as an observable list backed by Realm. A changeset
 * observable queries the rows with this news id, and its assign callback stores the live results.
 * On each emission those rows are converted to list items and cached in items, and then a
 * whole-data-set change is emitted. get and size read only that cache, so they see data only after
 * the shared pipeline has handled an emission.
 */
package news

import app.news2.NewsLinkedUserItem
import app.observable.list.ObservableList
import app.person2.LinkStatusIcon
import app.realm.LiveRealm
import ixrolia.asChangesetObservable
import app.util4.requireNonNullValue
import com.google.gson.Gson
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption
import enums.ImageSize
import enums.UserRelation

/**
 * ニュースに紐づくユーザーの一覧. Realm の変更のたびに内容を読み直す.
 */
class NewsItemList(
    private val newsId: NewsId,
    realmManager: LiveRealm,
    private val gson: Gson
) : app.observable.list.ObservableList<NewsLinkedUserItem> {

    /**
     * Stays null until the first emission is handled. Until then size reports 0 and get fails.
     */
    internal var items: ArrayList<NewsLinkedUserItem>? = null
    /**
     * Written by the assign callback and read when the items are rebuilt.
     */
    internal var realmResults: RealmResults<RealmNewsItem>? = null

    /**
     * All rows whose newsId equals this news id; the assign callback keeps the live results for the
     * rebuild below.
     */
    private val sharedItems = realmManager.asChangesetObservable(
        { _, realm ->
            realm.where(RealmNewsItem::class.java)
                .equalTo("newsId", newsId.rawValue)
                .findAll()
        },
        { results ->
            realmResults = results
        }
    ).doOnNext { _ ->
        val resultsNonNull = realmResults
        // The assign callback must have run before an emission reaches this point.
        requireNonNullValue(resultsNonNull)

        // Each change builds a fresh list that replaces the old one as a whole; nothing is patched
        // in place.
        val linkedUsers = ArrayList<NewsLinkedUserItem>()
        for (realmNewsItem in resultsNonNull!!) {
            // A single row can carry several users, decoded from it with gson. All of them are
            // added in row order.
            linkedUsers += RealmNewsItem.retrieveLinkedUsers(gson, realmNewsItem)
                    .map { user ->
                        val personId = PersonId(user.personId.toLong())

                        // The career image URL is derived from the person id at thumbnail size,
                        // whether or not a photo URL exists.
                        val iconUrl = CardImageUrlFactory.PersonCareerImageSource(personId).defaultUrl(
                            size = ImageSize.THUMBNAIL
                        )

                        val photoUrl = user.photoUrl
                        // A missing photo URL gives NoImage instead of a URL icon.
                        val icon: UserIcon = if (photoUrl != null) UserIcon.Url(photoUrl) else UserIcon.NoImage

                        // Every item gets the same relation and the same link status icon.
                        NewsLinkedUserItem(
                            personId,
                            UserRelation.EIGHT_USER,
                            LinkStatusIcon.resolve(UserRelation.EIGHT_USER, true),
                            iconUrl,
                            companyName = user.company ?: "",
                            department = user.department ?: "",
                            title = user.title ?: "",
                            nameOrUpdatingStatus = user.name ?: "",
                            userIcon = if (icon != null) SomeOption(icon) else NoneOption
                        )
                    }
        }
        items = linkedUsers
    }.map {
        ObservableList.ListChange.DataSetChanged()
    }.share()

    override operator fun get(index: Int): NewsLinkedUserItem {
        val itemsNullable = items
        requireNonNullValue(itemsNullable)
        // index must be in 0 until size.
        return itemsNullable!![index]
    }

    override val size: Int get() = items?.size ?: 0

    override operator fun iterator(): Iterator<NewsLinkedUserItem> = app.observable.list.ObservableListIterator(this)

    override fun observeChanges() =
        sharedItems.map<ObservableList.ListChange> {
            // 変更内容は計算せず、常にデータセット全体の変更として通知する.
            ObservableList.ListChange.DataSetChanged()
        }
}
