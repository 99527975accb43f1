package app.feed.post

import app.model.PostEntity
import app.model.PostRef
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.person2.LinkStatusIcon
import app.realm.LiveRealm
import app.realm.toChangeSetObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmList
import json.requireNonNullValue
import net.dorviria.datasource.realm.entity.PersonProfile
import enums.ImageSize
import enums.UserRelation
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption

/**
 * The people who liked one post, in the order the likes were saved on the post (PostLikesSaver).
 * Each row is read from the like's owner person; the post must already be stored.
 */
class PostLikedPersonList(
    realmManager: LiveRealm,
    private val postId: PostId,
) : PostItemSink {
    internal var likes: RealmList<PostRef>? = null

    private val changes: Observable<ObservableList.ListChange> =
        realmManager.toChangeSetObservable(
            { _, realm ->
                realm.where(PostEntity::class.java)
                    .equalTo("postId", postId.rawValue)
                    .findFirst()
                    .requireNonNullValue()
                    .items
            },
            { list -> @Suppress("UNCHECKED_CAST") run { likes = list as RealmList<PostRef> } },
            { likes = null },
        ).share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = changes.hide()

    override val size: Int get() = likes?.size ?: 0

    override fun get(index: Int): LikedPerson =
        toLikedPerson(checkNotNull(likes?.get(index)?.owner) { "requested index:$index" })

    override fun iterator(): Iterator<LikedPerson> = ObservableListIterator(this)

    /** The like's person as a list row: the card thumbnail by relation (as RecommendedFenraBexStore picks it), the photo as the icon. */
    private fun toLikedPerson(person: PersonProfile): LikedPerson = LikedPerson(
        person.personId,
        person.kindType,
        LinkStatusIcon.resolve(person.kindType, person.linked),
        when (person.kindType) {
            UserRelation.ME -> CardImageUrlFactory.MyCardImageSource.DEFAULT
            UserRelation.EIGHT_USER -> CardImageUrlFactory.PersonalCardImageSource(person.personId)
            UserRelation.FRIEND -> CardImageUrlFactory.PersonCareerImageSource(person.personId)
        }.defaultUrl(size = ImageSize.THUMBNAIL),
        person.companyName,
        person.department,
        person.title,
        person.fullName,
        NoneOption,
        SomeOption(if (person.photoUrl.isBlank()) UserIcon.NoImage else UserIcon.Url(person.photoUrl)),
        NoneOption,
        NoneOption,
    )
}
