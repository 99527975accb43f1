package app.feed.mapper

import app.company3.CompanyLogo
import app.feed.parser.toMention
import app.feed.parser.PostQueries
import app.feed.post.CareerSummaryPostItem
import app.feed.post.CompanyPostItem
import app.feed.post.CompanySharedLinkOfRequirementPostItem
import app.feed.post.CompanySharedLinkPostItem
import app.feed.post.CompetitorNewsPostItem
import app.feed.post.EmptyPostItem
import app.feed.post.EventLikePostItem
import app.feed.post.EventSharePostItem
import app.feed.post.FeedItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.JsonNodeWrapper
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.LoadingFooter
import app.feed.post.PostItem
import app.feed.post.PostKind
import app.feed.post.NordaTorUpdatePostItem
import app.feed.post.PastCardsChangedPostItem
import app.feed.post.PostSharePostItem
import app.feed.post.RawStringValue
import app.feed.post.RecommendedFenraBexPostItem
import app.feed.post.UpdatedSkillTagPostItem
import app.feed.post.ServiceMessagePostItem
import app.feed.post.SharedLinkPostItem
import app.feed.post.UserPostItem
import app.feed.post.UserSharedLinkOfRequirementPostItem
import app.model.CardListEntity
import app.model.CategoryEntity
import app.model.Contact
import app.model.Group2
import app.model.PostGroup
import app.model.Section
import app.model.Container
import app.model.Notification2
import app.model.Post
import app.model.PostLabel
import app.model.PostReference
import app.model.PostSection
import app.model.RealmCategory
import app.model.Profile2
import app.model.Reminder
import app.model.TagEntity
import app.mention.suggest.PlaceHolderResolver
import app.model.PostCard
import app.model.PostEntity
import app.model.PostRef
import app.model.PostTarget
import app.person2.LinkStatusIcon
import career.model.UsagePeriod
import com.fasterxml.jackson.databind.ObjectMapper
import imageloading.LoadableImage
import io.realm.RealmList
import java.util.Date
import net.dorviria.R
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionMessageParser
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import option.Some
import option.toOption

/**
 * 投稿からmapとしたアイテムを創出する。
 */
