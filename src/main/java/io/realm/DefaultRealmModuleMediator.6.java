/*
 * Maps the app's persisted model classes for the Realm library. One method answers whether a class
 * belongs to this module, and the other turns an exact model class into the name string kept for
 * it. k walks a short-circuit chain of isAssignableFrom checks, so a listed type or any subtype of
 * one is accepted. j compares with equals, so only the exact listed class matches, and any other
 * class ends in the exception built by RealmProxyMediator. Neither method reads fields or keeps
 * state, so calls can come in any order and the result depends only on the argument.
 */
package io.realm;

import evdeno.RealmEvdeNo;
import evdeno.RealmEvdeNoHolder;
import evdeno.RealmEvdeNoProfile;
import companyconnection.CompanyConnection;
import companyconnection.CompanyConnectionsHolder;
import event.RealmCareerTabReport;
import event.RealmEvent;
import event.RealmEventContextInfo;
import event.RealmEventParticipant;
import event.RealmEventsHolder;
import event.RealmReportsHolder;
import feed.RealmActor;
import feed.RealmCardUpdateDetail;
import feed.RealmCareerSummaryDetail;
import feed.RealmChangedPastCard;
import feed.RealmChangedPastCardsDetail;
import feed.RealmCompanyPageAnnouncementDetail;
import feed.RealmCompetitorNews;
import feed.RealmCompetitorNewsPostDetail;
import feed.RealmDeliveredReason;
import feed.RealmDisplayCardAddDetail;
import feed.RealmEducationalRecordUpdateDetail;
import feed.RealmEventLikePostDetail;
import feed.RealmEventSharePostDetail;
import feed.RealmExchangedFriend;
import feed.RealmFeedAnnouncementDetail;
import feed.RealmFeedNikkeiDetail;
import feed.RealmFirstActivationDetail;
import feed.RealmHiringRequirementActionLog;
import feed.RealmImagePostDetail;
import feed.RealmJoinedCompanyNewsArticle;
import feed.RealmJoinedCompanyNewsPostDetail;
import feed.RealmLinkedCompanyNews;
import feed.RealmLinkedCompanyNewsPostDetail;
import feed.RealmLinkedUsersDetail;
import feed.RealmNewsArticle;
import feed.RealmNikkeiCompany;
import feed.RealmPastCardAddDetail;
import feed.RealmPost;
import feed.RealmPostCommentItem;
import feed.RealmPostImage;
import feed.RealmPostLikeItem;
import feed.RealmPostMentionItem;
import feed.RealmPostShareDetail;
import feed.RealmRecommendedHiringRequirement;
import feed.RealmRecommendedHiringRequirementDetail;
import feed.RealmSharedLinkDetail;
import feed.RealmSkillTag;
import feed.RealmSkillTaggedUser;
import feed.RealmSubCardAddDetail;
import feed.RealmTargetNews;
import feed.RealmTargetRelatedCompany;
import feed.RealmTargetingHiringRequirementDetail;
import feed.RealmTrendNewsArticle;
import feed.RealmTrendNewsPostDetail;
import feed.RealmUpdatedProfilesDetail;
import feed.RealmUpdatedSkillPostDetail;
import hiring.RealmCareerTabHiringRequirement;
import hiring.RealmCareerTabHiringRequirementList;
import hiring.RealmRequirementCompany;
import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import ralrinex.RealmRalriNex;
import ralrinex.RealmRalriNexOption;
import ralrinex.RealmRalriNexQuestion;
import ralrinex.RealmRalriNexTemplate;
import ralrinex.RealmRalriNexTemplateOption;
import ralrinex.RealmRalriNexTemplateQuestion;

