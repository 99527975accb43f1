/*
 * Converts one feed-post JSON node into a PostEntity with a kind-specific detail object and writes
 * both to Realm with copyToRealmOrUpdate, so it needs a Realm inside a write transaction. fromJson
 * finds or creates the entity by "id", then populatePost fills cachedPostEntity from "detail"
 * according to "kind" and copies the common counters, publisher, likes, comments and mentions.
 * saveWithShareChain then saves the detail object, walks into a shared post's target, and saves
 * the post last. A shared post is itself parsed through fromJson, so share chains recurse. A kind
 * without a branch yields null and nothing of that post is saved.
 */
package app.feed.parser

import app.company.CompanyProfileMapper
import app.feed.post.PostKind
import app.model.Category
import app.model.CategoryEntity
import app.model.CategoryItem
import app.model.CardListEntity
import app.model.Comment
import app.model.PostCard
import app.model.ContactRecord
import app.model.Document
import app.model.Group2
import app.model.ImagePost
import app.model.Album
import app.model.Bookmark
import app.model.PostLabel
import app.model.Section
import app.model.PersonGroupEntity
import app.model.PostEntity
import app.model.PostGroup
import app.model.PostList
import app.model.PostMeta
import app.model.PostMetrics
import app.model.PostOwner
import app.model.PostOwnerType
import app.model.PostReference
import app.model.PostSection
import app.model.PostTarget
import app.model.Post
import app.model.Profile2
import app.model.RealmCategory
import app.model.RealmProfileRecord
import app.model.RealmSummaryItem
import app.model.RealmTagGroup
import app.model.Reminder
import app.model.Session
import app.model.SessionSummary
import app.model.Slot
import app.model.ProfileEntity
import app.model.TagEntity
import app.person.util.PersonMapper
import welrinor.NotFoundErrorHandler
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import json.getRequiredLong
import json.getRequiredNode
import json.getRequiredString
import json.getRequiredInt
import json.getStringOr
import json.getStringOrNull
import json.getNullableNode
import json.parseDate
import json.parseDateOrThrow
import net.dorviria.datasource.realm.entity.TextEntity
import net.dorviria.datasource.realm.entity.RealmFeedItem
import net.dorviria.datasource.realm.entity.WorkEntry
import net.dorviria.datasource.realm.entity.RealmCareer
import net.dorviria.datasource.realm.entity.RealmStampGroup
import net.dorviria.datasource.realm.entity.RealmStampItem
import com.fasterxml.jackson.databind.JsonNode

/**
 * RealmObject インスタンスの生成を担います。
 */
internal object FeedPostMapper {

    /**
     * Returns null when populatePost rejects the kind, otherwise the managed copy returned by
     * saveWithShareChain; the id lookup in findOrCreatePost runs even for kinds that end up
     * rejected.
     */
    fun fromJson(node: JsonNode, realm: Realm): PostEntity? {
        val post = populatePost(realm, findOrCreatePost(node, realm), node)
        return post?.let { saveWithShareChain(realm, it) }
    }

    /**
     * Builds an unmanaged marker entity that this method does not save; count holds the SENTINEL
     * kind value, the id is fixed, and text carries one of two markers chosen by isCompleted.
     */
    fun createSentinelPost(isCompleted: Boolean): PostEntity {
        val sentinel = PostEntity()
        sentinel.count = PostKind.SENTINEL.value
        sentinel.postId = "FEED_SENTINEL"
        sentinel.sortKey = 0
        if (isCompleted) {
            sentinel.text = "COMPLETED"
        } else {
            sentinel.text = "HAS_NEXT"
        }
        return sentinel
    }

    /**
     * Matches on the postId field and returns the first hit, or null when no entity with that id
     * exists.
     */
    fun findPostById(realm: Realm, postId: String): PostEntity? {
        return realm.where(PostEntity::class.java)
            .equalTo("postId", postId)
            .findFirst()
    }