class PostMapper(private val mentionResolver: PlaceHolderResolver) {
    /**
     * A stored post as the feed shows it, by its kind. The index is 0 until the list sets it (withIndex); the
     * closing sentinel becomes the loading footer, and a kind the feed does not show becomes EmptyPostItem.
     */
    fun toPost(post: PostEntity): PostItem {
        val kind = PostQueries.getPostType(post)
        val postId = PostId(post.postId)
        val detail = post.getPostEntity()
        return when (kind) {
            PostKind.SENTINEL -> LoadingFooter(0, post.text == "HAS_NEXT")
            PostKind.USER_POST -> UserPostItem(
                0, postId, kind, toSubMessage(post), toPersonSource(post), toMessage(post.text, post.mentions),
                toImage(detail), post.likeCount, post.isLiked, post.archived, post.version, post.commentCount,
                likeSummary(post), likeUsers(post), hasMoreComment(post),
            )
            PostKind.COMPANY_POST -> CompanyPostItem(
                0, postId, toCompanySource(post), toMessage(post.text, post.mentions), toImage(detail),
                PostStatusModel(post, this), PostItemModel(post, this), post.archived, post.version,
            )
            PostKind.SHARED_LINK, PostKind.SHARED_LINK_USER, PostKind.SHARED_LINK_WEB -> SharedLinkPostItem(
                0, postId, toPersonSource(post), toSubMessage(post), toMessage(post.text, post.mentions),
                toCompanyTags(detail), post.archived, post.version, toLinkDetail(detail as Profile2),
                PostItemModel(post, this), PostStatusModel(post, this),
            )
            PostKind.COMPANY_SHARED_LINK -> CompanySharedLinkPostItem(
                0, postId, toCompanySource(post), toMessage(post.text, post.mentions), toCompanyTags(detail),
                post.archived, post.version, toLinkDetail(detail as Profile2), PostStatusModel(post, this),
                PostItemModel(post, this),
            )
            PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT -> CompanySharedLinkOfRequirementPostItem(
                0, postId, toCompanySource(post), toMessage(post.text, post.mentions), toCompanyTags(detail),
                post.archived, post.version, toLinkDetail(detail as Profile2), PostStatusModel(post, this),
                PostItemModel(post, this),
            )
            PostKind.USER_SHARED_LINK_OF_REQUIREMENT -> UserSharedLinkOfRequirementPostItem(
                0, postId, toPersonSource(post), toMessage(post.text, post.mentions), toCompanyTags(detail),
                post.archived, post.version, toLinkDetail(detail as Profile2), PostStatusModel(post, this),
                PostItemModel(post, this),
            )
            PostKind.CAREER_SUMMARY -> CareerSummaryPostItem(
                0, postId, kind, toSubMessage(post), toPersonSource(post), toMessage(post.text, post.mentions),
                (detail as PostLabel).label, post.likeCount, post.isLiked, post.commentCount, likeSummary(post),
                likeUsers(post), hasMoreComment(post),
            )
            PostKind.POST_SHARE -> PostSharePostItem(
                0, postId, kind, toSubMessage(post), toPersonSource(post), toMessage(post.text, post.mentions),
                (detail as? PostReference)?.target?.let(::toSourcePost).toOption(), post.likeCount, post.isLiked,
                post.archived, post.version, post.commentCount, likeSummary(post), likeUsers(post), hasMoreComment(post),
            )
            PostKind.EVENT_SHARE -> EventSharePostItem(
                0, postId, toMessage(post.text, post.mentions), kind, toPersonSource(post), toSubMessage(post),
                post.commentCount, likeUsers(post), hasMoreComment(post), OnAirEventId((detail as Post).timestamp),
            )
            PostKind.EVENT_LIKE -> EventLikePostItem(
                0, postId, toPersonSource(post), toSubMessage(post), OnAirEventId((detail as Reminder).timestamp),
            )
            PostKind.SERVICE_MESSAGE -> toServiceMessage(post, postId, detail as Contact)
            PostKind.EDUCATIONAL_RECORD -> NordaTorUpdatePostItem(
                0, postId, kind, toSubMessage(post), toPersonSource(post), toMessage(post.text, post.mentions),
                (detail as Group2).companies.map {
                    NordaTorUpdatePostItem.NordaTor(
                        it.title, it.subtitle, it.description, UsagePeriod(it.createdAt.toOption(), it.updatedAt.toOption()),
                    )
                },
                post.likeCount, post.isLiked, post.commentCount, likeSummary(post), likeUsers(post), hasMoreComment(post),
            )
            // Each changed card as the JSON mapper stores it: the career dates in likeCount and commentCount, the
            // card id in id, company, department and title in authorName, authorId and authorImage, the order in
            // shareCount.
            PostKind.PAST_CARDS_CHANGED -> PastCardsChangedPostItem(
                0, postId, kind, toSubMessage(post), toPersonSource(post), toMessage(post.text, post.mentions),
                (detail as PostGroup).members.sortedBy { it.shareCount }.map {
                    PastCardsChangedPostItem.ChangedPastCard(
                        UsagePeriod(it.likeCount?.let(::Date).toOption(), it.commentCount?.let(::Date).toOption()),
                        CardId(it.id), it.authorName, it.authorId, it.authorImage,
                    )
                },
                post.likeCount, post.isLiked, post.commentCount, likeSummary(post), post.archived, post.version,
                likeUsers(post), hasMoreComment(post),
            )
            // The skill-tag payload as the JSON mapper stores each person: id in rank, name in key, company in title,
            // department in subtitle, title in author, photo in body, and each tag's name in its slots.
            PostKind.UPDATED_SKILL_TAGS -> UpdatedSkillTagPostItem(
                0, postId, toMessage(post.text, post.mentions),
                FeedItem.FeedSource.SystemSource(R.drawable.icon_eight_blue, "", Date(post.sortDate)),
                (detail as CategoryEntity).items.map {
                    UpdatedSkillTagPostItem.SkillTaggedPerson(
                        PersonId(it.rank), if (it.body.isEmpty()) UserIcon.NoImage else UserIcon.Url(it.body), it.key,
                        it.title, it.author, it.subtitle, it.slots.mapTo(ArrayList()) { slot -> slot.name },
                    )
                },
            )
            PostKind.RECOMMENDED_HIRING_REQUIREMENT -> RecommendedFenraBexPostItem(
                postId, (detail as Section).items.map { FenraBexId(it.version) }, toMessage(post.text, post.mentions),
            )
            // Competitor news as the JSON mapper stores it: the total in sortOrder, the tracking tag's JSON in heading,
            // each competitor's name in listId and its articles as uuid in name, title in email, image in phone, url in
            // company.
            PostKind.COMPETITOR_NEWS -> (detail as PostSection).let { news ->
                CompetitorNewsPostItem(
                    0, postId, FeedItem.FeedSource.SystemSource(R.drawable.icon_eight_blue, "", Date(post.sortDate)),
                    toMessage(post.text, post.mentions),
                    news.sections.flatMap { company ->
                        company.posts.map {
                            CompetitorNewsPostItem.Article(
                                RawStringValue(it.name), it.email, company.listId, UrlLink(it.phone), it.company, it.createdDate,
                            )
                        }
                    },
                    news.sortOrder, toTrackingTag(news.heading), MAX_VISIBLE_NEWS,
                )
            }
            // Joined-company news: the tracking tag's JSON in description, each article as uuid in email, title in
            // name, media in note, image in title, url in department, published date in updatedAt.
            PostKind.JOINED_COMPANY_NEWS -> (detail as CardListEntity).let { news ->
                JoinedCompanyNewsPostItem(
                    0, postId, FeedItem.FeedSource.SystemSource(R.drawable.icon_eight_blue, "", Date(post.sortDate)),
                    toMessage(post.text, post.mentions),
                    news.items.map {
                        JoinedCompanyNewsPostItem.Article(
                            RawStringValue(it.email), it.name, it.note, UrlLink(it.title), it.department, it.updatedAt,
                        )
                    },
                    news.items.size, toTrackingTag(news.description), MAX_VISIBLE_NEWS,
                )
            }
            // Linked-company news: the total in itemCount, each company as name in key, id in note and the person
            // names' JSON in description, with its articles; the target news in entries (company ids in iconUrl), its
            // total in entryCount and its tracking tag's JSON in description.
            PostKind.LINKED_COMPANY_NEWS -> (detail as RealmCategory).let { news ->
                LinkedCompanyNewsPostItem(
                    0, postId, FeedItem.FeedSource.SystemSource(R.drawable.icon_eight_blue, "", Date(post.sortDate)),
                    toTrackingTag(news.description),
                    news.items.flatMap { company ->
                        company.items.map {
                            LinkedCompanyNewsPostItem.Article(
                                RawStringValue(it.name), it.email, company.key, company.note?.let(::CompanyId).toOption(),
                                company.description, UrlLink(it.phone), it.company, it.createdDate,
                            )
                        }
                    },
                    news.itemCount,
                    news.entries.map { target ->
                        LinkedCompanyNewsPostItem.WelrerioTargetNews(
                            target.name, target.iconUrl?.let(::CompanyId).toOption(),
                            target.children.mapTo(ArrayList()) {
                                val article = checkNotNull(it.detail) { "related company ${it.name} has no article" }
                                LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle(
                                    it.name, it.iconUrl?.let(::CompanyId).toOption(), RawStringValue(article.name),
                                    article.email, article.company,
                                )
                            },
                        )
                    },
                    news.entryCount, MAX_VISIBLE_NEWS,
                )
            }
            else -> EmptyPostItem
        }
    }

