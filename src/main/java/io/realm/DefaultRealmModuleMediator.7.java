/*
 * Maps each model class in this module to its persistence behaviour through two lookups that test
 * the requested Class against a fixed list, one branch per class, in the same class order in both
 * methods. isEmbedded answers false for every listed class, and newInstance builds the proxy
 * object paired with that class. A class outside the list makes both methods throw the exception
 * returned by RealmProxyMediator.getMissingProxyClassException. newInstance keeps a fixed call
 * order on the context obtained from BaseRealm.objectContext: it stores the realm, row, column
 * info, default flag and excluded fields first, then constructs the proxy, then clears the context
 * in a finally block on every exit path.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * Marks this mediator as a Realm module; as a RealmProxyMediator subclass it overrides per-class
 * hooks, and both overrides below answer them by comparing the requested class against this
 * module's model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // None of the model classes of this module is embedded.
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Class.equals compares by identity, so only the exact class matches a branch: a subclass,
        // or a class with the same simple name from another package, does not. The first match
        // returns. A null argument throws NullPointerException on this first test, because equals
        // is called on the argument itself.
        if (clazz.equals(app.contacts.ContactDetails.class)) {
            // Every branch answers false, so for a listed class the result never varies; the only
            // other outcome is the exception at the end for an unlisted class.
            return false;

        } else if (clazz.equals(app.contacts.CardSet.class)) {
            return false;

        } else if (clazz.equals(app.contacts.ContactLog.class)) {
            return false;

        } else if (clazz.equals(ralrinex.Group2.class)) {
            return false;

        } else if (clazz.equals(zalnemex.Choice.class)) {
            return false;

        } else if (clazz.equals(ralrinex.Section.class)) {
            return false;

        } else if (clazz.equals(zalnemex.Question.class)) {
            return false;

        } else if (clazz.equals(zalnemex.Option.class)) {
            return false;

        } else if (clazz.equals(zalnemex.Template.class)) {
            return false;

        } else if (clazz.equals(model.CategoryEntity.class)) {
            return false;

        } else if (clazz.equals(app.model.PersonGroupEntity.class)) {
            return false;

        } else if (clazz.equals(app.model.Album.class)) {
            return false;

        } else if (clazz.equals(app.model.Comment.class)) {
            return false;

        } else if (clazz.equals(app.model.Venue.class)) {
            return false;

        } else if (clazz.equals(app.model.Article.class)) {
            return false;

        } else if (clazz.equals(app.model.Session.class)) {
            return false;

        } else if (clazz.equals(app.model.Slot.class)) {
            return false;

        } else if (clazz.equals(app.model.Profile2.class)) {
            return false;

        } else if (clazz.equals(app.model.CategoryItem.class)) {
            return false;

        } else if (clazz.equals(model.Category.class)) {
            return false;

        } else if (clazz.equals(model.Section.class)) {
            return false;

        } else if (clazz.equals(app.model.PostMeta.class)) {
            return false;

        } else if (clazz.equals(app.model.PostReference.class)) {
            return false;

        } else if (clazz.equals(app.model.PostTarget.class)) {
            return false;

        } else if (clazz.equals(app.model.PostRef.class)) {
            return false;

        } else if (clazz.equals(app.model.ImagePost.class)) {
            return false;

        } else if (clazz.equals(app.model.PostCard.class)) {
            return false;

        } else if (clazz.equals(app.model.PostEntity.class)) {
            return false;

        } else if (clazz.equals(app.model.PostSummary.class)) {
            return false;

        } else if (clazz.equals(app.model.RealmSummaryItem.class)) {
            return false;

        } else if (clazz.equals(app.model.ContactRecord.class)) {
            return false;

        } else if (clazz.equals(app.model.RealmProfileRecord.class)) {
            return false;

        } else if (clazz.equals(app.model.RealmCategory.class)) {
            return false;

        } else if (clazz.equals(app.model.RealmTagGroup.class)) {
            return false;

        } else if (clazz.equals(app.model.CardListEntity.class)) {
            return false;

        } else if (clazz.equals(model.ProfileEntity.class)) {
            return false;

        } else if (clazz.equals(model.TagEntity.class)) {
            return false;

        } else if (clazz.equals(app.model.Badge.class)) {
            return false;

        } else if (clazz.equals(app.model.Bookmark.class)) {
            return false;

        } else if (clazz.equals(app.model.Document.class)) {
            return false;

        } else if (clazz.equals(app.model.Contact.class)) {
            return false;

        } else if (clazz.equals(app.model.SessionSummary.class)) {
            return false;

        } else if (clazz.equals(app.model.Post.class)) {
            return false;

        } else if (clazz.equals(app.model.Reminder.class)) {
            return false;

        } else if (clazz.equals(model.Group2.class)) {
            return false;

        } else if (clazz.equals(app.model.Event.class)) {
            return false;

        } else if (clazz.equals(app.model.Notification2.class)) {
            return false;

        } else if (clazz.equals(app.model.PostSection.class)) {
            return false;

        } else if (clazz.equals(app.model.PostList.class)) {
            return false;

        } else if (clazz.equals(app.model.PostOwner.class)) {
            return false;

        } else if (clazz.equals(app.model.PostGroup.class)) {
            return false;

        } else if (clazz.equals(app.model.PostMetrics.class)) {
            return false;

        } else if (clazz.equals(app.model.PostLabel.class)) {
            return false;

        } else if (clazz.equals(app.model.CardUpdate.class)) {
            return false;

        } else if (clazz.equals(app.model.RealmTimestampedLabel.class)) {
            return false;

        } else if (clazz.equals(cache.CategoryEntity.class)) {
            return false;

        } else if (clazz.equals(cache.model.GroupEntity.class)) {
            return false;

        } else if (clazz.equals(cache.model.UserPreferenceEntity.class)) {
            return false;

        } else if (clazz.equals(cache.ItemListEntity.class)) {
            return false;

        } else if (clazz.equals(cache.model.ScheduleEntity.class)) {
            return false;

        } else if (clazz.equals(cache.ProfileEntity.class)) {
            return false;

        } else if (clazz.equals(app.data.realm.CompanyRealm.class)) {
            return false;

        } else if (clazz.equals(app.data.realm.ValviLiaGroup.class)) {
            return false;

        } else if (clazz.equals(app.data.realm.CompanyValviLiaRealm.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampItem.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampGroup.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampPackage.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStamp.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Attribute.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelSet.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmFeedItem.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CountsEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.NotificationEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KindEntity.class)) {
            return false;

        } else if (clazz.equals(RealmNewsItem.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ReferenceListEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.GroupListEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemListEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SequenceEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EducationEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.KeyValueEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Memo.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.SyncMarker.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CardRecord.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CompaniesHolder.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntityMeta.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.CareerEntry.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.PersonProfile.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Node.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntryList.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Category.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.Task2.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmCareer.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.WorkEntry.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemGroup.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.JobEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TextEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.FileListEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ContactEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.LinkEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.TagEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MemberEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.ConversationEntity.class)) {
            return false;

        } else if (clazz.equals(net.dorviria.datasource.realm.entity.MessageEntity.class)) {
            return false;

        } else if (clazz.equals(connection.CompanyConnectionsHolder.class)) {
            return false;

        } else if (clazz.equals(app.realm.CachedEntity.class)) {
            // A model class added to this module needs a branch in this chain and a matching
            // branch in newInstance; without one here, this method throws for that class even when
            // newInstance can build it.
            return false;

        } else {
            // Reached only for a class that matches no branch, including one from another module.
            // The helper returns the exception and this line throws it, so unknown classes never
            // get a default answer.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy object for a model class while the realm object context holds the arguments
     * for the row being wrapped. The parameters use raw Class and List, so there is no
     * compile-time link between clazz and the result; the runtime cast in each branch provides it.
     * acceptDefaultValue and excludeFields are not read here, only handed to the context.
     */
    @Override
    public final RealmModel newInstance(Class clazz, BaseRealm baseRealm, Row managedRow, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The context is obtained from BaseRealm.objectContext rather than created for this call,
        // so whatever set stores must be removed again; the finally block does that on every exit
        // path, normal or exceptional.
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // Stored before the null check and before any proxy is constructed, so each proxy
            // constructor below runs while the context still holds this realm, row, column info,
            // default flag and excluded fields.
            realmContext.set(baseRealm, managedRow, columnInfo, acceptDefaultValue, excludeFields);
            // The null check comes after the context was filled; its throw still passes through
            // finally, so the context is cleared and does not keep these values.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            // The branches follow the same class order as isEmbedded. Each constructs a new proxy
            // and passes it through clazz.cast, which checks at runtime that the proxy is an
            // instance of clazz and otherwise throws ClassCastException; finally still runs in
            // that case. The outer (RealmModel) cast is needed because cast on a raw Class returns
            // Object.
            if (clazz.equals(app.contacts.ContactDetails.class)) {
                // Example: a request for app.contacts.ContactDetails.class lands here. The new
                // proxy is built and the return value is computed while the context is set; only
                // then does finally clear it.
                return (RealmModel) clazz.cast(new RealmEvdeNoProfileProxy());

            } else if (clazz.equals(app.contacts.CardSet.class)) {
                return (RealmModel) clazz.cast(new RealmEvdeNoHolderProxy());

            } else if (clazz.equals(app.contacts.ContactLog.class)) {
                return (RealmModel) clazz.cast(new RealmContactLogProxy());

            } else if (clazz.equals(ralrinex.Group2.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexGroupProxy());

            } else if (clazz.equals(zalnemex.Choice.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexTemplateOptionProxy());

            } else if (clazz.equals(ralrinex.Section.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexSectionProxy());

            } else if (clazz.equals(zalnemex.Question.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexQuestionProxy());

            } else if (clazz.equals(zalnemex.Option.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexOptionProxy());

            } else if (clazz.equals(zalnemex.Template.class)) {
                return (RealmModel) clazz.cast(new RealmRalriNexProxy());

            } else if (clazz.equals(model.CategoryEntity.class)) {
                return (RealmModel) clazz.cast(new RealmCategoryEntityProxy());

            } else if (clazz.equals(app.model.PersonGroupEntity.class)) {
                return (RealmModel) clazz.cast(new UpdatedProfilesDetailRealmProxy());

            } else if (clazz.equals(app.model.Album.class)) {
                return (RealmModel) clazz.cast(new TrendNewsPostDetailRealmProxy());

            } else if (clazz.equals(app.model.Comment.class)) {
                return (RealmModel) clazz.cast(new RealmTrendNewsArticleProxy());

            } else if (clazz.equals(app.model.Venue.class)) {
                return (RealmModel) clazz.cast(new RealmTargetingFenraBexDetailProxy());

            } else if (clazz.equals(app.model.Article.class)) {
                return (RealmModel) clazz.cast(new SubCardAddDetailRealmProxy());

            } else if (clazz.equals(app.model.Session.class)) {
                return (RealmModel) clazz.cast(new SkillTaggedUserProxy());

            } else if (clazz.equals(app.model.Slot.class)) {
                return (RealmModel) clazz.cast(new SkillTagRealmProxy());

            } else if (clazz.equals(app.model.Profile2.class)) {
                return (RealmModel) clazz.cast(new RealmSharedLinkDetailRealmProxy());

            } else if (clazz.equals(app.model.CategoryItem.class)) {
                return (RealmModel) clazz.cast(new RelatedCompanyProxy());

            } else if (clazz.equals(model.Category.class)) {
                return (RealmModel) clazz.cast(new TargetNewsRealmProxy());

            } else if (clazz.equals(model.Section.class)) {
                return (RealmModel) clazz.cast(new RealmRecommendedFenraBexDetailProxy());

            } else if (clazz.equals(app.model.PostMeta.class)) {
                return (RealmModel) clazz.cast(new RealmRecommendedFenraBexProxy());

            } else if (clazz.equals(app.model.PostReference.class)) {
                return (RealmModel) clazz.cast(new RealmPostShareDetailProxy());

            } else if (clazz.equals(app.model.PostTarget.class)) {
                return (RealmModel) clazz.cast(new PostTargetRealmProxy());

            } else if (clazz.equals(app.model.PostRef.class)) {
                return (RealmModel) clazz.cast(new PostLikeItemProxy());

            } else if (clazz.equals(app.model.ImagePost.class)) {
                return (RealmModel) clazz.cast(new RealmPostImageProxy());

            } else if (clazz.equals(app.model.PostCard.class)) {
                return (RealmModel) clazz.cast(new RealmPostCommentItemProxy());

            } else if (clazz.equals(app.model.PostEntity.class)) {
                return (RealmModel) clazz.cast(new RealmPostRealmProxy());

            } else if (clazz.equals(app.model.PostSummary.class)) {
                return (RealmModel) clazz.cast(new PastCardAddDetailProxy());

            } else if (clazz.equals(app.model.RealmSummaryItem.class)) {
                return (RealmModel) clazz.cast(new RealmNewsCompanyProxy());

            } else if (clazz.equals(app.model.ContactRecord.class)) {
                return (RealmModel) clazz.cast(new NewsArticleRealmProxy());

            } else if (clazz.equals(app.model.RealmProfileRecord.class)) {
                return (RealmModel) clazz.cast(new RealmLinkedUsersDetailRealmProxy());

            } else if (clazz.equals(app.model.RealmCategory.class)) {
                return (RealmModel) clazz.cast(new RealmLinkedCompanyNews());

            } else if (clazz.equals(app.model.RealmTagGroup.class)) {
                return (RealmModel) clazz.cast(new RealmLinkedCompanyNewsPostDetailProxy());

            } else if (clazz.equals(app.model.CardListEntity.class)) {
                return (RealmModel) clazz.cast(new JoinedCompanyNewsPostDetailRealmProxy());

            } else if (clazz.equals(model.ProfileEntity.class)) {
                // model.ProfileEntity is paired with this proxy, while cache.ProfileEntity further
                // down is paired with a different one.
                return (RealmModel) clazz.cast(new ProfileEntityRealmProxy());

            } else if (clazz.equals(model.TagEntity.class)) {
                // model.TagEntity is distinct from the entity package's TagEntity handled near the
                // end.
                return (RealmModel) clazz.cast(new RealmJoinedCompanyNewsArticleProxy());

            } else if (clazz.equals(app.model.Badge.class)) {
                return (RealmModel) clazz.cast(new RealmFenraBexActionLogProxy());

            } else if (clazz.equals(app.model.Bookmark.class)) {
                return (RealmModel) clazz.cast(new RealmExchangedFriendRealmProxy());

            } else if (clazz.equals(app.model.Document.class)) {
                return (RealmModel) clazz.cast(new NewsDetailRealmProxy());

            } else if (clazz.equals(app.model.Contact.class)) {
                return (RealmModel) clazz.cast(new RealmContactProxy());

            } else if (clazz.equals(app.model.SessionSummary.class)) {
                return (RealmModel) clazz.cast(new FirstActivationDetailRealmProxy());

            } else if (clazz.equals(app.model.Post.class)) {
                return (RealmModel) clazz.cast(new EventSharePostDetailRealmProxy());

            } else if (clazz.equals(app.model.Reminder.class)) {
                return (RealmModel) clazz.cast(new RealmEventLikePostDetailRealmProxy());

            } else if (clazz.equals(model.Group2.class)) {
                return (RealmModel) clazz.cast(new RealmNordaTorUpdateDetailProxy());

            } else if (clazz.equals(app.model.Event.class)) {
                return (RealmModel) clazz.cast(new DisplayCardAddDetailRealmProxy());

            } else if (clazz.equals(app.model.Notification2.class)) {
                return (RealmModel) clazz.cast(new RealmDeliveredReasonRealmProxy());

            } else if (clazz.equals(app.model.PostSection.class)) {
                return (RealmModel) clazz.cast(new RealmCompetitorNewsProxy());

            } else if (clazz.equals(app.model.PostList.class)) {
                return (RealmModel) clazz.cast(new PostListRealmProxy());

            } else if (clazz.equals(app.model.PostOwner.class)) {
                return (RealmModel) clazz.cast(new PostOwnerRealmProxy());

            } else if (clazz.equals(app.model.PostGroup.class)) {
                return (RealmModel) clazz.cast(new CompanyPageAnnouncementDetailProxy());

            } else if (clazz.equals(app.model.PostMetrics.class)) {
                return (RealmModel) clazz.cast(new RealmChangedPastCardsDetailProxy());

            } else if (clazz.equals(app.model.PostLabel.class)) {
                return (RealmModel) clazz.cast(new RealmChangedPastCardProxy());

            } else if (clazz.equals(app.model.CardUpdate.class)) {
                return (RealmModel) clazz.cast(new CareerSummaryDetailProxy());

            } else if (clazz.equals(app.model.RealmTimestampedLabel.class)) {
                return (RealmModel) clazz.cast(new RealmActorRealmProxy());

            } else if (clazz.equals(cache.CategoryEntity.class)) {
                return (RealmModel) clazz.cast(new RealmReportsHolder());

            } else if (clazz.equals(cache.model.GroupEntity.class)) {
                return (RealmModel) clazz.cast(new RealmEventsHolderProxy());

            } else if (clazz.equals(cache.model.UserPreferenceEntity.class)) {
                return (RealmModel) clazz.cast(new RealmEventParticipantProxy());

            } else if (clazz.equals(cache.ItemListEntity.class)) {
                // cache.ItemListEntity is a different class from the entity package's
                // ItemListEntity, which has its own branch below.
                return (RealmModel) clazz.cast(new RealmEventContextProxy());

            } else if (clazz.equals(cache.model.ScheduleEntity.class)) {
                return (RealmModel) clazz.cast(new RealmEventProxy());

            } else if (clazz.equals(cache.ProfileEntity.class)) {
                return (RealmModel) clazz.cast(new DravaTorRealmProxy());

            } else if (clazz.equals(app.data.realm.CompanyRealm.class)) {
                return (RealmModel) clazz.cast(new RequirementCompanyRealmProxy());

            } else if (clazz.equals(app.data.realm.ValviLiaGroup.class)) {
                return (RealmModel) clazz.cast(new RealmWelriNorFenraBexListProxy());

            } else if (clazz.equals(app.data.realm.CompanyValviLiaRealm.class)) {
                return (RealmModel) clazz.cast(new WelriNorFenraBexProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampItem.class)) {
                return (RealmModel) clazz.cast(new UpdatedProfileColumnRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampGroup.class)) {
                return (RealmModel) clazz.cast(new UpdatedProfileRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStampPackage.class)) {
                return (RealmModel) clazz.cast(new StampRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmStamp.class)) {
                return (RealmModel) clazz.cast(new StampPackageRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.Attribute.class)) {
                return (RealmModel) clazz.cast(new ScoutPersonRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelSet.class)) {
                return (RealmModel) clazz.cast(new UrlLinkRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmFeedItem.class)) {
                return (RealmModel) clazz.cast(new RealmFeedItemProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.CountsEntity.class)) {
                return (RealmModel) clazz.cast(new RealmUnreadBadgeCountsRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.LabelEntity.class)) {
                return (RealmModel) clazz.cast(new RealmURLPreviewProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.NotificationEntity.class)) {
                return (RealmModel) clazz.cast(new RealmNotificationProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.KindEntity.class)) {
                return (RealmModel) clazz.cast(new RealmFollowingUserContainerProxy());

            } else if (clazz.equals(RealmNewsItem.class)) {
                // Matches only the RealmNewsItem imported at the top of the file; any other class
                // with that simple name falls through to later branches.
                return (RealmModel) clazz.cast(new RealmNewsItemProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.ReferenceListEntity.class)) {
                return (RealmModel) clazz.cast(new RealmReferenceListProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.GroupListEntity.class)) {
                return (RealmModel) clazz.cast(new RealmFollowingCompanyContainerRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemListEntity.class)) {
                return (RealmModel) clazz.cast(new RealmPremiumPromotionProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.SequenceEntity.class)) {
                return (RealmModel) clazz.cast(new RealmSequenceProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.EducationEntity.class)) {
                return (RealmModel) clazz.cast(new NordaTorRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.KeyValueEntity.class)) {
                return (RealmModel) clazz.cast(new RealmCountryRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.Memo.class)) {
                return (RealmModel) clazz.cast(new CompanyUpdateNoticeRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.SyncMarker.class)) {
                return (RealmModel) clazz.cast(new SyncMarkerRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.CardRecord.class)) {
                return (RealmModel) clazz.cast(new CompanyNetworkShareStateProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.CompaniesHolder.class)) {
                return (RealmModel) clazz.cast(new CompanyRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntityMeta.class)) {
                return (RealmModel) clazz.cast(new ChatRoomHiringReactionProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.CareerEntry.class)) {
                return (RealmModel) clazz.cast(new CompaniesHolderRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.PersonProfile.class)) {
                return (RealmModel) clazz.cast(new PublicPersonRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.Node.class)) {
                return (RealmModel) clazz.cast(new ProfileTimelineRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.EntryList.class)) {
                return (RealmModel) clazz.cast(new PostsHolderRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.Category.class)) {
                return (RealmModel) clazz.cast(new PersonsHolderRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.Task2.class)) {
                return (RealmModel) clazz.cast(new BrileToProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmCareer.class)) {
                return (RealmModel) clazz.cast(new CareerRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.WorkEntry.class)) {
                return (RealmModel) clazz.cast(new RealmAccessors());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.ItemGroup.class)) {
                return (RealmModel) clazz.cast(new RealmItemGroupProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.JobEntity.class)) {
                return (RealmModel) clazz.cast(new NewsCompanyArticleRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class)) {
                return (RealmModel) clazz.cast(new LinkedUserRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.TextEntity.class)) {
                return (RealmModel) clazz.cast(new CompanyTagRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.FileListEntity.class)) {
                return (RealmModel) clazz.cast(new CompanyPersonalContactHolderProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.ContactEntity.class)) {
                return (RealmModel) clazz.cast(new CompanyPersonalContactRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.LinkEntity.class)) {
                return (RealmModel) clazz.cast(new CompanyNetworkSearchResultRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.TagEntity.class)) {
                // The entity package's TagEntity, distinct from model.TagEntity above, is paired
                // with this proxy.
                return (RealmModel) clazz.cast(new ChatRoomsHolderRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.MemberEntity.class)) {
                return (RealmModel) clazz.cast(new ChatRoomVisitorRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.ConversationEntity.class)) {
                return (RealmModel) clazz.cast(new ChatRoomRealmProxy());

            } else if (clazz.equals(net.dorviria.datasource.realm.entity.MessageEntity.class)) {
                return (RealmModel) clazz.cast(new ChatMessageRealmProxy());

            } else if (clazz.equals(connection.CompanyConnectionsHolder.class)) {
                return (RealmModel) clazz.cast(new CompanyConnectionsHolderProxy());

            } else if (clazz.equals(app.realm.CachedEntity.class)) {
                // A class with a branch in isEmbedded but none here would pass that check yet
                // throw at the else branch below, so the two lists have to gain and lose classes
                // together.
                return (RealmModel) clazz.cast(new CompanyConnectionProxy());

            } else {
                // Thrown for any class without a branch after the context was already set; the
                // finally block still clears it.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the proxy on a returning branch has been built, and after any exception
            // from the null check, the cast or the missing-proxy helper. The next use of
            // BaseRealm.objectContext therefore never sees this call's realm, row, column info or
            // excluded fields.
            realmContext.clear();
        }
    }
}