import net.dorviria.datasource.realm.entity.ChatMessage;
import net.dorviria.datasource.realm.entity.ChatRoom;
import net.dorviria.datasource.realm.entity.ChatRoomVisitor;
import net.dorviria.datasource.realm.entity.ChatRoomsHolder;
import net.dorviria.datasource.realm.entity.CompanyNetworkSearchResult;
import net.dorviria.datasource.realm.entity.CompanyPersonalContact;
import net.dorviria.datasource.realm.entity.CompanyPersonalContactHolder;
import net.dorviria.datasource.realm.entity.CompanyTag;
import net.dorviria.datasource.realm.entity.CompanyTimeline;
import net.dorviria.datasource.realm.entity.FenraBex;
import net.dorviria.datasource.realm.entity.HiringRequirementsHolder;
import net.dorviria.datasource.realm.entity.LinkedUser;
import net.dorviria.datasource.realm.entity.NikkeiCompanyArticle;
import net.dorviria.datasource.realm.entity.BrileTo;
import net.dorviria.datasource.realm.entity.PersonsHolder;
import net.dorviria.datasource.realm.entity.PostsHolder;
import net.dorviria.datasource.realm.entity.ProfileTimeline;
import net.dorviria.datasource.realm.entity.PublicPerson;
import net.dorviria.datasource.realm.entity.RealmCareer;
import net.dorviria.datasource.realm.entity.RealmChatRoomHiringReaction;
import net.dorviria.datasource.realm.entity.RealmCompaniesHolder;
import net.dorviria.datasource.realm.entity.RealmCompany;
import net.dorviria.datasource.realm.entity.RealmCompanyNetworkShareState;
import net.dorviria.datasource.realm.entity.RealmCompanyUpdateNotice;
import net.dorviria.datasource.realm.entity.RealmCountry;
import net.dorviria.datasource.realm.entity.RealmNordaTor;
import net.dorviria.datasource.realm.entity.RealmEightTeam;
import net.dorviria.datasource.realm.entity.RealmFollowingCompanyContainer;
import net.dorviria.datasource.realm.entity.RealmFollowingUserContainer;
import net.dorviria.datasource.realm.entity.RealmMutualAcquaintance;
import net.dorviria.datasource.realm.entity.RealmNewsItem;
import net.dorviria.datasource.realm.entity.RealmPremiumPromotion;
import net.dorviria.datasource.realm.entity.RealmServiceMessage;
import net.dorviria.datasource.realm.entity.RealmURLPreview;
import net.dorviria.datasource.realm.entity.RealmUnreadBadgeCounts;
import net.dorviria.datasource.realm.entity.RealmUpdatedNordaTor;
import net.dorviria.datasource.realm.entity.RealmUrlLink;
import net.dorviria.datasource.realm.entity.ScoutPerson;
import net.dorviria.datasource.realm.entity.Stamp;
import net.dorviria.datasource.realm.entity.StampPackage;
import net.dorviria.datasource.realm.entity.UpdatedProfile;
import net.dorviria.datasource.realm.entity.UpdatedProfileColumn;