    /** A stored comment as the feed shows it: its publisher, the message with its mentions resolved, and its likes. */
    fun toComment(comment: PostCard): FeedItem.Comment =
        FeedItem.Comment(
            commentId = CommentId(comment.cardId),
            publisher = comment.person?.let(::toPublisher)
                ?: comment.card?.let(::toPublisher)
                ?: throw IllegalStateException("comment ${comment.cardId} has no publisher"),
            message = toMessage(comment.note, comment.items),
            postedAt = Date(comment.sortKey),
            likeCount = comment.position,
            isAlreadyLiked = comment.hidden,
        )

    /** The post's latest comment (comments are stored in the order the server lists them), if any. */
    fun likeUsers(post: PostEntity): Option<FeedItem.Comment> = post.cards.lastOrNull()?.let(::toComment).toOption()

    /** The name of the first liker whose profile came with the like (a linked person), if any. */
    fun likeSummary(post: PostEntity): Option<String> =
        post.items.firstOrNull { it.owner != null }?.owner?.fullName.toOption()

    // The feed shows the latest comment; more than one comment opens the post's comment list.
    private fun hasMoreComment(post: PostEntity): Boolean = post.commentCount > 1

    private fun toPersonSource(post: PostEntity): FeedItem.FeedSource.PersonSource =
        FeedItem.FeedSource.PersonSource(toPublisher(checkNotNull(post.person) { "post ${post.postId} has no person" }), Date(post.sortDate))