    /**
     * The node must carry "id"; its text is the primary lookup value, and when the handler finds
     * nothing a fresh unmanaged PostEntity with only postId set is returned.
     */
    internal fun findOrCreatePost(json: JsonNode, realm: Realm): PostEntity {
        val postId = json["id"].asText()
        val clazz = PostEntity::class.java
        val existing = NotFoundErrorHandler.queryByField(realm, clazz, "postId", postId)
        return existing ?: PostEntity().apply { this.postId = postId }
    }

    /**
     * Fills the entity in place and returns it, or returns null for a kind with no branch; that
     * early return happens before anything is assigned, so a rejected node leaves the entity
     * unchanged.
     */
    internal fun populatePost(realm: Realm, post: PostEntity, json: JsonNode): PostEntity? {
        val kindValue = json["kind"].asInt()
        val id = json["id"].asText()
        val detail = json["detail"]
        val kind = PostKind.of(kindValue)

        // Each branch builds a detail object keyed by the post id; only the share branch writes to
        // Realm here, every other result stays unmanaged until saveWithShareChain saves it.
        post.cachedPostEntity = when (kind) {
            PostKind.POST_SHARE -> {
                val reference = PostReference()
                reference.refId = id
                // A shared post is stored first so the reference points to its managed copy
                detail?.get("post")?.let {
                    reference.target = fromJson(it, realm)
                    realm.copyToRealmOrUpdate(reference)
                } ?: reference
            }

            PostKind.CARD_UPDATE -> CardUpdateMapper.toCardUpdate(id, detail)

            PostKind.DISPLAY_CARD_ADD -> UpdaterMapper.toUpdater(id, detail)

            PostKind.CURRENT_SUB_CARD_ADD -> UpdaterInfoMapper.toUpdaterInfo(id, detail)

            PostKind.PAST_CARD_ADD -> CareerMapper.toCareer(id, detail)

            PostKind.FIRST_ACTIVATION -> {
                Bookmark().apply {
                    this.id = id
                    // asLong(0L) turns a non-numeric card_id such as "abc" into 0, but card_id
                    // itself is read without a presence check.
                    timestamp = detail["card_id"].asLong(0L)
                }
            }

            PostKind.CAREER_SUMMARY -> {
                PostLabel().apply {
                    postId = id
                    // Both career_summary and its content are read without presence checks, so
                    // both must be present.
                    label = detail["career_summary"]["content"].asText()
                }
            }

            PostKind.USER_POST, PostKind.COMPANY_POST -> {
                TagEntity().apply {
                    name = id
                    // Images are optional and detail may be null here; each missing path becomes
                    // "" and thumbnail sizes use asInt, which gives 0 for non-numeric values.
                    detail?.takeIf { it.has("images") }?.get("images")?.forEach { image ->
                        items.add(ImagePost().apply {
                            url = image["path"].asText("")
                            width = image["thumbnail_width"].asInt()
                            height = image["thumbnail_height"].asInt()
                        })
                    }
                }
            }

            PostKind.SHARED_LINK,
            PostKind.SHARED_LINK_USER,
            PostKind.SHARED_LINK_WEB,
            PostKind.COMPANY_SHARED_LINK,
            PostKind.USER_SHARED_LINK_OF_REQUIREMENT,
            PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT -> {
                Profile2().apply {
                    key = id
                    // title, description, image_url and url fall back to "" when the key is
                    // absent, while site_name below is read without a presence check.
                    title = if (detail.has("title")) detail["title"].asText("") else ""
                    subtitle = if (detail.has("description")) detail["description"].asText("") else ""
                    body = if (detail.has("image_url")) detail["image_url"].asText("") else ""
                    author = if (detail.has("url")) detail["url"].asText("") else ""
                    link = detail["site_name"].asText("")
                    // The image size is narrowed to L, S or UNKNOWN; for example "M" or a missing
                    // key both end up as "UNKNOWN".
                    val size = detail["image_size"]?.asText("UNKNOWN") ?: "UNKNOWN"
                    place = if (size == "L" || size == "S" || size == "UNKNOWN") size else "UNKNOWN"
                    count = detail["image_width"].asInt()
                    rank = detail["image_height"].asInt()
                    val companyTag = detail["company_tag"]
                    // company_tag is optional; without "companies" the empty list makes the loop a
                    // no-op, and each company's five fields are read with getRequiredString.
                    if (companyTag != null) {
                        val companies = if (companyTag.has("companies")) {
                            companyTag["companies"]
                        } else {
                            ArrayList<JsonNode>()
                        }
                        companies.forEach { company ->
                            tags.add(TextEntity().apply {
                                setTitle(getRequiredString("id", company))
                                setSubtitle(getRequiredString("name", company))
                                setBody(getRequiredString("tag_name", company))
                                setFooter(getRequiredString("address", company))
                                setCaption(getRequiredString("logo_image_url", company))
                            })
                        }
                    }
                    // hiring_post counts as false when the key is absent.
                    active = detail.has("hiring_post") && detail["hiring_post"].asBoolean()
                }
            }

            PostKind.NIKKEI -> {
                Document().apply {
                    key = id
                    // display_from is optional and falls back to "", but "companies" is required.
                    name = if (detail.has("display_from")) detail["display_from"].asText("") else ""
                    val companies = detail["companies"]
                    companies.forEach { c ->
                        attachments.add(RealmSummaryItem().apply {
                            // The composite title ties the attachment to this post; post "p1" with
                            // company id "42" gives "p1_42".
                            title = "${id}_${c["nikkei_company_id"].asText()}"
                            subtitle = id
                            summary = c["nikkei_company_id"].asText()
                            description = c["nikkei_company_name"].asText()
                            // Articles are optional per company; when absent the attachment keeps
                            // an empty items list.
                            c["articles"]?.forEach { a ->
                                items.add(RealmCareer().apply {
                                    firstName = a["id"].asText()
                                    lastName = a["title"].asText()
                                    company = a["description"].asText()
                                    val image = a["image"]
                                    // A JSON null image becomes a Kotlin null rather than the text
                                    // "null" that asText would return for a null node.
                                    department = if (image.isNull) null else image.asText()
                                    position = a["published_at"].asText()
                                    years = a["display_type"].asInt()
                                })
                            }
                            // total_news_counts is optional; when absent count keeps the entity's
                            // default.
                            c["total_news_counts"]?.let { count = it.asInt() }
                        })
                    }
                    // display_news_title counts as false when absent; delivery_period is read
                    // without a presence check.
                    verified = detail.has("display_news_title") && detail["display_news_title"].asBoolean()
                    priority = detail["delivery_period"].asInt()
                }
            }

            PostKind.LINKED_USERS -> {
                RealmProfileRecord().apply {
                    name = id
                    // Both contact counts and both period bounds are required; the bounds are
                    // parsed with parseDateOrThrow and stored as epoch milliseconds.
                    tagCount = detail["new_contacted_people_counts"].asInt()
                    itemCount = detail["total_contacted_people_counts"].asInt()
                    createdAt =
                        parseDateOrThrow(getRequiredString("target_period_from", detail)).time
                    updatedAt = parseDateOrThrow(getRequiredString("target_period_to", detail)).time
                    // Fresh lists are built and assigned, so re-parsing replaces earlier linked
                    // users and friends instead of appending to them.
                    val workItems = RealmList<WorkEntry>()
                    detail.get("linked_users").forEach { user ->
                        workItems.add(WorkEntry().apply {
                            this.id = user.get("person_id").asLong()
                            location = user["photo_url"].asText("")
                            name = user["name"].asText("")
                            company = user["company"].asText("")
                            title = user["title"].asText("")
                            department = user["department"].asText("")
                            // Each optional flag falls back to false and recent_update_counts to 0
                            // when the key is missing.
                            active = if (user.has("registered_career_summary")) {
                                user["registered_career_summary"].asBoolean(false)
                            } else {
                                false
                            }
                            visible = if (user.has("registered_multiple_eight_cards")) {
                                user["registered_multiple_eight_cards"].asBoolean(false)
                            } else {
                                false
                            }
                            level = if (user.has("recent_update_counts")) {
                                user["recent_update_counts"].asInt(0)
                            } else {
                                0
                            }
                        })
                    }
                    tags = workItems
                    val friendItems = RealmList<SessionSummary>()
                    // "friends" is required; person_id is stored in rank and the text fields fall
                    // back to "".
                    detail.get("friends").forEach { friend ->
                        friendItems.add(SessionSummary().apply {
                            rank = friend.get("person_id").asLong()
                            key = friend["name"].asText("")
                            subtitle = friend["company"].asText("")
                            author = friend["title"].asText("")
                            body = friend["department"].asText("")
                        })
                    }
                    items = friendItems
                }
            }

            PostKind.UPDATED_PROFILES -> {
                PersonGroupEntity().apply {
                    name = id
                    count = detail["total_updated_profile_counts"].asInt()
                    val updateProfiles = detail["update_profile"]
                    val stampGroups = RealmList<RealmStampGroup>()
                    // The list is attached before it is filled; because it is the same instance,
                    // groups added in the loop below appear on persons.
                    persons = stampGroups
                    updateProfiles.forEach { updateProfile ->
                        val stampGroup = RealmStampGroup()
                        // The owner person is resolved through PersonMapper with this Realm, and
                        // its personId builds the group id, e.g. post "p1" and person 77 give
                        // "p1/77".
                        val author2 = PersonMapper.personFromEightUserJson(updateProfile["owner_person"], realm)
                        val groupId = "$id/${author2.personId}"
                        stampGroup.author = author2
                        stampGroup.id = groupId
                        stampGroup.items = RealmList()
                        updateProfile["update_list"].forEach { attribute ->
                            val key = attribute.asText()
                            val after = updateProfile["update_attributes"][key].asText()
                            // The previous value is null when before_attributes or the key is
                            // missing, and asText(null) also turns a JSON null there into null.
                            val before = if (updateProfile.has("before_attributes")
                                && updateProfile["before_attributes"].has(key)
                            ) {
                                updateProfile["before_attributes"][key].asText(null)
                            } else {
                                null
                            }
                            stampGroup.items.add(RealmStampItem().apply {
                                this.id = "$groupId/$key"
                                name = key
                                imageUrl = before
                                description = after
                            })
                        }
                        stampGroups.add(stampGroup)
                    }
                }
            }

            PostKind.PAST_CARDS_CHANGED -> {
                PostGroup().apply {
                    groupId = id
                    // sub_message and each card's id, company, department, title and display order
                    // are required.
                    groupName = getRequiredString("sub_message", detail)
                    members = detail["cards"].let { cards ->
                        RealmList<PostMetrics>().apply {
                            cards.forEach { card ->
                                add(PostMetrics().apply {
                                    // Career dates are optional; a present value is parsed with
                                    // parseDateOrThrow into epoch milliseconds, an absent one
                                    // stays null.
                                    likeCount = getStringOrNull("career_date_from", card)
                                        ?.let { parseDateOrThrow(it).time }
                                    commentCount = getStringOrNull("career_date_to", card)
                                        ?.let { parseDateOrThrow(it).time }
                                    this.id = getRequiredLong("update_card_id", card)
                                    authorName = getRequiredString("company_name", card)
                                    authorId = getRequiredString("department", card)
                                    authorImage = getRequiredString("title", card)
                                    shareCount = getRequiredInt("display_order", card)
                                })
                            }
                        }
                    }
                }
            }

            PostKind.EDUCATIONAL_RECORD -> {
                Group2().apply {
                    companies = RealmList<RealmFeedItem>().apply {
                        detail["educational_records"].forEach { record ->
                            add(RealmFeedItem().apply {
                                /**
                                 * The identifier combines the post id and record id, e.g. "p1" and
                                 * "3" give "p1_3", so records stay distinct across posts.
                                 */
                                identifier = "${id}_${record["id"].asText()}"
                                kindName = record["kind"].asText()
                                title = record["school"].asText()
                                subtitle = record["faculty"].asText()
                                description = record["degree"].asText()
                                createdAt = record["date_from"].asText().parseDate()
                                updatedAt = record["date_to"].asText().parseDate()
                            })
                        }
                    }
                    key = id
                }
            }

            PostKind.COMPANY_PAGE_ANNOUNCEMENT -> {
                PostOwner().apply {
                    ownerId = id
                    // sub_message is read without a presence check, and the company profile goes
                    // to CompanyProfileMapper.
                    ownerName = detail["sub_message"].asText()
                    ownerCard =
                        CompanyProfileMapper.parseCompanyProfile(detail.get("company_profile"))
                }
            }

            PostKind.RECOMMENDED_HIRING_REQUIREMENT -> {
                Section().apply {
                    key = id
                    items = RealmList<PostMeta>().apply {
                        // Each requirement needs both hiring_requirement_id and message.
                        detail["recommended_hiring_requirements"].forEach { req ->
                            add(PostMeta().apply {
                                version = getRequiredLong("hiring_requirement_id", req)
                                tag = getRequiredString("message", req)
                            })
                        }
                    }
                }
            }

            PostKind.TARGETING_HIRING_REQUIREMENT,
            PostKind.FOLLOW_NOTIFY_HIRING_REQUIREMENT -> {
                // Both hiring-requirement kinds share one mapper, which also receives the Realm.
                CompanyRecordMapper.toCompanyRecord(realm, id, detail)
            }

            PostKind.UPDATED_SKILL_TAGS -> {
                CategoryEntity().apply {
                    name = id
                    items = RealmList<Session>().apply {
                        detail["tagged_users"].forEach { user ->
                            add(Session().apply {
                                rank = getRequiredLong("person_id", user)
                                // Only person_id is required; the user's text fields fall back to
                                // "" when absent.
                                key = user.getStringOr("name", "")
                                title = user.getStringOr("company", "")
                                subtitle = user.getStringOr("department", "")
                                author = user.getStringOr("title", "")
                                body = user.getStringOr("photo_url", "")
                                slots = RealmList<Slot>().apply {
                                    user["skill_tags"].forEach { tag ->
                                        add(Slot().apply {
                                            startTime = getRequiredLong("id", tag)
                                            val tagName = tag["name"]
                                            // The tag name is an object holding "ja" and "en"
                                            // texts, and both are required, as are the tag id and
                                            // its group id.
                                            name = getRequiredString("ja", tagName)
                                            description = getRequiredString("en", tagName)
                                            endTime = getRequiredLong("skill_tag_group_id", tag)
                                        })
                                    }
                                }
                            })
                        }
                    }
                }
            }

            PostKind.COMPETITOR_NEWS -> {
                PostSection().apply {
                    sectionId = id
                    // total_news_counts is required for this kind.
                    sortOrder = getRequiredInt("total_news_counts", detail)
                    val tagNode = detail["tracking_tag"]
                    // The tracking tag is stored as serialized JSON, not as its text value: an
                    // object {"a":1} is kept as {"a":1} and a string x keeps its quotes as "x";
                    // absence gives "".
                    heading = if (tagNode != null) {
                        tagNode.toString()
                    } else {
                        ""
                    }
                    sections = RealmList<PostList>().apply {
                        detail["competitors"].forEach { r ->
                            val a = r["articles"]

                            add(PostList().apply {
                                // Each competitor becomes one list keyed by its company name, with
                                // one record per article.
                                listId = getRequiredString("competitor_company_name", r)
                                posts = RealmList<ContactRecord>().apply {
                                    a.forEach { article ->
                                        add(ContactRecord().apply {
                                            name = getRequiredString("article_uuid", article)
                                            email = getRequiredString("title", article)
                                            createdDate =
                                                parseDateOrThrow(getRequiredString("published_at", article))
                                            // Only the article image is optional and falls back to
                                            // ""; uuid, title, published_at and url are required.
                                            phone = article.getStringOr("image", "")
                                            company = getRequiredString("url", article)
                                        })
                                    }
                                }
                            })
                        }
                    }
                }
            }

            PostKind.LINKED_COMPANY_NEWS -> {
                RealmCategory().apply {
                    name = id
                    itemCount = getRequiredInt("total_news_counts", detail)
                    items = RealmList<RealmTagGroup>().apply {
                        detail["companies"].forEach { company ->
                            add(RealmTagGroup().apply {
                                val a = company["articles"]
                                key = getRequiredString("company_name", company)
                                // person_names is stored as its JSON serialization, so an array
                                // keeps its brackets and quotes.
                                description = company["person_names"].toString()
                                note = getStringOrNull("company_id", company)
                                items = a.mapTo(RealmList()) { item ->
                                    ArticleMapper.toArticle(item)
                                }
                            })
                        }
                    }
                    // The target-news block is optional; entries, description and entryCount are
                    // set only when it is present.
                    val targetNews = getNullableNode("welrerio_target_news", detail)
                    if (targetNews != null) {
                        val children = RealmList<Category>()
                        targetNews.get("companies").forEach { childNode ->
                            children.add(Category().apply {
                                iconUrl = getStringOrNull("company_id", childNode)
                                name = getRequiredString("company_name", childNode)
                                this.children = RealmList<CategoryItem>().apply {
                                    val b = childNode.get("related_companies")
                                    // Each related company carries one article, which is mapped by
                                    // the same ArticleMapper as the company articles above.
                                    b.forEach { relatedItem ->
                                        add(CategoryItem().apply {
                                            iconUrl = getStringOrNull("company_id", relatedItem)
                                            name = getRequiredString("company_name", relatedItem)
                                            this.detail =
                                                ArticleMapper.toArticle(relatedItem.get("article"))
                                        })
                                    }
                                }
                            })
                        }
                        entries = children
                        description = targetNews["tracking_tag"]?.toString() ?: ""
                        entryCount = getRequiredInt("total_news_counts", targetNews)
                    }
                }
            }

            PostKind.JOINED_COMPANY_NEWS -> {
                CardListEntity().apply {
                    name = id
                    // The tracking tag is stored as serialized JSON, or "" when absent.
                    description = detail["tracking_tag"]?.toString() ?: ""
                    items = RealmList<ProfileEntity>().apply {
                        detail["articles"].forEach { item ->
                            add(ProfileEntity().apply {
                                // Every article field except image is required; published_at is
                                // parsed with parseDateOrThrow.
                                email = getRequiredString("article_uuid", item)
                                name = getRequiredString("title", item)
                                note = getRequiredString("media_name", item)
                                updatedAt = parseDateOrThrow(getRequiredString("published_at", item))
                                title = item.getStringOr("image", "")
                                department = getRequiredString("url", item)
                            })
                        }
                    }
                }
            }

            PostKind.EVENT_SHARE -> {
                Post().apply {
                    key = id
                    // event_id is required; sub_message falls back to "".
                    timestamp = getRequiredLong("event_id", detail)
                    title = detail.getStringOr("sub_message", "")
                }
            }

            PostKind.EVENT_LIKE -> {
                Reminder().apply {
                    key = id
                    // A like only records the post id and the required event_id.
                    timestamp = getRequiredLong("event_id", detail)
                }
            }

            PostKind.TREND_NEWS -> {
                Album().apply {
                    key = id
                    val tracking = detail["tracking_tag"]
                    // As in the other news kinds, the tracking tag is kept as its JSON
                    // serialization, or "" when absent.
                    title = if (tracking != null) {
                        tracking.toString()
                    } else {
                        ""
                    }
                    items = RealmList<Comment>().apply {
                        detail["articles"].forEach { article ->
                            add(Comment().apply {
                                title = getRequiredString("article_uuid", article)
                                label = getRequiredString("title", article)
                                val image = getRequiredString("ogp_image_url", article)
                                // ogp_image_url is required but may be empty; an empty value is
                                // stored as null.
                                body = if (!image.isEmpty()) {
                                    image
                                } else {
                                    null
                                }
                                author = getRequiredString("url", article)
                                // The share count is required and stored in timestamp.
                                timestamp = getRequiredLong("latest_twitter_share_count", article)
                            })
                        }
                    }
                }
            }

            else -> return null
        }

        // count keeps the raw kind number, and sortKey is posted_at in epoch milliseconds, so
        // "message" and "posted_at" must both be present.
        post.count = kindValue
        post.text = json["message"].asText()
        post.sortKey = parseDateOrThrow(json["posted_at"].asText()).time
        // Likes, comments, shares and publicity default to 0 when their keys are missing.
        post.position = if (json.has("likes_count")) json["likes_count"].asInt(0) else 0
        post.total = if (json.has("comments_count")) json["comments_count"].asInt(0) else 0
        post.version = if (json.has("shares_count")) json["shares_count"].asInt() else 0
        // already_liked and is_shareable count as false when absent.
        post.hidden = json.has("already_liked") && json["already_liked"].asBoolean(false)
        post.index = if (json.has("publicity")) json["publicity"].asInt(0) else 0
        post.archived = json.has("is_shareable") && json["is_shareable"].asBoolean()
        // Both fields are reset to the extreme Long values on every parse, including for an
        // existing entity.
        post.updatedAt = Long.MIN_VALUE
        post.timestamp = Long.MAX_VALUE
        // Targets are cleared before mentions are appended, so re-parsing an existing post does
        // not duplicate them.
        post.targets.clear()

        val publisher = json["publisher"]
        // The publisher is optional, and a missing or JSON-null profile leaves both owner fields
        // as they were.
        if (publisher != null && publisher.has("kind")) {
            val publisherKind = publisher["kind"].asInt()
            val profile = publisher["profile"]
            if (profile != null && !profile.isNull) {
                when (PostOwnerType.of(publisherKind)) {
                    PostOwnerType.USER -> post.personProfile =
                        PersonMapper.personFromJsonOrExisting(profile, realm)

                    // A company profile is copied into Realm first so the post links to its
                    // managed copy.
                    PostOwnerType.COMPANY -> post.cardRecord =
                        realm.copyToRealmOrUpdate(CompanyProfileMapper.parseCompanyProfile(profile))
                }
            }
        }

        // Likes and comments replace the lists only when their keys exist; otherwise lists on an
        // existing entity stay as they were.
        if (json.has("likes")) {
            post.items = json["likes"].mapTo(RealmList()) {
                // Each like is mapped together with this post's id.
                LikeMapper.toLike(realm, id, it["like"])
            }
        }

        if (json.has("comments")) {
            post.children = RealmList<PostCard>().apply {
                json["comments"].forEach {
                    // Each comment entry wraps its payload under "comment", which is handed to
                    // PostMapper with the Realm.
                    add(PostMapper.toPost(it["comment"], realm))
                }
            }
        }

        // Every mention needs mention_id and a target holding a kind and a profile; the profile is
        // resolved through PersonMapper.
        if (json.has("mentions")) {
            json["mentions"].forEach { mention ->
                val target = PostTarget()
                target.name = getRequiredString("mention_id", mention)
                val targetProfile = getRequiredNode("target", mention)
                target.kind = getRequiredInt("kind", targetProfile)
                target.owner = PersonMapper.personFromJsonOrExisting(
                    getRequiredNode("profile", targetProfile), realm
                )
                post.targets.add(target)
            }
        }

        return post
    }

    /**
     * Saves the detail object before the post so the post's copy refers to it; for a share it
     * recurses into the target, which fromJson already saved, and the depth matches the nesting of
     * shares.
     */
    internal fun saveWithShareChain(realm: Realm, post: PostEntity): PostEntity {
        val data = post.cachedPostEntity
        if (data != null) {
            realm.copyToRealmOrUpdate(data as RealmModel)
            when (PostQueries.getPostType(post)) {
                PostKind.POST_SHARE -> {
                    val reference = data as PostReference?
                    reference?.target?.let { saveWithShareChain(realm, it) }
                }

                else -> Unit
            }
        }
        // The post is copied last, and its managed copy is what callers receive.
        return realm.copyToRealmOrUpdate(post)
    }

}
