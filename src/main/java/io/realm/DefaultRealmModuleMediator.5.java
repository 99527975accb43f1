/*
 * Resolves Realm schema class names to model classes, and supplies for each model class the
 * OsObjectSchemaInfo that describes it. getClazzImpl finds a class by comparing the name with each
 * known string in turn. getExpectedObjectSchemaInfoMap builds a new HashMap on every call, reading
 * static fields of other classes. The static initializer calls that builder once on a throwaway
 * instance and keeps only the key set, which getModelClasses then returns. The name chain and the
 * map walk through the model classes in matching order, so a schema name and its schema entry sit
 * at the same position in both lists.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

// Module mediator: maps Realm class names to their model classes and model classes to their schema information.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Set of the registered model classes, taken once from the keys of the schema map. It is a
     * key-set view of a HashMap, so its iteration order follows hashing rather than the order of
     * the put calls.
     */
    public static final Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;

    static {
        // Runs when this class is initialized. A fresh mediator builds the schema map, and reading
        // each static schema-info field listed there also initializes the classes that own those
        // fields. Only the key set is kept, and the map behind it stays reachable only through
        // that view.
        MODEL_CLASSES = new DefaultRealmModuleMediator().getExpectedObjectSchemaInfoMap().keySet();
    }

    /**
     * Resolves a schema class name to its model class by comparing it with each known name in turn
     * using String.equals, so matching is exact and case-sensitive and the first equal name
     * decides the result. A null or empty name never reaches the chain and ends in a
     * NullPointerException. Any other name that matches nothing ends in a RealmException.
     */
    @Override
    public final Class<? extends io.realm.RealmModel> getClazzImpl(String className) {
        // The null test comes first so isEmpty is never called on null. For "" this same condition
        // fails, so an empty name is reported with the null message.
        if (className != null && !className.isEmpty()) {
            // Schema names and Java class names differ. For example, "RealmEvdeNoProfile" resolves
            // to app.contacts.ContactDetails, the class that getExpectedObjectSchemaInfoMap pairs
            // with g6_2.w.
            if (className.equals("RealmEvdeNoProfile")) {
                return app.contacts.ContactDetails.class;
            } else if (className.equals("RealmEvdeNoHolder")) {
                return app.contacts.CardSet.class;
            } else if (className.equals("RealmEvdeNo")) {
                return app.contacts.ContactLog.class;
            } else if (className.equals("RealmRalriNexTemplateQuestion")) {
                // Fully qualified names are needed because several simple names repeat across
                // packages. zalnemex.Group2 here and app.model.Group2 further down are different
                // classes, and so are zalnemex.Section and app.model.Section.
                return zalnemex.Group2.class;
            } else if (className.equals("RealmRalriNexTemplateOption")) {
                return zalnemex.Choice.class;
            } else if (className.equals("RealmRalriNexTemplate")) {
                return zalnemex.Section.class;
            } else if (className.equals("RealmRalriNexQuestion")) {
                return zalnemex.Question.class;
            } else if (className.equals("RealmRalriNexOption")) {
                return zalnemex.Option.class;
            } else if (className.equals("RealmRalriNex")) {
                return zalnemex.Template.class;
            } else if (className.equals("RealmUpdatedSkillPostDetail")) {
                return app.model.CategoryEntity.class;
            } else if (className.equals("RealmUpdatedProfilesDetail")) {
                return app.model.PersonGroupEntity.class;
            } else if (className.equals("RealmTrendNewsPostDetail")) {
                return app.model.Album.class;
            } else if (className.equals("RealmTrendNewsArticle")) {
                return app.model.Comment.class;
            } else if (className.equals("RealmTargetingFenraBexDetail")) {
                return app.model.Venue.class;
            } else if (className.equals("RealmSubCardAddDetail")) {
                return app.model.Article.class;
            } else if (className.equals("RealmSkillTaggedUser")) {
                return app.model.Session.class;
            } else if (className.equals("RealmSkillTag")) {
                return app.model.Slot.class;
            } else if (className.equals("RealmSharedLinkDetail")) {
                return app.model.Profile2.class;
            } else if (className.equals("RealmWelrerioTargetRelatedCompany")) {
                return app.model.CategoryItem.class;
            } else if (className.equals("RealmWelrerioTargetNews")) {
                return app.model.Category.class;
            } else if (className.equals("RealmRecommendedFenraBexDetail")) {
                return app.model.Section.class;
            } else if (className.equals("RealmRecommendedFenraBex")) {
                return app.model.PostMeta.class;
            } else if (className.equals("RealmPostShareDetail")) {
                return app.model.PostReference.class;
            } else if (className.equals("RealmPostMentionItem")) {
                return app.model.PostTarget.class;
            } else if (className.equals("RealmPostLikeItem")) {
                return app.model.PostRef.class;
            } else if (className.equals("RealmPostImage")) {
                return app.model.ImagePost.class;
            } else if (className.equals("RealmPostCommentItem")) {
                return app.model.PostCard.class;
            } else if (className.equals("RealmPost")) {
                return app.model.PostEntity.class;
            } else if (className.equals("RealmPastCardAddDetail")) {
                return app.model.PostSummary.class;
            } else if (className.equals("RealmNikkeiCompany")) {
                return app.model.RealmSummaryItem.class;
            } else if (className.equals("RealmNewsArticle")) {
                return app.model.ContactRecord.class;
            } else if (className.equals("RealmLinkedUsersDetail")) {
                return app.model.RealmProfileRecord.class;
            } else if (className.equals("RealmLinkedCompanyNewsPostDetail")) {
                return app.model.RealmCategory.class;
            } else if (className.equals("RealmLinkedCompanyNews")) {
                return app.model.RealmTagGroup.class;
            } else if (className.equals("RealmJoinedCompanyNewsPostDetail")) {
                return app.model.CardListEntity.class;
            } else if (className.equals("RealmJoinedCompanyNewsArticle")) {
                return app.model.ProfileEntity.class;
            } else if (className.equals("RealmImagePostDetail")) {
                return app.model.TagEntity.class;
            } else if (className.equals("RealmFenraBexActionLog")) {
                return app.model.Badge.class;
            } else if (className.equals("RealmFirstActivationDetail")) {
                return app.model.Bookmark.class;
            } else if (className.equals("RealmFeedNikkeiDetail")) {
                return app.model.Document.class;
            } else if (className.equals("RealmFeedAnnouncementDetail")) {
                return app.model.Contact.class;
            } else if (className.equals("RealmExchangedFriend")) {
                return app.model.SessionSummary.class;
            } else if (className.equals("RealmEventSharePostDetail")) {
                return app.model.Post.class;
            } else if (className.equals("RealmEventLikePostDetail")) {
                return app.model.Reminder.class;
            } else if (className.equals("RealmNordaTorUpdateDetail")) {
                return app.model.Group2.class;
            } else if (className.equals("RealmDisplayCardAddDetail")) {
                return app.model.Event.class;
            } else if (className.equals("RealmDeliveredReason")) {
                return app.model.Notification2.class;
            } else if (className.equals("RealmCompetitorNewsPostDetail")) {
                return app.model.PostSection.class;
            } else if (className.equals("RealmCompetitorNews")) {
                return app.model.PostList.class;
            } else if (className.equals("RealmCompanyPageAnnouncementDetail")) {
                return app.model.PostOwner.class;
            } else if (className.equals("RealmChangedPastCardsDetail")) {
                return app.model.PostGroup.class;
            } else if (className.equals("RealmChangedPastCard")) {
                return app.model.PostMetrics.class;
            } else if (className.equals("RealmCareerSummaryDetail")) {
                return app.model.PostLabel.class;
            } else if (className.equals("RealmCardUpdateDetail")) {
                return app.model.CardUpdate.class;
            } else if (className.equals("RealmActor")) {
                return app.model.RealmTimestampedLabel.class;
            } else if (className.equals("RealmReportsHolder")) {
                return cache.model.CategoryEntity.class;
            } else if (className.equals("RealmEventsHolder")) {
                return cache.model.GroupEntity.class;
            } else if (className.equals("RealmEventParticipant")) {
                return cache.model.UserPreferenceEntity.class;
            } else if (className.equals("RealmEventContextInfo")) {
                return cache.model.ItemListEntity.class;
            } else if (className.equals("RealmEvent")) {
                return cache.model.ScheduleEntity.class;
            } else if (className.equals("RealmDravaTor")) {
                return cache.model.ProfileEntity.class;
            } else if (className.equals("RealmRequirementCompany")) {
                return app.data.realm.CompanyRealm.class;
            } else if (className.equals("RealmWelriNorFenraBexList")) {
                return app.data.realm.ValviLiaGroup.class;
            } else if (className.equals("RealmWelriNorFenraBex")) {
                return app.data.realm.CompanyValviLiaRealm.class;
            } else if (className.equals("UpdatedProfileColumn")) {
                return net.dorviria.datasource.realm.entity.RealmStampItem.class;
            } else if (className.equals("UpdatedProfile")) {
                return net.dorviria.datasource.realm.entity.RealmStampGroup.class;
            } else if (className.equals("StampPackage")) {
                return net.dorviria.datasource.realm.entity.RealmStampPackage.class;
            } else if (className.equals("Stamp")) {
                return net.dorviria.datasource.realm.entity.RealmStamp.class;
            } else if (className.equals("ScoutPerson")) {
                return net.dorviria.datasource.realm.entity.Attribute.class;
            } else if (className.equals("RealmUrlLink")) {
                return net.dorviria.datasource.realm.entity.LabelSet.class;
            } else if (className.equals("RealmUpdatedNordaTor")) {
                return net.dorviria.datasource.realm.entity.RealmFeedItem.class;
            } else if (className.equals("RealmUnreadBadgeCounts")) {
                return net.dorviria.datasource.realm.entity.CountsEntity.class;
            } else if (className.equals("RealmURLPreview")) {
                return net.dorviria.datasource.realm.entity.LabelEntity.class;
            } else if (className.equals("RealmServiceMessage")) {
                return net.dorviria.datasource.realm.entity.NotificationEntity.class;
            } else if (className.equals("RealmPremiumPromotion")) {
                return net.dorviria.datasource.realm.entity.KindEntity.class;
            } else if (className.equals("RealmNewsItem")) {
                return RealmNewsItem.class;
            } else if (className.equals("RealmMutualAcquaintance")) {
                return net.dorviria.datasource.realm.entity.ReferenceListEntity.class;
            } else if (className.equals("RealmFollowingUserContainer")) {
                return net.dorviria.datasource.realm.entity.GroupListEntity.class;
            } else if (className.equals("RealmFollowingCompanyContainer")) {
                return net.dorviria.datasource.realm.entity.ItemListEntity.class;
            } else if (className.equals("RealmEightTeam")) {
                return net.dorviria.datasource.realm.entity.SequenceEntity.class;
            } else if (className.equals("RealmNordaTor")) {
                return net.dorviria.datasource.realm.entity.EducationEntity.class;
            } else if (className.equals("RealmCountry")) {
                return net.dorviria.datasource.realm.entity.KeyValueEntity.class;
            } else if (className.equals("RealmCompanyUpdateNotice")) {
                return net.dorviria.datasource.realm.entity.Memo.class;
            } else if (className.equals("RealmCompanyNetworkShareState")) {
                return net.dorviria.datasource.realm.entity.SyncMarker.class;
            } else if (className.equals("RealmCompany")) {
                return net.dorviria.datasource.realm.entity.CardRecord.class;
            } else if (className.equals("RealmCompaniesHolder")) {
                return net.dorviria.datasource.realm.entity.CompaniesHolder.class;
            } else if (className.equals("RealmChatRoomHiringReaction")) {
                return net.dorviria.datasource.realm.entity.EntityMeta.class;
            } else if (className.equals("RealmCareer")) {
                return net.dorviria.datasource.realm.entity.CareerEntry.class;
            } else if (className.equals("PublicPerson")) {
                return net.dorviria.datasource.realm.entity.PersonProfile.class;
            } else if (className.equals("ProfileTimeline")) {
                return net.dorviria.datasource.realm.entity.Node.class;
            } else if (className.equals("PostsHolder")) {
                return net.dorviria.datasource.realm.entity.EntryList.class;
            } else if (className.equals("PersonsHolder")) {
                return net.dorviria.datasource.realm.entity.Category.class;
            } else if (className.equals("BrileTo")) {
                return net.dorviria.datasource.realm.entity.Task2.class;
            } else if (className.equals("NikkeiCompanyArticle")) {
                return net.dorviria.datasource.realm.entity.NikkeiArticleEntity.class;
            } else if (className.equals("LinkedUser")) {
                return net.dorviria.datasource.realm.entity.WorkEntry.class;
            } else if (className.equals("HiringRequirementsHolder")) {
                return net.dorviria.datasource.realm.entity.ItemGroup.class;
            } else if (className.equals("FenraBex")) {
                return net.dorviria.datasource.realm.entity.JobEntity.class;
            } else if (className.equals("CompanyTimeline")) {
                return net.dorviria.datasource.realm.entity.RealmOwnedLabel.class;
            } else if (className.equals("CompanyTag")) {
                return net.dorviria.datasource.realm.entity.TextEntity.class;
            } else if (className.equals("CompanyPersonalContactHolder")) {
                return net.dorviria.datasource.realm.entity.FileListEntity.class;
            } else if (className.equals("CompanyPersonalContact")) {
                return net.dorviria.datasource.realm.entity.ContactEntity.class;
            } else if (className.equals("CompanyNetworkSearchResult")) {
                return net.dorviria.datasource.realm.entity.LinkEntity.class;
            } else if (className.equals("ChatRoomsHolder")) {
                return net.dorviria.datasource.realm.entity.TagEntity.class;
            } else if (className.equals("ChatRoomVisitor")) {
                return net.dorviria.datasource.realm.entity.MemberEntity.class;
            } else if (className.equals("ChatRoom")) {
                return net.dorviria.datasource.realm.entity.ConversationEntity.class;
            } else if (className.equals("ChatMessage")) {
                return net.dorviria.datasource.realm.entity.MessageEntity.class;
            } else if (className.equals("CompanyConnectionsHolder")) {
                return app.realm.CachedEntityList.class;
            } else if (className.equals("CompanyConnection")) {
                return app.realm.CachedEntity.class;
            } else {
                // Reached only when the name is non-empty and equals none of the listed strings.
                // The message quotes the input, so "Foo" produces 'Foo' is not part of the schema
                // for this Realm.
                throw new RealmException(((("'" + className) + "'") + " is not part of the schema for this Realm."));
            }
        } else {
            // The null and empty cases share this exception type and message, so a caller cannot
            // tell them apart from the exception alone.
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /**
     * Builds a new HashMap on each call that pairs every model class with the OsObjectSchemaInfo
     * read from a static field of another class. The static initializer stores the key set of one
     * such map as MODEL_CLASSES, so the keys put here decide which classes getModelClasses
     * reports.
     */
    @Override
    public final HashMap<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 108 passed to HashMap is only an initial capacity, not a limit. The map grows on its
        // own if more entries are put.
        HashMap<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo>(108);
        // Each value is read from its static field when this method runs, so the map holds
        // whatever each field refers to at that moment.
        infoMap.put(app.contacts.ContactDetails.class, g6_2.w);
        infoMap.put(app.contacts.CardSet.class, f6_2.f);
        infoMap.put(app.contacts.ContactLog.class, h6_2.n);
        // The zalnemex classes follow the app.contacts ones in the same order as in the name
        // chain. For example, zalnemex.Question, which "RealmRalriNexQuestion" resolves to, pairs
        // with a6_2.g.
        infoMap.put(zalnemex.Group2.class, d6_2.g);
        infoMap.put(zalnemex.Choice.class, c6_2.e);
        infoMap.put(zalnemex.Section.class, e6_2.g);
        infoMap.put(zalnemex.Question.class, a6_2.g);
        infoMap.put(zalnemex.Option.class, z5_2.g);
        infoMap.put(zalnemex.Template.class, b6_2.l);
        infoMap.put(app.model.CategoryEntity.class, y5_2.f);
        infoMap.put(app.model.PersonGroupEntity.class, x5_2.g);
        infoMap.put(app.model.Album.class, w5_2.g);
        infoMap.put(app.model.Comment.class, v5_2.h);
        infoMap.put(app.model.Venue.class, u5_2.f);
        infoMap.put(app.model.Article.class, t5_2.k);
        infoMap.put(app.model.Session.class, s5_2.k);
        infoMap.put(app.model.Slot.class, r5_2.g);
        infoMap.put(app.model.Profile2.class, q5_2.o);
        infoMap.put(app.model.CategoryItem.class, p5_2.f);
        infoMap.put(app.model.Category.class, o5_2.g);
        infoMap.put(app.model.Section.class, m5_2.f);
        infoMap.put(app.model.PostMeta.class, n5_2.e);
        infoMap.put(app.model.PostReference.class, l5_2.e);
        infoMap.put(app.model.PostTarget.class, h5_2.f);
        infoMap.put(app.model.PostRef.class, g5_2.g);
        infoMap.put(app.model.ImagePost.class, f5_2.f);
        infoMap.put(app.model.PostCard.class, e5_2.l);
        infoMap.put(app.model.PostEntity.class, j5_2.z);
        infoMap.put(app.model.PostSummary.class, d5_2.l);
        infoMap.put(app.model.RealmSummaryItem.class, c5_2.j);
        infoMap.put(app.model.ContactRecord.class, b5_2.h);
        infoMap.put(app.model.RealmProfileRecord.class, a5_2.l);
        infoMap.put(app.model.RealmCategory.class, y4_2.k);
        infoMap.put(app.model.RealmTagGroup.class, z4_2.h);
        infoMap.put(app.model.CardListEntity.class, x4_2.g);
        infoMap.put(app.model.ProfileEntity.class, w4_2.i);
        infoMap.put(app.model.TagEntity.class, v4_2.f);
        infoMap.put(app.model.Badge.class, u4_2.g);
        infoMap.put(app.model.Bookmark.class, t4_2.f);
        infoMap.put(app.model.Document.class, r4_2.i);
        infoMap.put(app.model.Contact.class, q4_2.k);
        infoMap.put(app.model.SessionSummary.class, p4_2.h);
        infoMap.put(app.model.Post.class, o4_2.h);
        infoMap.put(app.model.Reminder.class, n4_2.e);
        infoMap.put(app.model.Group2.class, m4_2.f);
        infoMap.put(app.model.Event.class, l4_2.k);
        infoMap.put(app.model.Notification2.class, j4_2.j);
        infoMap.put(app.model.PostSection.class, h4_2.h);
        infoMap.put(app.model.PostList.class, i4_2.f);
        infoMap.put(app.model.PostOwner.class, g4_2.f);
        infoMap.put(app.model.PostGroup.class, f4_2.g);
        infoMap.put(app.model.PostMetrics.class, e4_2.j);
        infoMap.put(app.model.PostLabel.class, d4_2.e);
        infoMap.put(app.model.CardUpdate.class, b4_2.i);
        infoMap.put(app.model.RealmTimestampedLabel.class, a4_2.e);
        // Classes that share a simple name remain distinct keys because Class identity includes
        // the package. app.model.CategoryEntity above maps to y5_2.f, and
        // cache.model.CategoryEntity here maps to z3_2.f.
        infoMap.put(cache.model.CategoryEntity.class, z3_2.f);
        infoMap.put(cache.model.GroupEntity.class, y3_2.f);
        infoMap.put(cache.model.UserPreferenceEntity.class, w3_2.g);
        infoMap.put(cache.model.ItemListEntity.class, v3_2.q);
        infoMap.put(cache.model.ScheduleEntity.class, x3_2.t);
        infoMap.put(cache.model.ProfileEntity.class, u3_2.p);
        infoMap.put(app.data.realm.CompanyRealm.class, t3_2.h);
        infoMap.put(app.data.realm.ValviLiaGroup.class, r3_2.h);
        infoMap.put(app.data.realm.CompanyValviLiaRealm.class, s3_2.k);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmStampItem.class, p3_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmStampGroup.class, q3_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmStampPackage.class, n3_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmStamp.class, o3_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.Attribute.class, m3_2.i);
        infoMap.put(net.dorviria.datasource.realm.entity.LabelSet.class, l3_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmFeedItem.class, k3_2.j);
        infoMap.put(net.dorviria.datasource.realm.entity.CountsEntity.class, j3_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.LabelEntity.class, i3_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.NotificationEntity.class, h3_2.j);
        infoMap.put(net.dorviria.datasource.realm.entity.KindEntity.class, f3_2.e);
        // This key is the same Class object that getClazzImpl returns for "RealmNewsItem", which
        // is how a lookup by name and a lookup of schema info meet on one class.
        infoMap.put(RealmNewsItem.class, d3_2.p);
        infoMap.put(net.dorviria.datasource.realm.entity.ReferenceListEntity.class, c3_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.GroupListEntity.class, b3_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.ItemListEntity.class, a3_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.SequenceEntity.class, z2_2.d);
        infoMap.put(net.dorviria.datasource.realm.entity.EducationEntity.class, x2_2.j);
        infoMap.put(net.dorviria.datasource.realm.entity.KeyValueEntity.class, w2_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.Memo.class, v2_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.SyncMarker.class, s2_2.e);
        infoMap.put(net.dorviria.datasource.realm.entity.CardRecord.class, t2_2.u);
        infoMap.put(net.dorviria.datasource.realm.entity.CompaniesHolder.class, q2_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.EntityMeta.class, p2_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.CareerEntry.class, n2_2.z);
        infoMap.put(net.dorviria.datasource.realm.entity.PersonProfile.class, l2_2.c0);
        infoMap.put(net.dorviria.datasource.realm.entity.Node.class, k2_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.EntryList.class, j2_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.Category.class, i2_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.Task2.class, g2_2.p);
        infoMap.put(net.dorviria.datasource.realm.entity.NikkeiArticleEntity.class, f2_2.i);
        infoMap.put(net.dorviria.datasource.realm.entity.WorkEntry.class, e2_2.l);
        infoMap.put(net.dorviria.datasource.realm.entity.ItemGroup.class, d2_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.JobEntity.class, c2_2.F);
        infoMap.put(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class, b2_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.TextEntity.class, a2_2.h);
        infoMap.put(net.dorviria.datasource.realm.entity.FileListEntity.class, y1_2.f);
        infoMap.put(net.dorviria.datasource.realm.entity.ContactEntity.class, z1_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.LinkEntity.class, x1_2.e);
        infoMap.put(net.dorviria.datasource.realm.entity.TagEntity.class, w1_2.g);
        infoMap.put(net.dorviria.datasource.realm.entity.MemberEntity.class, u1_2.i);
        infoMap.put(net.dorviria.datasource.realm.entity.ConversationEntity.class, s1_2.w);
        infoMap.put(net.dorviria.datasource.realm.entity.MessageEntity.class, q1_2.q);
        infoMap.put(app.realm.CachedEntityList.class, p1_2.f);
        // Putting an existing key again would replace its value rather than add an entry. A class
        // listed twice would therefore leave the map, and MODEL_CLASSES, with fewer keys than
        // there are put calls.
        infoMap.put(app.realm.CachedEntity.class, o1_2.g);
        // Each call allocates a fresh map that the caller is free to change. Doing so has no
        // effect on MODEL_CLASSES, which is backed by the separate map built during class
        // initialization.
        return infoMap;
    }

    /**
     * Returns the same set instance on every call. That set was computed once during class
     * initialization, so the schema map is not rebuilt here.
     */
    @Override
    public final Set<Class<? extends io.realm.RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