    private fun toCompanySource(post: PostEntity): FeedItem.FeedSource.CompanySource =
        FeedItem.FeedSource.CompanySource(toPublisher(checkNotNull(post.company) { "post ${post.postId} has no company" }), Date(post.sortDate))

    // Why the thread was delivered: the linked people who commented or liked, or the reason's own text.
    private fun toSubMessage(post: PostEntity): Option<FeedItem.FeedEntry> {
        val reason = post.notification ?: return NoneOption
        val actorKind = when (Notification2.NotificationType.fromReason(reason)) {
            Notification2.NotificationType.COMMENT_FROM_LINKED_PERSON -> FeedItem.FeedEntry.HavingActorEntry.Kind.COMMENT_FROM_LINKED_PERSON
            Notification2.NotificationType.LIKE_FROM_LINKED_PERSON -> FeedItem.FeedEntry.HavingActorEntry.Kind.LIKE_FROM_LINKED_PERSON
            Notification2.NotificationType.COMMENT_REPLIED_FROM_OWNER -> FeedItem.FeedEntry.HavingActorEntry.Kind.COMMENT_REPLIED_FROM_OWNER
            Notification2.NotificationType.EVENT_LIKE -> FeedItem.FeedEntry.HavingActorEntry.Kind.EVENT_LIKE
            else -> return if (reason.message.isEmpty()) NoneOption else Some(FeedItem.FeedEntry.PlainTextEntry(reason.message))
        }
        val actors = reason.links.mapTo(ArrayList()) { FeedItem.FeedEntry.HavingActorEntry.ActorInfo(PersonId(it.timestamp), it.label) }
        return Some(FeedItem.FeedEntry.HavingActorEntry(actorKind, actors, reason.count))
    }

    // The tracking tag is stored as its JSON text, "" when the post had none.
    private fun toTrackingTag(json: String): JsonNodeWrapper? =
        if (json.isEmpty()) null else JsonNodeWrapper(ObjectMapper().readTree(json))

    private fun toImage(detail: Container?): Option<FeedItem.PostImage> =
        (detail as? TagEntity)?.items?.firstOrNull()?.let { FeedItem.PostImage(it.url, it.width, it.height) }.toOption()

    private fun toCompanyTags(detail: Container?): List<FeedItem.CompanyTag> =
        (detail as? Profile2)?.tags.orEmpty().map {
            FeedItem.CompanyTag(CompanyId(it.getTitle()), it.getSubtitle(), it.getBody(), it.getFooter(), it.getCaption())
        }

    // A shared link's preview as the JSON mapper stores it: url in author, image in body, site name in link,
    // image size in place, width and height in count and rank, the hiring flag in active.
    private fun toLinkDetail(link: Profile2): FeedItem.ContentInfo = LinkDetail(
        body = link.author,
        title = link.title,
        subtitle = link.subtitle,
        link = link.body,
        width = link.count,
        height = link.rank,
        imageSize = FeedItem.ContentInfo.ImageSize.entries.firstOrNull { it.value == link.place }
            ?: FeedItem.ContentInfo.ImageSize.UNKNOWN,
        isVisible = link.active,
    )

