/*
 * Upgrades a local Realm file from an older schema version to the current one when Realm reports
 * that a migration is needed. Class d implements OsSharedRealm.MigrationCallback, and its one
 * method wraps the native shared realm in a DynamicRealm. It then walks a chain of independent
 * if-blocks guarded by version <= N, for N from 24 to 58. Most blocks reshape the RealmSchema by
 * creating, renaming or removing classes and fields. A few also transform or delete rows through
 * the DynamicRealm. Later blocks look up classes by name that earlier blocks or the older file
 * supplied, so the blocks have to stay in ascending order.
 */
package io.realm

import app.sync3.CareerListWriter
import io.realm.internal.OsSharedRealm
import app.realm.PublishedAtMigration
import app.realm.RealmStabilityMarker
import util.NullChecks
import java.util.Date

/**
 * Keeps one RealmStabilityMarker as a plain public JVM field. The migration itself works from the
 * realm and oldVersion that Realm passes to onMigrationNeeded.
 */
class d(
    @JvmField val owner: RealmStabilityMarker
) : OsSharedRealm.MigrationCallback {

    // Every block upgrades the schema from one old version; they run in order until the current version.
    override fun onMigrationNeeded(realm: OsSharedRealm, oldVersion: Long, newVersion: Long) {
        // The guards use <= rather than ==, so they add up. For oldVersion 40, the blocks for 40
        // through 58 run in source order and blocks 24 to 39 are skipped. A file at 58 runs only
        // the last block, and a file at 59 or above runs none.
        val version = oldVersion
        // Classes are reached by string name through this dynamic realm, not through generated
        // model classes. realInstance serves the row queries and deletes, and schema serves the
        // structural changes.
        val realInstance = DynamicRealm(realm)
        val schema = realInstance.schema

        // The article class is created first because the post-detail list field looks it up with
        // schema["RealmCompetitorNewsArticle"]!!, which throws if the class is absent.
        if (version <= 24) {
            // Later blocks reshape this class. Block 25 renames it to RealmNewsArticle, block 28
            // swaps articleID for articleUUID, and block 29 turns the primitive long publishedAt
            // into a Date.
            schema.create("RealmCompetitorNewsArticle").apply {
                addField("articleID", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("imageURL", String::class.java, FieldAttribute.REQUIRED)
                addField("url", String::class.java, FieldAttribute.REQUIRED)
                addField("publishedAt", Long::class.java)
            }
            schema.create("RealmCompetitorNewsPostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("totalNewsCounts", Int::class.java)
                addRealmListField("articles", schema["RealmCompetitorNewsArticle"]!!)
            }
            // This throws with a message if BrileTo is absent, which aborts the whole
            // migration.
            schema["BrileTo"]?.addField("shouldInvite", Boolean::class.java, FieldAttribute.REQUIRED) ?: throw NullPointerException("DorsaBexResultテーブルが見つかりません")
            // The requirement id and the route and action kinds are stored as primitive long and
            // int raw codes, so none of them can hold null.
            schema.create("RealmFenraBexActionLog").apply {
                addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("requirementIdRaw", Long::class.java)
                addField("routeKindRaw", Int::class.java)
                addField("actionKindRaw", Int::class.java)
            }
        }

        // Articles move from one flat list per post detail to groups per competitor company.
        // rename keeps the existing article rows and returns the renamed schema, so companyName
        // can be dropped from it in the same chain.
        if (version <= 25) {
            val newsArticleSchema = schema.rename("RealmCompetitorNewsArticle", "RealmNewsArticle")
                .removeField("companyName")

            val competitorNewsSchema = schema.create("RealmCompetitorNews").apply {
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("articles", newsArticleSchema)
            }

            // Removing articles drops the links that existing post details held. Nothing copies
            // those links into competitors, so the new list starts empty on old rows.
            schema["RealmCompetitorNewsPostDetail"]!!.apply {
                removeField("articles")
                addRealmListField("competitors", competitorNewsSchema)
            }

            // companyId is the only String here without REQUIRED, so it is the only nullable text
            // field of RealmLinkedCompanyNews.
            val linkedCompanyNewsSchema = schema.create("RealmLinkedCompanyNews").apply {
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("companyId", String::class.java)
                addField("personNames", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("articles", newsArticleSchema)
            }
            schema.create("RealmLinkedCompanyNewsPostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("totalNewsCounts", Int::class.java)
                addRealmListField("companyNews", linkedCompanyNewsSchema)
            }
        }

        // RealmPersonalAreaFenraBexRecommendDetail is keyed by requirementId.
        // personalAreaContentIdRaw is a primitive long, so it cannot be null.
        if (version <= 26) {
            schema.create("RealmPersonalAreaFenraBexRecommendDetail").apply {
                addField("requirementId", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("personalAreaContentIdRaw", Long::class.java)
                addField("reasonDescription", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("publishedUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
            }

            val friendSchema = schema.create("RealmExchangedFriend").apply {
                addField("personId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                addField("company", String::class.java, FieldAttribute.REQUIRED)
                addField("department", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
            }

            // RealmLinkedUsersDetail must already exist in the file, or the !! throws.
            // targetPeriodFrom and targetPeriodTo are primitive longs, so existing rows receive a
            // non-null value rather than null.
            schema["RealmLinkedUsersDetail"]!!.apply {
                addRealmListField("friends", friendSchema)
                addField("targetPeriodFrom", Long::class.java)
                addField("targetPeriodTo", Long::class.java)
            }
        }

        // RealmCareerCandidate is dropped along with all its rows before RealmCareerRecommend is
        // created. Block 36 removes RealmCareerRecommend again, so a file this old creates it and
        // drops it within one migration.
        if (version <= 27) {
            schema.remove("RealmCareerCandidate")

            schema.create("RealmCareerRecommend").apply {
                addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("department", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("careerCandidateConfirmStatus", Int::class.java)
                addField("cardConfirmStatus", Int::class.java)
                addField("kindRawValue", String::class.java, FieldAttribute.REQUIRED)
            }

            // Removing recommendedRoom discards that count for every existing
            // RealmUnreadBadgeCounts row.
            schema["RealmUnreadBadgeCounts"]!!.removeField("recommendedRoom")

            // addField returns the same schema, which lets addIndex chain on it to index both
            // career dates. The primary key is updateCardId, not a separate id field.
            val careerSchema = schema.create("RealmChangedPastCard").apply {
                addField("careerDateFrom", Long::class.java).addIndex("careerDateFrom")
                addField("careerDateTo", Long::class.java).addIndex("careerDateTo")
                addField("updateCardId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("department", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("displayOrder", Int::class.java)
            }

            // The cards list points at RealmChangedPastCard through the careerSchema value
            // captured just above, so that class must be created first.
            schema.create("RealmChangedPastCardsDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("subMessage", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("cards", careerSchema)
            }
        }

        // articleID, the primary key since block 24, is removed. articleUUID is added without
        // PRIMARY_KEY, and no later block gives RealmNewsArticle a primary key again.
        if (version <= 28) {
            val newsSchema = schema["RealmNewsArticle"]!!
            newsSchema.removeField("articleID")
            newsSchema.addField("articleUUID", String::class.java, FieldAttribute.REQUIRED)

            // The trackingTag field is REQUIRED, so existing RealmCompetitorNewsPostDetail rows
            // receive a non-null value for it.
            val postDetailSchema = schema["RealmCompetitorNewsPostDetail"]!!
            postDetailSchema.addField("trackingTag", String::class.java, FieldAttribute.REQUIRED)
        }

        if (version <= 29) {
            // This article class stores publishedAt as a Date from the start, unlike
            // RealmNewsArticle, which is converted below.
            val joinedCompanyNewsArticleSchema = schema.create("RealmJoinedCompanyNewsArticle").apply {
                addField("articleUUID", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("imageURL", String::class.java, FieldAttribute.REQUIRED)
                addField("url", String::class.java, FieldAttribute.REQUIRED)
                addField("publishedAt", Date::class.java, FieldAttribute.REQUIRED)
                addField("mediaName", String::class.java, FieldAttribute.REQUIRED)
            }

            schema.create("RealmJoinedCompanyNewsPostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("trackingTag", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("articles", joinedCompanyNewsArticleSchema)
            }

            // publishedAt is converted to a Date through a temporary field
            val newsArticleSchema = schema["RealmNewsArticle"]!!
            // The order matters. tempDate has to exist before transform visits each row, and
            // publishedAt is still present while PublishedAtMigration runs. publishedAt is then
            // removed before renameField, because two fields of one class cannot share the name
            // publishedAt.
            newsArticleSchema.addField("tempDate", Date::class.java, FieldAttribute.REQUIRED)
            newsArticleSchema.transform(PublishedAtMigration())
            newsArticleSchema.removeField("publishedAt")
            newsArticleSchema.renameField("tempDate", "publishedAt")

            val fenraBexSchema = schema["FenraBex"]!!
            // Adding a primitive Boolean field gives existing FenraBex rows the default
            // value.
            fenraBexSchema.addField("isOwnedByJoinedCompany", Boolean::class.java)
        }

        if (version <= 30) {
            // The companyUpdateNotice count added below lives only until block 41, which removes
            // it again.
            schema.create("RealmCompanyUpdateNotice").apply {
                addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("companyId", String::class.java, FieldAttribute.REQUIRED)
                addField("message", String::class.java, FieldAttribute.REQUIRED)
                addField("notifiedAt", Date::class.java, FieldAttribute.REQUIRED)
            }

            schema["RealmUnreadBadgeCounts"]!!.addField("companyUpdateNotice", Int::class.java)

            // RealmRecommendedFenraBex is keyed by fenraBexId, and the detail class below lists
            // these rows under hiringRequirements.
            val recommendedFenraBexSchema = schema.create("RealmRecommendedFenraBex").apply {
                addField("fenraBexId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("message", String::class.java, FieldAttribute.REQUIRED)
            }

            schema.create("RealmRecommendedFenraBexDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addRealmListField("hiringRequirements", recommendedFenraBexSchema)
            }
        }

        if (version <= 31) {
            // RealmTargetingFenraBexDetail holds single object links, not lists: one FenraBex and
            // one RealmCompany per post.
            schema.create("RealmTargetingFenraBexDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                // FenraBex and RealmCompany must already exist when this block runs. The
                // !! turns a missing class into an exception.
                addRealmObjectField("fenraBex", schema["FenraBex"]!!)
                addRealmObjectField("company", schema["RealmCompany"]!!)
            }
        }

        // Removing the three fields discards their stored values on every FenraBex row. The class
        // itself and its other data stay.
        if (version <= 32) {
            val fenraBexSchema = schema["FenraBex"]
            NullChecks.checkNotNull(fenraBexSchema)
            with(fenraBexSchema) {
                removeField("sharesCount")
                removeField("linkedEmployeesCount")
                removeField("linkedEmployees")
            }

            // The only field of RealmCompanyPremiumTeam is teamId. Block 46 renames the class to
            // RealmEightTeam and keeps its rows.
            schema.create("RealmCompanyPremiumTeam").apply {
                addField("teamId", Long::class.java, FieldAttribute.PRIMARY_KEY)
            }
        }

        if (version <= 33) {
            // The classes are created leaf first: skill tags, then tagged users holding a list of
            // tags, then the post detail listing the users. Each list field reuses the schema
            // value returned by the step before.
            val skillTagSchema = schema.create("RealmSkillTag").apply {
                addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("groupId", Long::class.java)
                addField("japaneseName", String::class.java, FieldAttribute.REQUIRED)
                addField("englishName", String::class.java, FieldAttribute.REQUIRED)
            }

            val realmSkillTaggedUserSchema = schema.create("RealmSkillTaggedUser").apply {
                addField("personId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                addField("photoUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("company", String::class.java, FieldAttribute.REQUIRED)
                addField("department", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("taggedList", skillTagSchema)
            }

            schema.create("RealmUpdatedSkillPostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addRealmListField("users", realmSkillTaggedUserSchema)
            }
        }

        if (version <= 34) {
            // ogpImageUrl is the only String here without REQUIRED, so it may be null.
            // latestTwitterShareCount is a primitive long.
            val trendNewsArticleSchema = schema.create("RealmTrendNewsArticle").apply {
                addField("articleUUID", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("ogpImageUrl", String::class.java)
                addField("url", String::class.java, FieldAttribute.REQUIRED)
                addField("latestTwitterShareCount", Long::class.java)
            }

            schema.create("RealmTrendNewsPostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addRealmListField("articles", trendNewsArticleSchema)
                addField("trackingTag", String::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (version <= 35) {
            // The career dates here are Strings, while RealmChangedPastCard stores them as indexed
            // longs. Block 53 replaces this whole class with RealmCareer and removes it.
            val currentJobSchema = schema.create("CurrentJob").apply {
                addField("cardId", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("personId", Long::class.java, FieldAttribute.REQUIRED)
                addField("fullName", String::class.java, FieldAttribute.REQUIRED)
                addField("fullNameReading", String::class.java, FieldAttribute.REQUIRED)
                addField("companyId", String::class.java)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("companyNameReading", String::class.java, FieldAttribute.REQUIRED)
                addField("department", String::class.java, FieldAttribute.REQUIRED)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("email", String::class.java, FieldAttribute.REQUIRED)
                addField("companyPhoneNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("departmentNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("directLineNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("companyFaxNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("mobilePhoneNumber", String::class.java, FieldAttribute.REQUIRED)
                addField("postalCode", String::class.java, FieldAttribute.REQUIRED)
                addField("address", String::class.java, FieldAttribute.REQUIRED)
                addField("url", String::class.java, FieldAttribute.REQUIRED)
                addField("entryStatus", Int::class.java, FieldAttribute.REQUIRED)
                addField("displayOrder", Int::class.java, FieldAttribute.REQUIRED)
                addField("careerDateTo", String::class.java, FieldAttribute.REQUIRED)
                addField("careerDateFrom", String::class.java, FieldAttribute.REQUIRED)
                addField("isPrimary", Boolean::class.java, FieldAttribute.REQUIRED)
            }

            // Existing PublicPerson rows get an empty currentJobs list, because nothing fills it
            // in this block.
            schema["PublicPerson"]!!.addRealmListField("currentJobs", currentJobSchema)

            schema.create("RealmSubCardAddDetail").apply {
                addField("postId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("updateCardId", Long::class.java, FieldAttribute.REQUIRED)
                addField("updaterName", String::class.java, FieldAttribute.REQUIRED)
                addField("updaterCompanyName", String::class.java, FieldAttribute.REQUIRED)
                addField("updaterDepartment", String::class.java, FieldAttribute.REQUIRED)
                addField("updaterTitle", String::class.java, FieldAttribute.REQUIRED)
                addField("updaterAddress", String::class.java, FieldAttribute.REQUIRED)
                addField("subMessage", String::class.java, FieldAttribute.REQUIRED)
            }

            // CompanyPersonalContactHolder is keyed by personId and lists CompanyPersonalContact
            // rows. That class has to exist already in the file, or the !! throws.
            schema.create("CompanyPersonalContactHolder").apply {
                addField("personId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addRealmListField("contacts", schema["CompanyPersonalContact"]!!)
            }
        }

        if (version <= 36) {
            // This drops the class created in block 27 together with any rows written since.
            schema.remove("RealmCareerRecommend")
        }

        if (version <= 37) {
            // Each related company holds one RealmNewsArticle as a single object link, not a list.
            val relatedCompanySchema = schema.create("RealmWelrerioTargetRelatedCompany").apply {
                addField("companyId", String::class.java)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addRealmObjectField("article", schema["RealmNewsArticle"]!!)
            }

            // with makes the new RealmWelrerioTargetNews schema the receiver. Inside the apply
            // below, this means RealmLinkedCompanyNewsPostDetail, so the list target is reached
            // through this@with.
            with(
                schema.create("RealmWelrerioTargetNews").apply {
                    addField("companyId", String::class.java)
                    addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                    addRealmListField("relatedCompanies", relatedCompanySchema)
                }
            ) {
                schema["RealmLinkedCompanyNewsPostDetail"]!!.apply {
                    addRealmListField("welrerioTargetNews", this@with)
                    addField(
                        "totalWelrerioTargetNewsCounts",
                        Int::class.java,
                        FieldAttribute.REQUIRED
                    )
                    addField(
                        "welrerioTargetNewsTrackingTag",
                        String::class.java,
                        FieldAttribute.REQUIRED
                    )
                }
            }
        }

        if (version <= 38) {
            // reactionKind is indexed through the schema that addField returns.
            schema.create("RealmChatRoomHiringReaction").apply {
                addField("requirementId", Long::class.java, FieldAttribute.PRIMARY_KEY)
                addField("reactionKind", Int::class.java).addIndex("reactionKind")
                addField("requirementPublishedUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("available", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            // RealmChatRoomHiringReaction is looked up by name again here instead of being
            // captured from create, so this line has to follow its creation.
            schema["ChatRoom"]!!.addRealmObjectField("hiringReaction", schema["RealmChatRoomHiringReaction"]!!)

            val urlPreviewSchema = schema.create("RealmURLPreview").apply {
                // The url itself is the primary key, so the file holds at most one preview row per
                // URL.
                addField("url", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("imageHeight", Int::class.java, FieldAttribute.REQUIRED)
                addField("imageWidth", Int::class.java, FieldAttribute.REQUIRED)
            }

            schema["ChatMessage"]!!.apply {
                addRealmListField("urlPreviews", urlPreviewSchema)
            }
        }

        if (version <= 39) {
            // The profile link to PublicPerson is added after the apply block, on the captured
            // eventParticipant schema.
            val eventParticipant = schema.create("RealmEventParticipant").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("isOwner", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("isSpeaker", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            eventParticipant.addRealmObjectField("profile", schema["PublicPerson"]!!)

            // All three participant lists point at the same RealmEventParticipant class, and each
            // list has its own count field beside it.
            val eventContext = schema.create("RealmEventContextInfo").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addRealmListField("ownerAndSpeakerParticipants", eventParticipant)
                addField("ownerAndSpeakersCount", Int::class.java, FieldAttribute.REQUIRED)
                addRealmListField("linkedParticipants", eventParticipant)
                addField("linkedParticipantsCount", Int::class.java, FieldAttribute.REQUIRED)
                addRealmListField("participants", eventParticipant)
                addField("participantsCount", Int::class.java, FieldAttribute.REQUIRED)
                addField("willParticipate", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("asOwner", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("asSpeaker", Boolean::class.java, FieldAttribute.REQUIRED)
            }

            // privacyPolicyUrl and privacyPolicyText lack REQUIRED and may be null. contextInfo is
            // a single link to RealmEventContextInfo.
            val event = schema.create("RealmEvent").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("description", String::class.java, FieldAttribute.REQUIRED)
                addField("eightEventUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("url", String::class.java, FieldAttribute.REQUIRED)
                addField("viewingUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("startAt", Date::class.java, FieldAttribute.REQUIRED)
                addField("endAt", Date::class.java, FieldAttribute.REQUIRED)
                addField("hideParticipant", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("isOnAir", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("privacyPolicyUrl", String::class.java)
                addField("privacyPolicyText", String::class.java)
                addRealmObjectField("contextInfo", eventContext)
            }

            // RealmEventsHolder is keyed by a String id. Block 51 deletes all of its rows but
            // keeps the class.
            schema.create("RealmEventsHolder").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addRealmListField("events", event)
            }

            // RealmFilteredEventsHolder, like RealmEventPageState in the next block, is removed
            // again in block 47.
            schema.create("RealmFilteredEventsHolder").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("filterRaw", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("events", event)
            }
        }

        if (version <= 40) {
            // Page state is keyed by filterRaw, so each filter value keeps one row holding its
            // last event id and start time.
            schema.create("RealmEventPageState").apply {
                addField("filterRaw", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("endEventId", Long::class.java, FieldAttribute.REQUIRED)
                addField("endEventStartAt", Date::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (version <= 41) {
            // willRemind and liked are added and willParticipate is removed with no transform
            // between them. Existing contexts therefore lose their willParticipate value rather
            // than having it carried over.
            schema["RealmEventContextInfo"]!!.run {
                addField("willRemind", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("liked", Boolean::class.java, FieldAttribute.REQUIRED)
                removeField("willParticipate")
            }
            schema["RealmUnreadBadgeCounts"]!!.run {
                removeField("companyUpdateNotice")
            }
        }

        if (version <= 42) {
            // CompanyTag is looked up inside the apply block. It must already exist in the file
            // before the companyTags list can point at it.
            schema.create("RealmEventSharePostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("eventId", Long::class.java, FieldAttribute.REQUIRED)
                addField("subMessage", String::class.java, FieldAttribute.REQUIRED)
                val companyTagSchema = schema["CompanyTag"]
                NullChecks.checkNotNull(companyTagSchema)
                addRealmListField("companyTags", companyTagSchema)
            }
            schema.create("RealmEventLikePostDetail").apply {
                addField("postId", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("eventId", Long::class.java, FieldAttribute.REQUIRED)
            }

            // deeplink is REQUIRED, so existing RealmServiceMessage rows receive a non-null value
            // for it.
            schema["RealmServiceMessage"]!!.run {
                addField("deeplink", String::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (version <= 43) {
            // The eventId, eventTitle and eventPrivacyPolicyText fields added here are removed in
            // block 47, where they give way to a link to RealmEvent.
            schema.create("RealmEventMiniReport").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("eventId", Long::class.java, FieldAttribute.REQUIRED)
                addField("eventTitle", String::class.java, FieldAttribute.REQUIRED)
                addField("eventOgpImageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("eventPrivacyPolicyText", String::class.java)
                val reporterSchema = schema["PublicPerson"]
                NullChecks.checkNotNull(reporterSchema)
                addRealmObjectField("reporterPerson", reporterSchema)
                addField("description", String::class.java, FieldAttribute.REQUIRED)
                addField("archiveUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("detailUrl", String::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (version <= 44) {
            // RealmEventMiniReport has to exist, from block 43 or from the file itself, before the
            // reports list can point at it. Block 51 retargets this list to RealmDravaTor.
            schema.create("RealmReportsHolder").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                val miniReportSchema = schema["RealmEventMiniReport"]
                NullChecks.checkNotNull(miniReportSchema)
                addRealmListField("reports", miniReportSchema)
            }
        }

        if (version <= 45) {
            // Inside apply, this is the new RealmMutualAcquaintance schema. That lets PublicPerson
            // get a mutualAcquaintance link back to it while the acquaintance lists PublicPerson
            // rows in persons, so the two classes link both ways.
            schema.create("RealmMutualAcquaintance").apply {
                addField("personId", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("totalCount", Int::class.java)
                val personSchema = schema["PublicPerson"]
                NullChecks.checkNotNull(personSchema)
                addRealmListField("persons", personSchema)
                schema["PublicPerson"]!!.addRealmObjectField("mutualAcquaintance", this)
            }
        }

        if (version <= 46) {
            // Int::class.javaObjectType gives a boxed Integer, so both income fields are nullable
            // and start as null on existing rows. latestUpdatedAt is a required Date.
            val fenraBexSchema = schema["FenraBex"]
            NullChecks.checkNotNull(fenraBexSchema)
            fenraBexSchema.run {
                addField("minAnnualIncome", Int::class.javaObjectType)
                addField("maxAnnualIncome", Int::class.javaObjectType)
                addField("latestUpdatedAt", Date::class.java, FieldAttribute.REQUIRED)
            }
            // Renaming keeps the teamId rows and changes only the class name.
            schema.rename(
                "RealmCompanyPremiumTeam",
                "RealmEightTeam"
            )
        }

        if (version <= 47) {
            // requirementCount is a required primitive long. The class is captured so RealmEvent
            // can link to it, and block 51 reuses it by name for RealmDravaTor.
            val requirementCompanySchema = schema.create("RealmRequirementCompany").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("companyLogoImageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("requirementTitle", String::class.java, FieldAttribute.REQUIRED)
                addField("requirementCount", Long::class.java, FieldAttribute.REQUIRED)
            }
            // applicationUrl lacks REQUIRED and may be null, while isSponsored is a required
            // Boolean.
            val eventSchema = schema["RealmEvent"]!!
            eventSchema.run {
                addField("applicationUrl", String::class.java)
                addField("isSponsored", Boolean::class.java, FieldAttribute.REQUIRED)
                addRealmObjectField("requirementCompany", requirementCompanySchema)
            }

            // ミニレポートからの参照に切り替え
            schema["RealmEventMiniReport"]!!.run {
                // The three removed fields are replaced by the single event link below, so
                // existing reports keep no event data. They are then deleted outright.
                removeField("eventId")
                removeField("eventTitle")
                removeField("eventPrivacyPolicyText")
                addRealmObjectField("event", eventSchema)
                addField("isSponsored", Boolean::class.java, FieldAttribute.REQUIRED)
            }

            // ミニレポートスキーマの変更に合わせて、現時点に保持されているイベントレポートのデータを削除
            realInstance.where("RealmEventMiniReport").findAll().deleteAllFromRealm()

            // requirementImageUrl is the only optional String here, besides the nullable income
            // fields.
            val fenraBex = schema.create("RealmWelriNorFenraBex").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("companyName", String::class.java, FieldAttribute.REQUIRED)
                addField("companyLogoImageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("publishedUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("requirementImageUrl", String::class.java)
                // These are boxed and nullable for the same reason as the income fields on
                // FenraBex.
                addField("minAnnualIncome", Int::class.javaObjectType)
                addField("maxAnnualIncome", Int::class.javaObjectType)
            }

            // This first version of the list class uses a Long id. Block 51 drops it and recreates
            // it with a String id.
            schema.create("RealmWelriNorFenraBexList").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("source", String::class.java, FieldAttribute.REQUIRED)
                addRealmListField("hiringRequirements", fenraBex)
            }

            // RealmPersonalAreaFenraBexRecommendDetail and RealmEventPageState are
            // created by earlier blocks. An old enough file creates them and then removes them
            // here.
            schema.remove("RealmPersonalArea")
            schema.remove("RealmPersonalAreaCardImageDetail")
            schema.remove("RealmPersonalAreaFenraBexRecommendDetail")
            schema.remove("RealmPersonalAreaRecommendCardDetail")
            schema.remove("RealmEventPageState")
            schema.remove("RealmFilteredEventsHolder")
        }

        if (version <= 48) {
            // canDeleteMyCard is a required Boolean, so existing PublicPerson rows receive a
            // non-null value for it.
            schema["PublicPerson"]!!.addField("canDeleteMyCard", Boolean::class.java, FieldAttribute.REQUIRED)
        }

        if (version <= 49) {
            // This discards the serviceMessage count on every RealmUnreadBadgeCounts row.
            schema["RealmUnreadBadgeCounts"]!!.removeField("serviceMessage")
        }

        if (version <= 50) {
            // This discards the popularEmployees field on every FenraBex row.
            schema["FenraBex"]!!.removeField("popularEmployees")
        }

        if (version <= 51) {
            // RealmRequirementCompany has to exist, from block 47, before requirementCompany can
            // link to it.
            val report = schema.create("RealmDravaTor").apply {
                addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("reportTitle", String::class.java, FieldAttribute.REQUIRED)
                addField("description", String::class.java, FieldAttribute.REQUIRED)
                addField("archiveVideoUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("detailUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("reportOgpImageUrl", String::class.java, FieldAttribute.REQUIRED)
                addField("isSponsored", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("privacyPolicyText", String::class.java, FieldAttribute.REQUIRED)
                val requirementCompanySchema = schema["RealmRequirementCompany"]
                NullChecks.checkNotNull(requirementCompanySchema)
                addRealmObjectField("requirementCompany", requirementCompanySchema)
                addField("viewerCount", Int::class.java, FieldAttribute.REQUIRED)
            }
            report.b()
            val ownerPersonSchema = schema["PublicPerson"]
            NullChecks.checkNotNull(ownerPersonSchema)
            // The ownerPerson link to PublicPerson is added after the apply block, on the captured
            // report schema.
            report.addRealmObjectField("ownerPerson", ownerPersonSchema)
            // The reports list is removed and added again so that it points at RealmDravaTor. Any
            // links it held to mini reports disappear with the old field.
            schema["RealmReportsHolder"]!!.run {
                removeField("reports")
                addRealmListField("reports", report)
            }

            // RealmEventMiniReport is removed only after RealmReportsHolder.reports stops pointing
            // at it.
            schema.remove("RealmEventMiniReport")
            // All rows of both holder classes are deleted, while the classes themselves stay for
            // the new data.
            realInstance.where("RealmEventsHolder").findAll().deleteAllFromRealm()
            realInstance.where("RealmReportsHolder").findAll().deleteAllFromRealm()

            // Removing the class discards all its rows. The recreated class keeps the same fields
            // but now has a String primary key in place of the Long one.
            schema.remove("RealmWelriNorFenraBexList")
            schema.create("RealmWelriNorFenraBexList").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("title", String::class.java, FieldAttribute.REQUIRED)
                addField("source", String::class.java, FieldAttribute.REQUIRED)
                val fenraBexSchema = schema["RealmWelriNorFenraBex"]
                NullChecks.checkNotNull(fenraBexSchema)
                addRealmListField("hiringRequirements", fenraBexSchema)
            }
        }

        if (version <= 52) {
            schema["ChatRoom"]!!.addField("corporationRoomStatusRaw", Int::class.java, FieldAttribute.REQUIRED)
        }

        if (version <= 53) {
            // Renaming keeps the URLLink rows under the new class name RealmUrlLink.
            schema.rename("URLLink", "RealmUrlLink")

            // isPrimary and displayOrder are added to RealmCareer before the transform below, so
            // those fields exist while CareerListWriter runs.
            schema["RealmCareer"]!!.run {
                addField("isPrimary", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("displayOrder", Int::class.java, FieldAttribute.REQUIRED)
                removeField("imageUrlBase")
                removeField("isCareerImageOpened")
            }
            // currentJobs is rebuilt as a list of RealmCareer through a temporary field
            schema["PublicPerson"]!!.run {
                val careerSchema = schema["RealmCareer"]
                NullChecks.checkNotNull(careerSchema)
                // The transform runs while both currentJobs and newCurrentJobs exist on each
                // PublicPerson. The old field is then removed before the rename, because the two
                // names would otherwise clash.
                addRealmListField("newCurrentJobs", careerSchema)
                this.transform(CareerListWriter(realInstance))
                removeField("currentJobs")
                renameField("newCurrentJobs", "currentJobs")
            }
            // CurrentJob is removed last, after no PublicPerson field links to it any more.
            schema.remove("CurrentJob")
        }

        if (version <= 54) {
            // There is one query and delete per listed kind value, five in all. RealmNewsItem rows
            // of any other kind are left untouched, and a kind with no matching rows deletes
            // nothing.
            for (it in listOf(1406, 1410, 1411, 1511, 1601)) {
                realInstance.where("RealmNewsItem").equalTo("kind", it).findAll().deleteAllFromRealm()
            }
        }

        if (version <= 55) {
            // The template classes are created leaf first: options, then questions listing
            // options, then templates listing questions. Each lookup by name therefore finds the
            // class made just before it.
            schema.create("RealmRalriNexTemplateOption").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
            }
            schema.create("RealmRalriNexTemplateQuestion").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                val optionSchema = schema["RealmRalriNexTemplateOption"]
                NullChecks.checkNotNull(optionSchema)
                addRealmListField("options", optionSchema)
            }
            schema.create("RealmRalriNexTemplate").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                val questionSchema = schema["RealmRalriNexTemplateQuestion"]
                NullChecks.checkNotNull(questionSchema)
                addRealmListField("questions", questionSchema)
            }
            // RealmRalriNexOption and RealmRalriNexQuestion use String ids, unlike the template
            // classes above, which use Long ids. optionId holds the option's numeric id as a
            // separate field.
            schema.create("RealmRalriNexOption").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("optionId", Long::class.java, FieldAttribute.REQUIRED)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                addField("isSelected", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            schema.create("RealmRalriNexQuestion").apply {
                addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("name", String::class.java, FieldAttribute.REQUIRED)
                val optionSchema = schema["RealmRalriNexOption"]
                NullChecks.checkNotNull(optionSchema)
                addRealmListField("options", optionSchema)
            }
            // templateId and templateName are plain copied fields, not a link to
            // RealmRalriNexTemplate.
            schema.create("RealmRalriNex").apply {
                addField("id", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("personId", Long::class.java, FieldAttribute.REQUIRED)
                addField("templateId", Long::class.java, FieldAttribute.REQUIRED)
                addField("templateName", String::class.java, FieldAttribute.REQUIRED)
                addField("textMemo", String::class.java, FieldAttribute.REQUIRED)
                addField("lastUpdatedUserName", String::class.java, FieldAttribute.REQUIRED)
                addField("lastUpdatedAt", Date::class.java, FieldAttribute.REQUIRED)
                val questionSchema = schema["RealmRalriNexQuestion"]
                NullChecks.checkNotNull(questionSchema)
                addRealmListField("questions", questionSchema)
            }
        }

        if (version <= 56) {
            // renameField keeps each row's isShared value under the new name isSharedByMe.
            schema["RealmCompanyNetworkShareState"]!!.run {
                renameField("isShared", "isSharedByMe")
                addField("isSharedByTeam", Boolean::class.java, FieldAttribute.REQUIRED)
            }
        }

        if (version <= 57) {
            // kind, source, entryStatus, isCareerImageOpened and linked are indexed. The Strings
            // lack REQUIRED, so any of them may be null.
            val evdeNoProfileSchema = schema.create("RealmEvdeNoProfile").apply {
                addField("personId", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("kind", Int::class.java).addIndex("kind")
                addField("fullName", String::class.java)
                addField("companyName", String::class.java)
                addField("department", String::class.java)
                addField("title", String::class.java)
                addField("email", String::class.java)
                addField("source", Int::class.java).addIndex("source")
                addField("companyPhoneNumber", String::class.java)
                addField("companyFaxNumber", String::class.java)
                addField("departmentNumber", String::class.java)
                addField("directLineNumber", String::class.java)
                addField("mobilePhoneNumber", String::class.java)
                addField("postalCode", String::class.java)
                addField("address", String::class.java)
                addField("url", String::class.java)
                addField("entryStatus", Int::class.java).addIndex("entryStatus")
                addField("isCareerImageOpened", Boolean::class.java).addIndex("isCareerImageOpened")
                addField("linked", Boolean::class.java).addIndex("linked")
                addField("photoUrl", String::class.java)
            }

            // personId is required but is not the key. cardId is the key, so one person can own
            // several RealmEvdeNo rows.
            val evdeNoSchema = schema.create("RealmEvdeNo").apply {
                addField(
                    "personId",
                    Long::class.java,
                    FieldAttribute.REQUIRED
                )
                addField("cardId", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addField("isMain", Boolean::class.java, FieldAttribute.REQUIRED)
                addField("companyName", String::class.java)
                addField("department", String::class.java)
                addField("title", String::class.java)
                addField("contactedAt", Date::class.java, FieldAttribute.REQUIRED)
                addField("contactedPersonId", Long::class.java, FieldAttribute.REQUIRED)
                addField("contactedPersonName", String::class.java, FieldAttribute.REQUIRED)
                addField("contactedPersonIsMe", Boolean::class.java, FieldAttribute.REQUIRED)
                addRealmObjectField("profile", evdeNoProfileSchema)
            }

            // RealmEvdeNoHolder is keyed by collectedPersonId and lists RealmEvdeNo cards.
            schema.create("RealmEvdeNoHolder").apply {
                addField("collectedPersonId", Long::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                addRealmListField("cards", evdeNoSchema)
            }

            // isSharedByTeam was added only in block 56. A file at version 56 or lower therefore
            // gains it and loses it again in the same migration, while a file at 57 only loses it.
            schema["RealmCompanyNetworkShareState"]!!.run {
                removeField("isSharedByTeam")
            }
        }

        if (version <= 58) {
            // This is the last block, and it is the only one that runs for a file already at
            // version 58.
            schema["PublicPerson"]!!.run {
                removeField("facebookId")
            }
        }
    }
}