/**
 * Annotated with Realm's RealmModule and extending RealmProxyMediator. The class has no modifier,
 * so only code in the io.realm package can name it. It declares no fields and no constructor of
 * its own, so every instance answers k and j the same way. Both methods are final, so a subclass
 * cannot change which types are accepted or what names come back.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Each clause asks whether a listed class can be assigned from modelClass, and the || chain
     * stops at the first true clause. k(RealmEvdeNoProfile.class) is therefore decided by one
     * check, while k(CompanyConnection.class) needs every earlier clause to fail first. The order
     * changes only how many checks run, never the result. For a class Sub extending ChatRoom,
     * ChatRoom.class.isAssignableFrom(Sub.class) is true, so k(Sub.class) returns true although
     * Sub is not listed. A null argument makes the first isAssignableFrom call throw
     * NullPointerException. A new model type needs its own clause here and its own branch in j,
     * because neither method reads the other's list.
     */
    @Override
    public final boolean k(Class<? extends RealmModel> modelClass) {
        // True for the model classes listed below, including their subclasses.
        return RealmEvdeNoProfile.class.isAssignableFrom(modelClass)
                || RealmEvdeNoHolder.class.isAssignableFrom(modelClass)
                || RealmEvdeNo.class.isAssignableFrom(modelClass)
                || RealmRalriNexTemplateQuestion.class.isAssignableFrom(modelClass)
                || RealmRalriNexTemplateOption.class.isAssignableFrom(modelClass)
                || RealmRalriNexTemplate.class.isAssignableFrom(modelClass)
                || RealmRalriNexQuestion.class.isAssignableFrom(modelClass)
                || RealmRalriNexOption.class.isAssignableFrom(modelClass)
                || RealmRalriNex.class.isAssignableFrom(modelClass)
                || RealmUpdatedSkillPostDetail.class.isAssignableFrom(modelClass)
                || RealmUpdatedProfilesDetail.class.isAssignableFrom(modelClass)
                || RealmTrendNewsPostDetail.class.isAssignableFrom(modelClass)
                || RealmTrendNewsArticle.class.isAssignableFrom(modelClass)
                || RealmTargetingHiringRequirementDetail.class.isAssignableFrom(modelClass)
                || RealmSubCardAddDetail.class.isAssignableFrom(modelClass)
                || RealmSkillTaggedUser.class.isAssignableFrom(modelClass)
                || RealmSkillTag.class.isAssignableFrom(modelClass)
                || RealmSharedLinkDetail.class.isAssignableFrom(modelClass)
                || RealmRecommendedHiringRequirementDetail.class.isAssignableFrom(modelClass)
                || RealmRecommendedHiringRequirement.class.isAssignableFrom(modelClass)
                || RealmPostShareDetail.class.isAssignableFrom(modelClass)
                || RealmPostMentionItem.class.isAssignableFrom(modelClass)
                || RealmPostLikeItem.class.isAssignableFrom(modelClass)
                || RealmPostImage.class.isAssignableFrom(modelClass)
                || RealmPostCommentItem.class.isAssignableFrom(modelClass)
                || RealmPost.class.isAssignableFrom(modelClass)
                || RealmPastCardAddDetail.class.isAssignableFrom(modelClass)
                || RealmNikkeiCompany.class.isAssignableFrom(modelClass)
                || RealmLinkedUsersDetail.class.isAssignableFrom(modelClass)
                || RealmLinkedCompanyNewsPostDetail.class.isAssignableFrom(modelClass)
                || RealmJoinedCompanyNewsPostDetail.class.isAssignableFrom(modelClass)
                || RealmImagePostDetail.class.isAssignableFrom(modelClass)
                || RealmHiringRequirementActionLog.class.isAssignableFrom(modelClass)
                || RealmFirstActivationDetail.class.isAssignableFrom(modelClass)
                || RealmFeedNikkeiDetail.class.isAssignableFrom(modelClass)
                || RealmFeedAnnouncementDetail.class.isAssignableFrom(modelClass)
                || RealmExchangedFriend.class.isAssignableFrom(modelClass)
                || RealmEventSharePostDetail.class.isAssignableFrom(modelClass)
                || RealmEventLikePostDetail.class.isAssignableFrom(modelClass)
                || RealmEducationalRecordUpdateDetail.class.isAssignableFrom(modelClass)
                || RealmDisplayCardAddDetail.class.isAssignableFrom(modelClass)
                || RealmDeliveredReason.class.isAssignableFrom(modelClass)
                || RealmCompetitorNewsPostDetail.class.isAssignableFrom(modelClass)
                || RealmCompanyPageAnnouncementDetail.class.isAssignableFrom(modelClass)
                || RealmChangedPastCardsDetail.class.isAssignableFrom(modelClass)
                || RealmChangedPastCard.class.isAssignableFrom(modelClass)
                || RealmCareerSummaryDetail.class.isAssignableFrom(modelClass)
                || RealmCardUpdateDetail.class.isAssignableFrom(modelClass)
                || RealmActor.class.isAssignableFrom(modelClass)
                || RealmReportsHolder.class.isAssignableFrom(modelClass)
                || RealmEventsHolder.class.isAssignableFrom(modelClass)
                || RealmEventParticipant.class.isAssignableFrom(modelClass)
                || RealmEventContextInfo.class.isAssignableFrom(modelClass)
                || RealmEvent.class.isAssignableFrom(modelClass)
                || RealmCareerTabReport.class.isAssignableFrom(modelClass)
                || RealmRequirementCompany.class.isAssignableFrom(modelClass)
                || RealmCareerTabHiringRequirementList.class.isAssignableFrom(modelClass)
                || RealmCareerTabHiringRequirement.class.isAssignableFrom(modelClass)
                || UpdatedProfileColumn.class.isAssignableFrom(modelClass)
                || UpdatedProfile.class.isAssignableFrom(modelClass)
                || StampPackage.class.isAssignableFrom(modelClass)
                || Stamp.class.isAssignableFrom(modelClass)
                || ScoutPerson.class.isAssignableFrom(modelClass)
                || RealmUrlLink.class.isAssignableFrom(modelClass)
                || RealmUpdatedNordaTor.class.isAssignableFrom(modelClass)
                || RealmURLPreview.class.isAssignableFrom(modelClass)
                || RealmServiceMessage.class.isAssignableFrom(modelClass)
                || RealmPremiumPromotion.class.isAssignableFrom(modelClass)
                || RealmNewsItem.class.isAssignableFrom(modelClass)
                || RealmMutualAcquaintance.class.isAssignableFrom(modelClass)
                || RealmEightTeam.class.isAssignableFrom(modelClass)
                || RealmNordaTor.class.isAssignableFrom(modelClass)
                || RealmCountry.class.isAssignableFrom(modelClass)
                || RealmCompanyUpdateNotice.class.isAssignableFrom(modelClass)
                || RealmCompanyNetworkShareState.class.isAssignableFrom(modelClass)
                || RealmCompany.class.isAssignableFrom(modelClass)
                || RealmCompaniesHolder.class.isAssignableFrom(modelClass)
                || RealmChatRoomHiringReaction.class.isAssignableFrom(modelClass)
                || RealmCareer.class.isAssignableFrom(modelClass)
                || PublicPerson.class.isAssignableFrom(modelClass)
                || ProfileTimeline.class.isAssignableFrom(modelClass)
                || PostsHolder.class.isAssignableFrom(modelClass)
                || PersonsHolder.class.isAssignableFrom(modelClass)
                || BrileTo.class.isAssignableFrom(modelClass)
                || NikkeiCompanyArticle.class.isAssignableFrom(modelClass)
                || LinkedUser.class.isAssignableFrom(modelClass)
                || HiringRequirementsHolder.class.isAssignableFrom(modelClass)
                || FenraBex.class.isAssignableFrom(modelClass)
                || CompanyTimeline.class.isAssignableFrom(modelClass)
                || CompanyTag.class.isAssignableFrom(modelClass)
                || CompanyPersonalContactHolder.class.isAssignableFrom(modelClass)
                || CompanyPersonalContact.class.isAssignableFrom(modelClass)
                || ChatRoomsHolder.class.isAssignableFrom(modelClass)
                || ChatRoomVisitor.class.isAssignableFrom(modelClass)
                || ChatRoom.class.isAssignableFrom(modelClass)
                || ChatMessage.class.isAssignableFrom(modelClass)
                || CompanyConnectionsHolder.class.isAssignableFrom(modelClass)
                || CompanyConnection.class.isAssignableFrom(modelClass);
    }

    /**
     * Each branch compares modelClass with one class literal using equals, which for Class objects
     * means the very same class. Only an exact listed class matches. For Sub extending ChatRoom,
     * k(Sub.class) is true, but j(Sub.class) fails every branch and reaches the throw, so callers
     * must pass the model class itself. Every result is a fixed string literal, so two calls with
     * the same class always return equal strings. A null modelClass throws NullPointerException at
     * the first equals call, before the final else is reached.
     */
    @Override
    public final String j(Class<? extends RealmModel> modelClass) {
        // Realm class name of each model class.
        if (modelClass.equals(RealmEvdeNoProfile.class)) {
            // The three evdeno package types come first. j(RealmEvdeNoProfile.class) matches on
            // the first comparison and returns at once. Each literal in this group is the class's
            // simple name.
            return "RealmEvdeNoProfile";
        } else if (modelClass.equals(RealmEvdeNoHolder.class)) {
            return "RealmEvdeNoHolder";
        } else if (modelClass.equals(RealmEvdeNo.class)) {
            return "RealmEvdeNo";
        } else if (modelClass.equals(RealmRalriNexTemplateQuestion.class)) {
            // Branches for the six ralrinex model types, each returning its simple class name. The
            // string comes from the literal, not from the class. Renaming one of these classes
            // without editing its literal leaves j's result as it was, and editing the literal
            // alone changes the result while the class stays the same.
            return "RealmRalriNexTemplateQuestion";
        } else if (modelClass.equals(RealmRalriNexTemplateOption.class)) {
            return "RealmRalriNexTemplateOption";
        } else if (modelClass.equals(RealmRalriNexTemplate.class)) {
            return "RealmRalriNexTemplate";
        } else if (modelClass.equals(RealmRalriNexQuestion.class)) {
            return "RealmRalriNexQuestion";
        } else if (modelClass.equals(RealmRalriNexOption.class)) {
            return "RealmRalriNexOption";
        } else if (modelClass.equals(RealmRalriNex.class)) {
            return "RealmRalriNex";
        } else if (modelClass.equals(RealmUpdatedSkillPostDetail.class)) {
            // From here through RealmActor the branches cover the feed package's model types. Most
            // of them return exactly their simple class name.
            return "RealmUpdatedSkillPostDetail";
        } else if (modelClass.equals(RealmUpdatedProfilesDetail.class)) {
            return "RealmUpdatedProfilesDetail";
        } else if (modelClass.equals(RealmTrendNewsPostDetail.class)) {
            return "RealmTrendNewsPostDetail";
        } else if (modelClass.equals(RealmTrendNewsArticle.class)) {
            return "RealmTrendNewsArticle";
        } else if (modelClass.equals(RealmTargetingHiringRequirementDetail.class)) {
            return "RealmTargetingHiringRequirementDetail";
        } else if (modelClass.equals(RealmSubCardAddDetail.class)) {
            return "RealmSubCardAddDetail";
        } else if (modelClass.equals(RealmSkillTaggedUser.class)) {
            return "RealmSkillTaggedUser";
        } else if (modelClass.equals(RealmSkillTag.class)) {
            return "RealmSkillTag";
        } else if (modelClass.equals(RealmSharedLinkDetail.class)) {
            return "RealmSharedLinkDetail";
        } else if (modelClass.equals(RealmTargetRelatedCompany.class)) {
            // Unlike most branches, this literal is not the simple class name:
            // RealmTargetRelatedCompany maps to a string with an extra word after the Realm
            // prefix. Code that needs this type's name must use what j returns; getSimpleName()
            // would give a different string.
            return "RealmWelrerioTargetRelatedCompany";
        } else if (modelClass.equals(RealmTargetNews.class)) {
            // Same pattern as the branch above. RealmTargetNews returns a name that differs from
            // its simple class name, so that name and the class's simple name cannot stand in for
            // each other.
            return "RealmWelrerioTargetNews";
        } else if (modelClass.equals(RealmRecommendedHiringRequirementDetail.class)) {
            return "RealmRecommendedHiringRequirementDetail";
        } else if (modelClass.equals(RealmRecommendedHiringRequirement.class)) {
            return "RealmRecommendedHiringRequirement";
        } else if (modelClass.equals(RealmPostShareDetail.class)) {
            return "RealmPostShareDetail";
        } else if (modelClass.equals(RealmPostMentionItem.class)) {
            return "RealmPostMentionItem";
        } else if (modelClass.equals(RealmPostLikeItem.class)) {
            return "RealmPostLikeItem";
        } else if (modelClass.equals(RealmPostImage.class)) {
            return "RealmPostImage";
        } else if (modelClass.equals(RealmPostCommentItem.class)) {
            return "RealmPostCommentItem";
        } else if (modelClass.equals(RealmPost.class)) {
            // RealmPost follows its comment, image, like, mention and share item types. Because
            // equals matches one class only, where a branch sits among its neighbours changes only
            // the number of comparisons before a match, not which string is returned.
            return "RealmPost";
        } else if (modelClass.equals(RealmPastCardAddDetail.class)) {
            return "RealmPastCardAddDetail";
        } else if (modelClass.equals(RealmNikkeiCompany.class)) {
            return "RealmNikkeiCompany";
        } else if (modelClass.equals(RealmNewsArticle.class)) {
            return "RealmNewsArticle";
        } else if (modelClass.equals(RealmLinkedUsersDetail.class)) {
            return "RealmLinkedUsersDetail";
        } else if (modelClass.equals(RealmLinkedCompanyNewsPostDetail.class)) {
            return "RealmLinkedCompanyNewsPostDetail";
        } else if (modelClass.equals(RealmLinkedCompanyNews.class)) {
            return "RealmLinkedCompanyNews";
        } else if (modelClass.equals(RealmJoinedCompanyNewsPostDetail.class)) {
            return "RealmJoinedCompanyNewsPostDetail";
        } else if (modelClass.equals(RealmJoinedCompanyNewsArticle.class)) {
            return "RealmJoinedCompanyNewsArticle";
        } else if (modelClass.equals(RealmImagePostDetail.class)) {
            return "RealmImagePostDetail";
        } else if (modelClass.equals(RealmHiringRequirementActionLog.class)) {
            return "RealmHiringRequirementActionLog";
        } else if (modelClass.equals(RealmFirstActivationDetail.class)) {
            return "RealmFirstActivationDetail";
        } else if (modelClass.equals(RealmFeedNikkeiDetail.class)) {
            return "RealmFeedNikkeiDetail";
        } else if (modelClass.equals(RealmFeedAnnouncementDetail.class)) {
            return "RealmFeedAnnouncementDetail";
        } else if (modelClass.equals(RealmExchangedFriend.class)) {
            return "RealmExchangedFriend";
        } else if (modelClass.equals(RealmEventSharePostDetail.class)) {
            return "RealmEventSharePostDetail";
        } else if (modelClass.equals(RealmEventLikePostDetail.class)) {
            return "RealmEventLikePostDetail";
        } else if (modelClass.equals(RealmEducationalRecordUpdateDetail.class)) {
            return "RealmEducationalRecordUpdateDetail";
        } else if (modelClass.equals(RealmDisplayCardAddDetail.class)) {
            return "RealmDisplayCardAddDetail";
        } else if (modelClass.equals(RealmDeliveredReason.class)) {
            return "RealmDeliveredReason";
        } else if (modelClass.equals(RealmCompetitorNewsPostDetail.class)) {
            return "RealmCompetitorNewsPostDetail";
        } else if (modelClass.equals(RealmCompetitorNews.class)) {
            return "RealmCompetitorNews";
        } else if (modelClass.equals(RealmCompanyPageAnnouncementDetail.class)) {
            return "RealmCompanyPageAnnouncementDetail";
        } else if (modelClass.equals(RealmChangedPastCardsDetail.class)) {
            return "RealmChangedPastCardsDetail";
        } else if (modelClass.equals(RealmChangedPastCard.class)) {
            return "RealmChangedPastCard";
        } else if (modelClass.equals(RealmCareerSummaryDetail.class)) {
            return "RealmCareerSummaryDetail";
        } else if (modelClass.equals(RealmCardUpdateDetail.class)) {
            return "RealmCardUpdateDetail";
        } else if (modelClass.equals(RealmActor.class)) {
            return "RealmActor";
        } else if (modelClass.equals(RealmReportsHolder.class)) {
            // The event package types start here and run through RealmCareerTabReport. Each
            // returns its simple class name.
            return "RealmReportsHolder";
        } else if (modelClass.equals(RealmEventsHolder.class)) {
            return "RealmEventsHolder";
        } else if (modelClass.equals(RealmEventParticipant.class)) {
            return "RealmEventParticipant";
        } else if (modelClass.equals(RealmEventContextInfo.class)) {
            return "RealmEventContextInfo";
        } else if (modelClass.equals(RealmEvent.class)) {
            return "RealmEvent";
        } else if (modelClass.equals(RealmCareerTabReport.class)) {
            return "RealmCareerTabReport";
        } else if (modelClass.equals(RealmRequirementCompany.class)) {
            // The three hiring package types come next. RealmCareerTabHiringRequirementList and
            // RealmCareerTabHiringRequirement are separate classes, each with its own exact-match
            // branch.
            return "RealmRequirementCompany";
        } else if (modelClass.equals(RealmCareerTabHiringRequirementList.class)) {
            return "RealmCareerTabHiringRequirementList";
        } else if (modelClass.equals(RealmCareerTabHiringRequirement.class)) {
            return "RealmCareerTabHiringRequirement";
        } else if (modelClass.equals(UpdatedProfileColumn.class)) {
            // The remaining branches up to ChatMessage cover the datasource entity package.
            // Several of these class names have no Realm prefix, yet every literal in this group
            // still equals the class's simple name.
            return "UpdatedProfileColumn";
        } else if (modelClass.equals(UpdatedProfile.class)) {
            return "UpdatedProfile";
        } else if (modelClass.equals(StampPackage.class)) {
            return "StampPackage";
        } else if (modelClass.equals(Stamp.class)) {
            return "Stamp";
        } else if (modelClass.equals(ScoutPerson.class)) {
            return "ScoutPerson";
        } else if (modelClass.equals(RealmUrlLink.class)) {
            return "RealmUrlLink";
        } else if (modelClass.equals(RealmUpdatedNordaTor.class)) {
            return "RealmUpdatedNordaTor";
        } else if (modelClass.equals(RealmUnreadBadgeCounts.class)) {
            return "RealmUnreadBadgeCounts";
        } else if (modelClass.equals(RealmURLPreview.class)) {
            // RealmURLPreview and RealmUrlLink are different classes whose names differ in letter
            // case. Class equality and string literals are both case-sensitive, so each keeps its
            // own branch and its own result.
            return "RealmURLPreview";
        } else if (modelClass.equals(RealmServiceMessage.class)) {
            return "RealmServiceMessage";
        } else if (modelClass.equals(RealmPremiumPromotion.class)) {
            return "RealmPremiumPromotion";
        } else if (modelClass.equals(RealmNewsItem.class)) {
            return "RealmNewsItem";
        } else if (modelClass.equals(RealmMutualAcquaintance.class)) {
            return "RealmMutualAcquaintance";
        } else if (modelClass.equals(RealmFollowingUserContainer.class)) {
            return "RealmFollowingUserContainer";
        } else if (modelClass.equals(RealmFollowingCompanyContainer.class)) {
            return "RealmFollowingCompanyContainer";
        } else if (modelClass.equals(RealmEightTeam.class)) {
            return "RealmEightTeam";
        } else if (modelClass.equals(RealmNordaTor.class)) {
            return "RealmNordaTor";
        } else if (modelClass.equals(RealmCountry.class)) {
            return "RealmCountry";
        } else if (modelClass.equals(RealmCompanyUpdateNotice.class)) {
            return "RealmCompanyUpdateNotice";
        } else if (modelClass.equals(RealmCompanyNetworkShareState.class)) {
            return "RealmCompanyNetworkShareState";
        } else if (modelClass.equals(RealmCompany.class)) {
            return "RealmCompany";
        } else if (modelClass.equals(RealmCompaniesHolder.class)) {
            return "RealmCompaniesHolder";
        } else if (modelClass.equals(RealmChatRoomHiringReaction.class)) {
            return "RealmChatRoomHiringReaction";
        } else if (modelClass.equals(RealmCareer.class)) {
            // RealmCareer matches only itself. Classes whose names share its prefix, such as
            // RealmCareerSummaryDetail or RealmCareerTabReport, are compared as whole classes by
            // equals and have their own earlier branches.
            return "RealmCareer";
        } else if (modelClass.equals(PublicPerson.class)) {
            return "PublicPerson";
        } else if (modelClass.equals(ProfileTimeline.class)) {
            return "ProfileTimeline";
        } else if (modelClass.equals(PostsHolder.class)) {
            return "PostsHolder";
        } else if (modelClass.equals(PersonsHolder.class)) {
            return "PersonsHolder";
        } else if (modelClass.equals(BrileTo.class)) {
            return "BrileTo";
        } else if (modelClass.equals(NikkeiCompanyArticle.class)) {
            return "NikkeiCompanyArticle";
        } else if (modelClass.equals(LinkedUser.class)) {
            return "LinkedUser";
        } else if (modelClass.equals(HiringRequirementsHolder.class)) {
            return "HiringRequirementsHolder";
        } else if (modelClass.equals(FenraBex.class)) {
            return "FenraBex";
        } else if (modelClass.equals(CompanyTimeline.class)) {
            return "CompanyTimeline";
        } else if (modelClass.equals(CompanyTag.class)) {
            return "CompanyTag";
        } else if (modelClass.equals(CompanyPersonalContactHolder.class)) {
            return "CompanyPersonalContactHolder";
        } else if (modelClass.equals(CompanyPersonalContact.class)) {
            return "CompanyPersonalContact";
        } else if (modelClass.equals(CompanyNetworkSearchResult.class)) {
            return "CompanyNetworkSearchResult";
        } else if (modelClass.equals(ChatRoomsHolder.class)) {
            return "ChatRoomsHolder";
        } else if (modelClass.equals(ChatRoomVisitor.class)) {
            return "ChatRoomVisitor";
        } else if (modelClass.equals(ChatRoom.class)) {
            return "ChatRoom";
        } else if (modelClass.equals(ChatMessage.class)) {
            return "ChatMessage";
        } else if (modelClass.equals(CompanyConnectionsHolder.class)) {
            // The last two branches cover the companyconnection package.
            // j(CompanyConnection.class) must fail every earlier equals before it matches, so
            // classes near the end cost the most comparisons.
            return "CompanyConnectionsHolder";
        } else if (modelClass.equals(CompanyConnection.class)) {
            return "CompanyConnection";
        } else {
            // Reached for any class without an exact branch, including subclasses of listed types.
            // The exception object comes from RealmProxyMediator's factory and is thrown here
            // instead of being returned. Since every branch above returns a non-null literal, j
            // never returns null: it either returns a name or throws.
            throw RealmProxyMediator.getMissingProxyClassException(modelClass);
        }
    }
}