    private data class LinkDetail(
        override val body: String,
        override val title: String,
        override val subtitle: String,
        override val link: String,
        override val width: Int,
        override val height: Int,
        override val imageSize: FeedItem.ContentInfo.ImageSize,
        override val isVisible: Boolean,
    ) : FeedItem.ContentInfo

    private fun toSourcePost(source: PostEntity): PostSharePostItem.SourcePostItem {
        val date = Date(source.sortDate)
        val company = source.company
        val header = if (company != null && source.person == null) {
            PostSharePostItem.SourcePostItem.PostHeader.CompanyHeader(toPublisher(company), date)
        } else {
            PostSharePostItem.SourcePostItem.PostHeader.PersonHeader(toPublisher(checkNotNull(source.person)), date)
        }
        val detail = source.getPostEntity()
        return PostSharePostItem.SourcePostItem(
            PostId(source.postId),
            header,
            toMessage(source.text, source.mentions),
            (detail as? Profile2)?.let(::toLinkDetail).toOption(),
            toImage(detail),
        )
    }

    // A service message as ServiceMessageFeedFunction stores it: name in title, headline in label, image in
    // subtitle, the target URL in body and the message's own body in url.
    private fun toServiceMessage(post: PostEntity, postId: PostId, contact: Contact): ServiceMessagePostItem =
        ServiceMessagePostItem(
            0,
            postId,
            FeedItem.FeedSource.SystemSource(R.drawable.icon_eight_blue, contact.title, Date(post.sortDate)),
            toMessage(post.text, post.mentions),
            contact.subtitle,
            contact.label,
            if (contact.body.isNotEmpty()) {
                ServiceMessagePostItem.TransitionContent.Url(contact.label, contact.body)
            } else {
                ServiceMessagePostItem.TransitionContent.EmbedContent(contact.label, contact.url.orEmpty())
            },
            ServiceMessageId(post.postId.substringAfterLast('_').toLong()),
        )

    private fun toMessage(text: String, mentions: RealmList<PostTarget>): MentionableMessage =
        MentionMessageParser(text, mentions.map { it.toMention() }).apply { resolver = mentionResolver }.toMentionableMessage()

    private fun toPublisher(person: PersonProfile): FeedItem.Publisher.PersonPublisher =
        FeedItem.Publisher.PersonPublisher(
            personId = person.personId,
            icon = if (person.photoUrl.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.photoUrl),
            name = person.fullName,
            companyNameDepartmentAndTitle = listOf(person.companyName, person.department, person.title)
                .filter { it.isNotEmpty() }.joinToString(" "),
            statusIcon = LinkStatusIcon.resolve(person.getKindType(), person.linked).iconResId,
            isFeedFollowed = person.feedFollowed ?: false,
            isMe = person.isMe,
        )

    // A company profile as CompanyProfileMapper stores it: id in recordKey, name in cardId, logo URL in region,
    // the followed flag in flagD.
    private fun toPublisher(company: CardRecord): FeedItem.Publisher.CompanyPublisher =
        FeedItem.Publisher.CompanyPublisher(
            companyId = CompanyId(company.recordKey),
            name = company.cardId,
            isFeedFollowed = company.flagD,
            icon = if (company.region.isEmpty()) CompanyLogo.NoImageLogo else CompanyLogo.UrlLogo(company.region),
        )

    /** An article image fetched from its URL; the no-image placeholder shows while it loads and when it fails. */
    data class UrlLink(override val url: String) : LoadableImage {
        override val placeholderImageResId: Int get() = R.drawable.no_image_placeholder
        override val errorImageResId: Int get() = placeholderImageResId
    }

    /** 終了時間の昇順で並べる。 */
    class EndTimeComparator : Comparator<PostRef> {
        /**
         * If getEndTime returns null, compareValues orders that entry before any non-null time.
         */
        override fun compare(first: PostRef, second: PostRef): Int {
            return compareValues(first.endTime, second.endTime)
        }
    }

    companion object {
        // A news post shows this many articles; the rest open from its "more" link.
        private const val MAX_VISIBLE_NEWS = 3

        /** True when the post mentions more than one person. */
        @JvmStatic
        fun hasMultipleRecipients(post: PostEntity): Boolean = post.mentions.size > 1
    }
}
