/*
 * Declares the fixed set of persistable model classes for a Realm module. A static initializer
 * fills a hash set with one class literal per model type when the class is first initialized, then
 * publishes it through a read-only constant. Several entries share a simple name but come from
 * different packages, so they are written fully qualified and remain separate members. The class
 * has no instance state; its only data is the static set.
 */
package io.realm;

import app.contacts.CardSet;
import app.contacts.ContactDetails;
import app.contacts.ContactLog;
import app.data.realm.CompanyRealm;
import app.data.realm.CompanyValviLiaRealm;
import app.data.realm.ValviLiaGroup;
import app.model.Album;
import app.model.Article;
import app.model.Badge;
import app.model.Bookmark;
import app.model.CardListEntity;
import model.CategoryEntity;
import app.model.CategoryItem;
import model.Category;
import model.Section;
import app.model.Comment;
import app.model.Contact;
import app.model.ContactRecord;
import app.model.Document;
import app.model.Event;
import model.Group2;
import app.model.Notification2;
import app.model.PersonGroupEntity;
import app.model.Post;
import app.model.PostCard;
import app.model.PostEntity;
import app.model.PostGroup;
import app.model.PostLabel;
import app.model.PostList;
import app.model.PostMeta;
import app.model.PostMetrics;
import app.model.PostOwner;
import app.model.PostRef;
import app.model.PostReference;
import app.model.PostSection;
import app.model.PostSummary;
import app.model.PostTarget;
import app.model.ImagePost;
import app.model.Profile2;
import model.ProfileEntity;
import app.model.RealmCategory;
import app.model.RealmProfileRecord;
import app.model.RealmSummaryItem;
import app.model.RealmTagGroup;
import app.model.RealmTimestampedLabel;
import app.model.Reminder;
import app.model.Session;
import app.model.SessionSummary;
import app.model.Slot;
import model.TagEntity;
import app.model.Venue;
import app.model.CardUpdate;
import app.realm.CachedEntity;
import app.realm.CachedEntityList;
import cache.model.GroupEntity;
import cache.ItemListEntity;
import cache.model.ScheduleEntity;
import cache.model.UserPreferenceEntity;
import zalnemex.Choice;
import zalnemex.Option;
import zalnemex.Question;
import zalnemex.Template;

