/*
 * Checks which model class stands behind a managed Realm object and then throws, on every path,
 * without updating anything. updateEmbeddedObject takes the object's runtime class and moves up
 * one level to its superclass. It compares that class against a fixed chain of model classes, in
 * order. On the first exact match it throws whatever h returns for that branch's class-name
 * literal. A class with no match throws the exception RealmProxyMediator supplies for a missing
 * proxy class. transformerApplied returns a constant and shares no state with the update path, and
 * with no fields the two methods can be called in any order.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Set;

/**
 * Annotated as a Realm module and extending RealmProxyMediator, so it can be used wherever a
 * RealmProxyMediator is expected. It has no access modifier, so only code in the io.realm package
 * can name it directly. Both overrides are final, so a subclass can't replace either behavior.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns true unconditionally. The result depends on no argument and no field, so repeated
     * calls always agree. Because the method is final, that answer holds for any subclass too.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * Never returns normally: every branch below, the final else included, ends in a throw
     * statement, so each call ends in an exception. A null object fails with NullPointerException
     * at getClass before any comparison runs. The match uses Class.equals, which is identity for
     * classes, so it is exact. A proxy generated for a subclass of a listed model yields that
     * subclass from getSuperclass. It then falls through to the else unless the subclass is itself
     * listed.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel parentObject, RealmModel object, HashMap cache, Set flags) {
        // The managed object is a generated proxy, so its superclass is the model class.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) object.getClass().getSuperclass();

        // Tests run top to bottom and the first equal class wins. For a ContactDetails proxy only
        // this one comparison runs. A class near the end of the chain, such as CachedEntity, is
        // first compared against every class listed before it, so the cost grows with a class's
        // position in the chain.
        if (clazz.equals(app.contacts.ContactDetails.class)) {
            // The literal handed to h names a class in a package other than the one tested here.
            // Nothing in the literal is derived from clazz, so renaming or moving the tested model
            // class leaves this text unchanged. The two must be edited separately if they are
            // meant to stay paired.
            throw h("net.dorviria.datasource.realm.entity.teamcollectedcard.RealmEvdeNoProfile");
        } else if (clazz.equals(app.contacts.CardSet.class)) {
            throw h("net.dorviria.datasource.realm.entity.teamcollectedcard.RealmEvdeNoHolder");
        } else if (clazz.equals(app.contacts.ContactLog.class)) {
            throw h("net.dorviria.datasource.realm.entity.teamcollectedcard.RealmEvdeNo");
        } else if (clazz.equals(ralrinex.Group2.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNexTemplateQuestion");
        } else if (clazz.equals(zalnemex.Choice.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNexTemplateOption");
        } else if (clazz.equals(ralrinex.Section.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNexTemplate");
        } else if (clazz.equals(zalnemex.Question.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNexQuestion");
        } else if (clazz.equals(zalnemex.Option.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNexOption");
        } else if (clazz.equals(zalnemex.Template.class)) {
            throw h("net.dorviria.datasource.realm.entity.ralrinex.RealmRalriNex");
        } else if (clazz.equals(post.CategoryEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmUpdatedSkillPostDetail");
        } else if (clazz.equals(app.model.PersonGroupEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmUpdatedProfilesDetail");
        } else if (clazz.equals(app.model.Album.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmTrendNewsPostDetail");
        } else if (clazz.equals(app.model.Comment.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmTrendNewsArticle");
        } else if (clazz.equals(app.model.Venue.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmTargetingFenraBexDetail");
        } else if (clazz.equals(app.model.Article.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmSubCardAddDetail");
        } else if (clazz.equals(app.model.Session.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmSkillTaggedUser");
        } else if (clazz.equals(app.model.Slot.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmSkillTag");
        } else if (clazz.equals(app.model.Profile2.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmSharedLinkDetail");
        } else if (clazz.equals(app.model.CategoryItem.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmWelrerioTargetRelatedCompany");
        } else if (clazz.equals(post.Category.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmWelrerioTargetNews");
        } else if (clazz.equals(post.Section.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmRecommendedFenraBexDetail");
        } else if (clazz.equals(app.model.PostMeta.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmRecommendedFenraBex");
        } else if (clazz.equals(app.model.PostReference.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPostShareDetail");
        } else if (clazz.equals(app.model.PostTarget.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPostMentionItem");
        } else if (clazz.equals(app.model.PostRef.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPostLikeItem");
        } else if (clazz.equals(app.model.ImagePost.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPostImage");
        } else if (clazz.equals(app.model.PostCard.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPostCommentItem");
        } else if (clazz.equals(app.model.PostEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPost");
        } else if (clazz.equals(app.model.PostSummary.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmPastCardAddDetail");
        } else if (clazz.equals(app.model.RealmSummaryItem.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmNikkeiCompany");
        } else if (clazz.equals(app.model.ContactRecord.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmNewsArticle");
        } else if (clazz.equals(app.model.RealmProfileRecord.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmLinkedUsersDetail");
        } else if (clazz.equals(app.model.RealmCategory.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmLinkedCompanyNewsPostDetail");
        } else if (clazz.equals(app.model.RealmTagGroup.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmLinkedCompanyNews");
        } else if (clazz.equals(app.model.CardListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmJoinedCompanyNewsPostDetail");
        } else if (clazz.equals(post.ProfileEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmJoinedCompanyNewsArticle");
        } else if (clazz.equals(post.TagEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmImagePostDetail");
        } else if (clazz.equals(app.model.Badge.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmFenraBexActionLog");
        } else if (clazz.equals(app.model.Bookmark.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmFirstActivationDetail");
        } else if (clazz.equals(app.model.Document.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmFeedNikkeiDetail");
        } else if (clazz.equals(app.model.Contact.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmFeedAnnouncementDetail");
        } else if (clazz.equals(app.model.SessionSummary.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmExchangedFriend");
        } else if (clazz.equals(app.model.Post.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmEventSharePostDetail");
        } else if (clazz.equals(app.model.Reminder.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmEventLikePostDetail");
        } else if (clazz.equals(post.Group2.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmNordaTorUpdateDetail");
        } else if (clazz.equals(app.model.Event.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmDisplayCardAddDetail");
        } else if (clazz.equals(app.model.Notification2.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmDeliveredReason");
        } else if (clazz.equals(app.model.PostSection.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmCompetitorNewsPostDetail");
        } else if (clazz.equals(app.model.PostList.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmCompetitorNews");
        } else if (clazz.equals(app.model.PostOwner.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmCompanyPageAnnouncementDetail");
        } else if (clazz.equals(app.model.PostGroup.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmChangedPastCardsDetail");
        } else if (clazz.equals(app.model.PostMetrics.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmChangedPastCard");
        } else if (clazz.equals(app.model.PostLabel.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmCareerSummaryDetail");
        } else if (clazz.equals(app.model.CardUpdate.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmCardUpdateDetail");
        } else if (clazz.equals(app.model.RealmTimestampedLabel.class)) {
            throw h("net.dorviria.datasource.realm.entity.post.RealmActor");
        } else if (clazz.equals(onair.CategoryEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmReportsHolder");
        } else if (clazz.equals(cache.model.GroupEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmEventsHolder");
        } else if (clazz.equals(cache.model.UserPreferenceEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmEventParticipant");
        } else if (clazz.equals(onair.ItemListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmEventContextInfo");
        } else if (clazz.equals(cache.model.ScheduleEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmEvent");
        } else if (clazz.equals(onair.CompanyValviLiaEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.onair.RealmDravaTor");
        } else if (clazz.equals(app.data.realm.CompanyRealm.class)) {
            throw h("net.dorviria.datasource.realm.entity.welriNor.RealmRequirementCompany");
        } else if (clazz.equals(app.data.realm.ValviLiaGroup.class)) {
            throw h("net.dorviria.datasource.realm.entity.welriNor.RealmWelriNorFenraBexList");
        } else if (clazz.equals(app.data.realm.CompanyValviLiaRealm.class)) {
            throw h("net.dorviria.datasource.realm.entity.welriNor.RealmWelriNorFenraBex");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampItem.class)) {
            throw h("net.dorviria.datasource.realm.entity.UpdatedProfileColumn");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampGroup.class)) {
            throw h("net.dorviria.datasource.realm.entity.UpdatedProfile");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampPackage.class)) {
            throw h("net.dorviria.datasource.realm.entity.StampPackage");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStamp.class)) {
            throw h("net.dorviria.datasource.realm.entity.Stamp");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Attribute.class)) {
            throw h("net.dorviria.datasource.realm.entity.ScoutPerson");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelSet.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmUrlLink");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmFeedItem.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmUpdatedNordaTor");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CountsEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmUnreadBadgeCounts");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmURLPreview");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.NotificationEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmServiceMessage");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KindEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmPremiumPromotion");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmNewsItem.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmNewsItem");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ReferenceListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmMutualAcquaintance");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.GroupListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmFollowingUserContainer");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmFollowingCompanyContainer");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SequenceEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmEightTeam");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EducationEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmNordaTor");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KeyValueEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCountry");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Memo.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCompanyUpdateNotice");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SyncMarker.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCompanyNetworkShareState");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CardRecord.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCompany");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CompaniesHolder.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCompaniesHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntityMeta.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmChatRoomHiringReaction");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CareerEntry.class)) {
            throw h("net.dorviria.datasource.realm.entity.RealmCareer");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.PersonProfile.class)) {
            throw h("net.dorviria.datasource.realm.entity.PublicPerson");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Node.class)) {
            throw h("net.dorviria.datasource.realm.entity.ProfileTimeline");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntryList.class)) {
            throw h("net.dorviria.datasource.realm.entity.PostsHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Category.class)) {
            throw h("net.dorviria.datasource.realm.entity.PersonsHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Task2.class)) {
            throw h("net.dorviria.datasource.realm.entity.BrileTo");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmCareer.class)) {
            throw h("net.dorviria.datasource.realm.entity.NikkeiCompanyArticle");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.WorkEntry.class)) {
            throw h("net.dorviria.datasource.realm.entity.LinkedUser");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemGroup.class)) {
            throw h("net.dorviria.datasource.realm.entity.HiringRequirementsHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.JobEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.FenraBex");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class)) {
            throw h("net.dorviria.datasource.realm.entity.CompanyTimeline");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TextEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.CompanyTag");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.FileListEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.CompanyPersonalContactHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ContactEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.CompanyPersonalContact");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LinkEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.CompanyNetworkSearchResult");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TagEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.ChatRoomsHolder");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MemberEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.ChatRoomVisitor");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ConversationEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.ChatRoom");
        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MessageEntity.class)) {
            throw h("net.dorviria.datasource.realm.entity.ChatMessage");
        } else if (clazz.equals(app.realm.CachedEntityList.class)) {
            throw h("net.dorviria.datasource.realm.CompanyConnectionsHolder");
        } else if (clazz.equals(app.realm.CachedEntity.class)) {
            throw h("net.dorviria.datasource.realm.CompanyConnection");
        } else {
            // Reached when clazz equals none of the listed classes. For example, if object is a
            // plain instance of a model class rather than a generated proxy, getSuperclass returns
            // that model's own parent, which is not listed. The method passes clazz to
            // getMissingProxyClassException from RealmProxyMediator and throws the result. Adding
            // a model class to the module without a branch above sends its proxies here.
            throw getMissingProxyClassException(clazz);
        }
    }

}