import io.realm.annotations.RealmModule;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * The Realm annotation marks the class as a module; it carries no arguments here, and the class
 * list is kept in MODEL_CLASSES instead.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Filled once by the static block before any use of the class. Because it is wrapped as
     * unmodifiable, add or remove calls from outside throw UnsupportedOperationException.
     * Membership tests are hash lookups on the Class object, so a model type counts only if its
     * exact class was added here.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Every model class covered by this module
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(108);
        // The initial capacity of 108 equals the number of add calls that follow. Insertion order
        // carries no meaning, since a HashSet does not keep it, so new classes can go anywhere in
        // the list.
        modelClasses.add(ContactDetails.class);
        modelClasses.add(CardSet.class);
        modelClasses.add(ContactLog.class);
        // Written with its package because model.Group2 is imported under the same simple name.
        // Class objects from different packages are distinct, so both end up in the set.
        modelClasses.add(ralrinex.Group2.class);
        modelClasses.add(Choice.class);
        // Fully qualified for the same reason as the entry above: the imported model.Section is
        // also listed, as its own member.
        modelClasses.add(ralrinex.Section.class);
        modelClasses.add(Question.class);
        modelClasses.add(Option.class);
        modelClasses.add(Template.class);
        modelClasses.add(CategoryEntity.class);
        modelClasses.add(PersonGroupEntity.class);
        modelClasses.add(Album.class);
        modelClasses.add(Comment.class);
        modelClasses.add(Venue.class);
        modelClasses.add(Article.class);
        modelClasses.add(Session.class);
        modelClasses.add(Slot.class);
        modelClasses.add(Profile2.class);
        modelClasses.add(CategoryItem.class);
        modelClasses.add(Category.class);
        modelClasses.add(Section.class);
        modelClasses.add(PostMeta.class);
        modelClasses.add(PostReference.class);
        modelClasses.add(PostTarget.class);
        modelClasses.add(PostRef.class);
        modelClasses.add(ImagePost.class);
        modelClasses.add(PostCard.class);
        modelClasses.add(PostEntity.class);
        modelClasses.add(PostSummary.class);
        modelClasses.add(RealmSummaryItem.class);
        modelClasses.add(ContactRecord.class);
        modelClasses.add(RealmProfileRecord.class);
        modelClasses.add(RealmCategory.class);
        modelClasses.add(RealmTagGroup.class);
        modelClasses.add(CardListEntity.class);
        modelClasses.add(ProfileEntity.class);
        modelClasses.add(TagEntity.class);
        modelClasses.add(Badge.class);
        modelClasses.add(Bookmark.class);
        modelClasses.add(Document.class);
        modelClasses.add(Contact.class);
        modelClasses.add(SessionSummary.class);
        modelClasses.add(Post.class);
        modelClasses.add(Reminder.class);
        // The imported model.Group2, separate from the fully qualified ralrinex.Group2 added
        // earlier; both are kept.
        modelClasses.add(Group2.class);
        modelClasses.add(Event.class);
        modelClasses.add(Notification2.class);
        modelClasses.add(PostSection.class);
        modelClasses.add(PostList.class);
        modelClasses.add(PostOwner.class);
        modelClasses.add(PostGroup.class);
        modelClasses.add(PostMetrics.class);
        modelClasses.add(PostLabel.class);
        modelClasses.add(CardUpdate.class);
        modelClasses.add(RealmTimestampedLabel.class);
        // Named in full because the simple name CategoryEntity already refers to the imported
        // model.CategoryEntity, which is added further up.
        modelClasses.add(cache.CategoryEntity.class);
        modelClasses.add(GroupEntity.class);
        modelClasses.add(UserPreferenceEntity.class);
        modelClasses.add(ItemListEntity.class);
        modelClasses.add(ScheduleEntity.class);
        // Like the entry above, this cache.ProfileEntity is distinct from the imported
        // model.ProfileEntity, and the set holds both.
        modelClasses.add(cache.ProfileEntity.class);
        modelClasses.add(CompanyRealm.class);
        modelClasses.add(ValviLiaGroup.class);
        modelClasses.add(CompanyValviLiaRealm.class);
        // The net.dorviria entity classes are mostly named in full. Several simple names among
        // them (Category, TagEntity, ItemListEntity) clash with imports from other packages, and
        // full qualification keeps them apart.
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmStampItem.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmStampGroup.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmStampPackage.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmStamp.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.Attribute.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.LabelSet.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmFeedItem.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.CountsEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.LabelEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.NotificationEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.KindEntity.class);
        // The one class from this package brought in by import, so its short name is enough here.
        modelClasses.add(RealmNewsItem.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.ReferenceListEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.GroupListEntity.class);
        // Separate from cache.ItemListEntity, which is imported under the same simple name and
        // added above.
        modelClasses.add(net.dorviria.datasource.realm.entity.ItemListEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.SequenceEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.EducationEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.KeyValueEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.Memo.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.SyncMarker.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.CardRecord.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.CompaniesHolder.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.EntityMeta.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.CareerEntry.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.PersonProfile.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.Node.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.EntryList.class);
        // Separate from the imported model.Category; both are members of the set.
        modelClasses.add(net.dorviria.datasource.realm.entity.Category.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.Task2.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmCareer.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.WorkEntry.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.ItemGroup.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.JobEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.RealmOwnedLabel.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.TextEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.FileListEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.ContactEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.LinkEntity.class);
        // Separate from the imported model.TagEntity, which appears earlier in the list.
        modelClasses.add(net.dorviria.datasource.realm.entity.TagEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.MemberEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.ConversationEntity.class);
        modelClasses.add(net.dorviria.datasource.realm.entity.MessageEntity.class);
        // The two cached types close the list. Any new model class must be added before the wrap
        // below, since the set cannot change afterwards.
        modelClasses.add(CachedEntityList.class);
        modelClasses.add(CachedEntity.class);
        // Only the unmodifiable view is assigned, and the local set goes out of scope with the
        // block. No writable reference remains, so the contents stay fixed for the life of the
        // class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The empty constructor sets up nothing, because the mediator has no fields of its own. All
     * its data is the static MODEL_CLASSES set built at class initialization.
     */
    public DefaultRealmModuleMediator() {}

}
