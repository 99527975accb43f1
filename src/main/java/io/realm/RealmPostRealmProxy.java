/*
 * Maps a post entity onto one database row so that reads and writes go straight to the stored
 * columns. Each getter first calls checkIfValid on the owning realm. It then reads a column
 * through proxyState's row, using an index from RealmPostColumnInfo. While the object is under
 * construction, setters follow the default-value and excluded-field settings taken from the
 * thread's object context; otherwise they write through the row. The static copyOrUpdate, copy and
 * update methods move a PostEntity graph into a Realm, matched by postId. A shared HashMap maps
 * each source object to its managed copy, and createDetachedCopy goes the other way, building
 * plain PostEntity objects.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Notification2;
import app.model.PostCard;
import app.model.PostEntity;
import app.model.PostRef;
import app.model.PostTarget;
import net.dorviria.datasource.realm.entity.CompanyProfile;
import net.dorviria.datasource.realm.entity.PersonProfile;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class RealmPostRealmProxy extends PostEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class initializes. It describes the nineteen stored properties and the
     * one computed backlink that createExpectedObjectSchemaInfo declares.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes used by every accessor. K3 fills this from the thread's object context,
     * together with proxyState.
     */
    public RealmPostColumnInfo columnInfo;
    /**
     * Stays null until K3 runs. K3 returns early when this is already set, so the object context
     * is read only once per proxy.
     */
    public ProxyState<PostEntity> proxyState;
    /**
     * The three list fields cache the RealmList wrappers that getMentions, getLikes and
     * getComments build on first use. Later calls return the same instance instead of wrapping the
     * row's list again.
     */
    public RealmList<PostTarget> mentionsList;
    public RealmList<PostRef> likesList;
    public RealmList<PostCard> commentsList;

    /**
     * Holds one long column index per stored property. Accessors pass these to the row, so no
     * column is looked up by name at access time.
     */
    public static final class RealmPostColumnInfo extends ColumnInfo {
        public long mentionsIndex;
        public long postIdIndex;
        public long kindIndex;
        public long publisherPersonIndex;
        public long publisherCompanyIndex;
        public long likesCountIndex;
        public long commentsCountIndex;
        public long sharesCountIndex;
        public long messageIndex;
        public long likesIndex;
        public long commentsIndex;
        public long isAlreadyLikedIndex;
        public long postedAtIndex;
        public long deliveredAtIndex;
        public long openingDateTimeIndex;
        public long closingDateTimeIndex;
        public long publicityIndex;
        public long isSharableIndex;
        public long deliveredReasonIndex;

        /**
         * Passes capacity and the mutable flag unchanged to ColumnInfo.
         */
        public RealmPostColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies every index field from src to dst, one by one. Both arguments must be
         * RealmPostColumnInfo, or the casts throw ClassCastException, and an index field added
         * later must also be copied here or dst keeps its old value.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmPostColumnInfo src = (RealmPostColumnInfo) rawSrc;
            final RealmPostColumnInfo dst = (RealmPostColumnInfo) rawDst;
            dst.mentionsIndex = src.mentionsIndex;
            dst.postIdIndex = src.postIdIndex;
            dst.kindIndex = src.kindIndex;
            dst.publisherPersonIndex = src.publisherPersonIndex;
            dst.publisherCompanyIndex = src.publisherCompanyIndex;
            dst.likesCountIndex = src.likesCountIndex;
            dst.commentsCountIndex = src.commentsCountIndex;
            dst.sharesCountIndex = src.sharesCountIndex;
            dst.messageIndex = src.messageIndex;
            dst.likesIndex = src.likesIndex;
            dst.commentsIndex = src.commentsIndex;
            dst.isAlreadyLikedIndex = src.isAlreadyLikedIndex;
            dst.postedAtIndex = src.postedAtIndex;
            dst.deliveredAtIndex = src.deliveredAtIndex;
            dst.openingDateTimeIndex = src.openingDateTimeIndex;
            dst.closingDateTimeIndex = src.closingDateTimeIndex;
            dst.publicityIndex = src.publicityIndex;
            dst.isSharableIndex = src.isSharableIndex;
            dst.deliveredReasonIndex = src.deliveredReasonIndex;
        }
    }

    /**
     * Marks construction finished on proxyState. After this, the setters skip their
     * isUnderConstruction branch and take the managed write path, which checks the realm first.
     */
    public RealmPostRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local BaseRealm.objectContext and copies its column info, realm, row,
     * default-value flag and excluded-field set into a new ProxyState. The context must already be
     * set when this runs, as copyOrUpdate and copy arrange with realmContext.set before calling
     * new RealmPostRealmProxy(). A second call does nothing.
     */
    @Override
    public void K3() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RealmPostColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a RealmList backed by the row's mentions list. It is built on the first call and
     * reused afterwards, so changes made through the list are stored in the row rather than in a
     * detached copy.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PostTarget> getMentions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionsList != null) {
            return mentionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
            mentionsList = new RealmList<>(proxyState.getRealm$realm(), osList, PostTarget.class);
            return mentionsList;
        }
    }

    /**
     * Replaces the stored mentions with the given list. During construction it writes nothing when
     * default values are not accepted or "mentions" is excluded. Unless value.n() is true, it
     * rebuilds the list, passing elements that are not yet proxies through realm.s. Null elements
     * and existing proxies are kept as they are.
     */
    @Override
    public void setMentions(RealmList<PostTarget> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mentions")) {
                return;
            }

            if (value != null && !value.n()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PostTarget> original = value;
                value = new RealmList<>();
                for (PostTarget item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
        // Two write strategies follow. A null value, or one whose size differs from links.Z(),
        // goes through links.K(); a null value then stops there, and a non-null one is appended
        // item by item. With equal sizes, for example three new items against Z() of three, each
        // position is overwritten in place; with two items against three, the rebuild path runs
        // instead.
        if (value == null || value.size() != links.Z()) {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // each helper call appends the element's row key and returns the next index
            for (int i = 0; i < objects; ) {
                PostTarget linkedObject = value.get(i);
                // Each element must pass checkValidObject before it is cast to RealmObjectProxy.
                // Its row is then reached through X1, so every element has to be a proxy by this
                // point.
                proxyState.checkValidObject(linkedObject);
                i = ListIndexAdvancer.addRowKey(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, 1);
            }
        } else {
            int objects = value.size();
            // each helper call stores the element's row key at index i and returns the next index
            for (int i = 0; i < objects; ) {
                PostTarget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, i, 1);
            }
        }
    }

    /**
     * Reads the primary-key column as a string.
     */
    @Override
    public String getPostId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * postId is the primary key. Under construction the call is accepted and writes nothing.
     * Afterwards, the call throws whatever the helper builds from the realm and the message, so
     * the key of a stored post cannot change through this setter.
     */
    @Override
    public void setPostId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(),
                "Primary key field 'postId' cannot be changed after object was created.");
    }

    /**
     * The column is read as a long and narrowed to int. A stored value outside int range wraps;
     * for example, 4294967297 reads back as 1.
     */
    @Override
    public int getKind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.kindIndex);
    }

    /**
     * Sets an integer column, following the pattern the other scalar setters share. During
     * construction, the value is written through the table at this row's object key, but only if
     * default values are accepted. Otherwise, the realm is checked and the int is widened to long
     * for setLong. Unlike the link setters, the excluded-field set is not consulted here.
     */
    @Override
    public void setKind(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.kindIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kindIndex, value);
    }

    /**
     * A null link gives null. Otherwise, the linked object key and PersonProfile.class are handed
     * to realm.d with an empty list, and the result is cast to PersonProfile.
     */
    @Override
    public PersonProfile getPublisherPerson() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.publisherPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.getRealm$realm().d(PersonProfile.class, proxyState.getRow$realm().getLink(columnInfo.publisherPersonIndex), Collections.emptyList());
    }

    /**
     * Points the publisherPerson link at value, or clears it when value is null. During
     * construction, the default-value flag and the "publisherPerson" exclusion apply, and a value
     * that is not a proxy is first replaced by realm.s(value). The managed path does not convert,
     * so value must already be a valid proxy or checkValidObject rejects it. In both paths the
     * stored link is the target row's object key, reached through X1.
     */
    @Override
    public void setPublisherPerson(PersonProfile value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("publisherPerson")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            final Realm realm = (Realm) baseRealm;

            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.publisherPersonIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.publisherPersonIndex, row.getObjectKey(), ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.publisherPersonIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.publisherPersonIndex, ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
    }

    /**
     * Works like getPublisherPerson, but for the publisherCompany link column, and casts to
     * CompanyProfile.
     */
    @Override
    public CompanyProfile getPublisherCompany() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.publisherCompanyIndex)) {
            return null;
        }
        return (CompanyProfile) proxyState.getRealm$realm().d(CompanyProfile.class, proxyState.getRow$realm().getLink(columnInfo.publisherCompanyIndex), Collections.emptyList());
    }

    /**
     * Same flow as setPublisherPerson, with its own "publisherCompany" exclusion name and link
     * column index.
     */
    @Override
    public void setPublisherCompany(CompanyProfile value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("publisherCompany")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            final Realm realm = (Realm) baseRealm;

            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.publisherCompanyIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.publisherCompanyIndex, row.getObjectKey(), ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.publisherCompanyIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.publisherCompanyIndex, ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
    }

    /**
     * Narrows the stored long to int, so it wraps outside int range exactly as getKind does.
     */
    @Override
    public int getLikesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesCountIndex);
    }

    /**
     * Same construction and managed write paths as setKind, applied to the likesCount column.
     */
    @Override
    public void setLikesCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.likesCountIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likesCountIndex, value);
    }

    @Override
    public int getCommentsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.commentsCountIndex);
    }

    /**
     * Same integer write paths as setKind, for commentsCount.
     */
    @Override
    public void setCommentsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.commentsCountIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.commentsCountIndex, value);
    }

    @Override
    public int getSharesCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sharesCountIndex);
    }

    /**
     * Same integer write paths as setKind, for sharesCount.
     */
    @Override
    public void setSharesCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.sharesCountIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sharesCountIndex, value);
    }

    @Override
    public String getMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * message is non-nullable. A null value throws IllegalArgumentException on the managed path,
     * and also during construction when defaults are accepted. During construction with defaults
     * not accepted, the early return comes before the null check, so a null there is ignored
     * without an error.
     */
    @Override
    public void setMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            } else {
                proxyState.getRow$realm().getTable().G(columnInfo.messageIndex, proxyState.getRow$realm().getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
        }
    }

    /**
     * Lazily wraps and caches the row's likes list, exactly like getMentions.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PostRef> getLikes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (likesList != null) {
            return likesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.likesIndex);
            likesList = new RealmList<>(proxyState.getRealm$realm(), osList, PostRef.class);
            return likesList;
        }
    }

    /**
     * Same conversion and write logic as setMentions, for the likes column, with "likes" as the
     * exclusion name.
     */
    @Override
    public void setLikes(RealmList<PostRef> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("likes")) {
                return;
            }

            if (value != null && !value.n()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PostRef> original = value;
                value = new RealmList<>();
                for (PostRef item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.likesIndex);
        if (value == null || value.size() != links.Z()) {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // each helper call appends the element's row key and returns the next index
            for (int i = 0; i < objects; ) {
                PostRef linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = ListIndexAdvancer.addRowKey(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, 1);
            }
        } else {
            int objects = value.size();
            // each helper call stores the element's row key at index i and returns the next index
            for (int i = 0; i < objects; ) {
                PostRef linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, i, 1);
            }
        }
    }

    /**
     * Lazily wraps and caches the row's comments list, exactly like getMentions.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PostCard> getComments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commentsList != null) {
            return commentsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commentsIndex);
            commentsList = new RealmList<>(proxyState.getRealm$realm(), osList, PostCard.class);
            return commentsList;
        }
    }

    /**
     * Same conversion and write logic as setMentions, for the comments column, with "comments" as
     * the exclusion name.
     */
    @Override
    public void setComments(RealmList<PostCard> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("comments")) {
                return;
            }

            if (value != null && !value.n()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PostCard> original = value;
                value = new RealmList<>();
                for (PostCard item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.commentsIndex);
        if (value == null || value.size() != links.Z()) {
            links.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // each helper call appends the element's row key and returns the next index
            for (int i = 0; i < objects; ) {
                PostCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = ListIndexAdvancer.addRowKey(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, 1);
            }
        } else {
            int objects = value.size();
            // each helper call stores the element's row key at index i and returns the next index
            for (int i = 0; i < objects; ) {
                PostCard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().getRow$realm(), links, i, i, 1);
            }
        }
    }

    @Override
    public boolean getAlreadyLiked() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAlreadyLikedIndex);
    }

    /**
     * Boolean columns use setBoolean when managed, and the table's B call at the row's object key
     * during construction. The default-value flag gates that construction write the same way it
     * does for integer setters.
     */
    @Override
    public void setAlreadyLiked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().B(columnInfo.isAlreadyLikedIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlreadyLikedIndex, value);
    }

    /**
     * Long columns are returned without narrowing, unlike the int-typed getters.
     */
    @Override
    public long getPostedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.postedAtIndex);
    }

    /**
     * Same construction and managed paths as setKind, but the long is stored as given, with no
     * widening.
     */
    @Override
    public void setPostedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.postedAtIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.postedAtIndex, value);
    }

    @Override
    public long getDeliveredAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.deliveredAtIndex);
    }

    @Override
    public void setDeliveredAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.deliveredAtIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deliveredAtIndex, value);
    }

    @Override
    public long getOpeningDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.openingDateTimeIndex);
    }

    @Override
    public void setOpeningDateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.openingDateTimeIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.openingDateTimeIndex, value);
    }

    @Override
    public long getClosingDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.closingDateTimeIndex);
    }

    /**
     * Same long write paths as setPostedAt, for closingDateTime.
     */
    @Override
    public void setClosingDateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.closingDateTimeIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.closingDateTimeIndex, value);
    }

    /**
     * Narrowed from the stored long, so it wraps outside int range as in getKind.
     */
    @Override
    public int getPublicity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.publicityIndex);
    }

    @Override
    public void setPublicity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().E(columnInfo.publicityIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.publicityIndex, value);
    }

    @Override
    public boolean getSharable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSharableIndex);
    }

    /**
     * Same boolean write paths as setAlreadyLiked, for the isSharable column.
     */
    @Override
    public void setSharable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().B(columnInfo.isSharableIndex, proxyState.getRow$realm().getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSharableIndex, value);
    }

    /**
     * A null link gives null. Otherwise, the result comes from realm.d with Notification2.class
     * and the linked key.
     */
    @Override
    public Notification2 getDeliveredReason() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deliveredReasonIndex)) {
            return null;
        }
        return (Notification2) proxyState.getRealm$realm().d(Notification2.class, proxyState.getRow$realm().getLink(columnInfo.deliveredReasonIndex), Collections.emptyList());
    }

    /**
     * Same flow as setPublisherPerson, with the "deliveredReason" exclusion name and link column.
     */
    @Override
    public void setDeliveredReason(Notification2 value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deliveredReason")) {
                return;
            }
            BaseRealm baseRealm = proxyState.getRealm$realm();
            final Realm realm = (Realm) baseRealm;

            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deliveredReasonIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().D(columnInfo.deliveredReasonIndex, row.getObjectKey(), ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deliveredReasonIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.deliveredReasonIndex, ((RealmObjectProxy) value).X1().getRow$realm().getObjectKey());
    }

    /**
     * Returns this proxy's state. The setters and copy code call X1 on other proxies to reach
     * their rows and object keys.
     */
    @Override
    public ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Returns a managed PostEntity for object. If object is already a live, non-frozen proxy of a
     * realm on another thread, it throws IllegalArgumentException; if it belongs to a realm with
     * the same path, it is returned unchanged. A proxy from a different path falls through and is
     * copied. Objects already in map return their earlier copy. When update is true and a row with
     * the same postId exists, that row is updated in place; otherwise a new row is created by
     * copy.
     */
    public static PostEntity copyOrUpdate(Realm realm, RealmPostColumnInfo columnInfo, PostEntity object, boolean update, HashMap map, Set excludeFields) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).X1().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).X1().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (PostEntity) cachedRealmObject;
        }

        RealmPostRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(PostEntity.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            String value = object.getPostId();
            // Looks up the row by the primary-key value. A result of -1L means no row holds that
            // postId, so the code switches from updating to copying and a new row is created.
            long rowIndex = table.g(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context must be set before the proxy is built, because K3 reads the row and
                // column info from it. The finally block clears the context even if construction
                // throws, so a later proxy cannot pick up this row. The map entry is added before
                // update runs, so nested objects that point back to this post resolve to this
                // proxy.
                try {
                    realmContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new RealmPostRealmProxy();
                    map.put(object, realmObjectCopy);
                } finally {
                    realmContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, map, excludeFields);
        } else {
            return copy(realm, columnInfo, object, update, map, excludeFields);
        }
    }

    /**
     * Creates a new row from newObject. Scalar columns go into the OsObjectBuilder first; the
     * proxy for the resulting row is then built, and links and lists are filled in afterwards. The
     * cache check repeats the one in copyOrUpdate, so an object reached twice during a copy still
     * maps to a single managed copy.
     */
    private static PostEntity copy(Realm realm, RealmPostColumnInfo columnInfo, PostEntity newObject, boolean update, HashMap cache, Set excludeFields) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostEntity) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(PostEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

        builder.j(columnInfo.postIdIndex, newObject.getPostId());
        builder.c(columnInfo.kindIndex, newObject.getKind());
        builder.c(columnInfo.likesCountIndex, newObject.getLikesCount());
        builder.c(columnInfo.commentsCountIndex, newObject.getCommentsCount());
        builder.c(columnInfo.sharesCountIndex, newObject.getSharesCount());
        builder.j(columnInfo.messageIndex, newObject.getMessage());
        builder.a(columnInfo.isAlreadyLikedIndex, newObject.getAlreadyLiked());
        builder.d(columnInfo.postedAtIndex, newObject.getPostedAt());
        builder.d(columnInfo.deliveredAtIndex, newObject.getDeliveredAt());
        builder.d(columnInfo.openingDateTimeIndex, newObject.getOpeningDateTime());
        builder.d(columnInfo.closingDateTimeIndex, newObject.getClosingDateTime());
        builder.c(columnInfo.publicityIndex, newObject.getPublicity());
        builder.a(columnInfo.isSharableIndex, newObject.getSharable());

        // The builder's row becomes the new proxy's row through the object context, which is
        // cleared right after the constructor returns.
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        RealmSchema realmSchema = realm.getSchema();
        realmContext.set(realm, row, realmSchema.getColumnInfo(PostEntity.class), false, Collections.emptyList());
        RealmPostRealmProxy realmObjectCopy = new RealmPostRealmProxy();
        realmContext.clear();

        // Added to the cache before any nested object is copied. A mention, like, comment or
        // linked object that refers back to this post therefore gets this copy and does not
        // recurse again.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new list untouched. Otherwise, the list is cleared and
        // filled in source order, using the cached copy for an item seen before and
        // PostMentionItemRealmProxy.copyOrUpdate, with the same update flag, for a new item.
        RealmList<PostTarget> mentionsList = newObject.getMentions();
        if (mentionsList != null) {
            RealmList<PostTarget> mentionsRealmList = realmObjectCopy.getMentions();
            mentionsRealmList.clear();
            for (int i = 0; i < mentionsList.size(); i++) {
                PostTarget mentionsItem = mentionsList.get(i);
                PostTarget cachementions = (PostTarget) cache.get(mentionsItem);
                if (cachementions != null) {
                    mentionsRealmList.add(cachementions);
                } else {
                    mentionsRealmList.add(PostMentionItemRealmProxy.copyOrUpdate(realm, (PostMentionItemRealmProxy.PostMentionItemColumnInfo) realmSchema.getColumnInfo(PostTarget.class), mentionsItem, update, cache, excludeFields));
                }
            }
        }

        // A null publisher explicitly clears the link. A non-null one uses the cached managed copy
        // or a fresh copyOrUpdate result, so the setter always receives a proxy.
        PersonProfile publisherPersonObj = newObject.getPublisherPerson();
        if (publisherPersonObj == null) {
            realmObjectCopy.setPublisherPerson(null);
        } else {
            PersonProfile cachepublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
            if (cachepublisherPerson != null) {
                realmObjectCopy.setPublisherPerson(cachepublisherPerson);
            } else {
                realmObjectCopy.setPublisherPerson(
                        PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo) realmSchema.getColumnInfo(PersonProfile.class), publisherPersonObj, update, cache, excludeFields));
            }
        }

        CompanyProfile publisherCompanyObj = newObject.getPublisherCompany();
        if (publisherCompanyObj == null) {
            realmObjectCopy.setPublisherCompany(null);
        } else {
            CompanyProfile cachepublisherCompany = (CompanyProfile) cache.get(publisherCompanyObj);
            if (cachepublisherCompany != null) {
                realmObjectCopy.setPublisherCompany(cachepublisherCompany);
            } else {
                realmObjectCopy.setPublisherCompany(
                        CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realmSchema.getColumnInfo(CompanyProfile.class), publisherCompanyObj, update, cache, excludeFields));
            }
        }

        // Copies likes item by item with the same cache-or-copy rule as mentions.
        RealmList<PostRef> likesList = newObject.getLikes();
        if (likesList != null) {
            RealmList<PostRef> likesRealmList = realmObjectCopy.getLikes();
            likesRealmList.clear();
            for (int i = 0; i < likesList.size(); i++) {
                PostRef likesItem = likesList.get(i);
                PostRef cachelikes = (PostRef) cache.get(likesItem);
                if (cachelikes != null) {
                    likesRealmList.add(cachelikes);
                } else {
                    likesRealmList.add(PostLikeItemRealmProxy.copyOrUpdate(realm, (PostLikeItemRealmProxy.PostLikeItemColumnInfo) realmSchema.getColumnInfo(PostRef.class), likesItem, update, cache, excludeFields));
                }
            }
        }

        // Copies comments the same way, through RealmPostCommentItemRealmProxy.copyOrUpdate.
        RealmList<PostCard> commentsList = newObject.getComments();
        if (commentsList != null) {
            RealmList<PostCard> commentsRealmList = realmObjectCopy.getComments();
            commentsRealmList.clear();
            for (int i = 0; i < commentsList.size(); i++) {
                PostCard commentsItem = commentsList.get(i);
                PostCard cachecomments = (PostCard) cache.get(commentsItem);
                if (cachecomments != null) {
                    commentsRealmList.add(cachecomments);
                } else {
                    commentsRealmList.add(RealmPostCommentItemRealmProxy.copyOrUpdate(realm, (RealmPostCommentItemRealmProxy.RealmPostCommentItemColumnInfo) realmSchema.getColumnInfo(PostCard.class), commentsItem, update, cache, excludeFields));
                }
            }
        }

        // Same null, cached or copied choice as the publisher links, for deliveredReason.
        Notification2 deliveredReasonObj = newObject.getDeliveredReason();
        if (deliveredReasonObj == null) {
            realmObjectCopy.setDeliveredReason(null);
        } else {
            Notification2 cachedeliveredReason = (Notification2) cache.get(deliveredReasonObj);
            if (cachedeliveredReason != null) {
                realmObjectCopy.setDeliveredReason(cachedeliveredReason);
            } else {
                realmObjectCopy.setDeliveredReason(
                        RealmDeliveredReasonRealmProxy.copyOrUpdate(realm, (RealmDeliveredReasonRealmProxy.RealmDeliveredReasonColumnInfo) realmSchema.getColumnInfo(Notification2.class), deliveredReasonObj, update, cache, excludeFields));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Overwrites the existing row behind realmObject with every column of newObject. Columns go
     * through the builder in schema order, including postId, whose value matched during lookup.
     * Nested objects are resolved through the cache or through copyOrUpdate with update forced to
     * true, so existing linked rows are updated as well. The returned object is the proxy that
     * copyOrUpdate created and cached.
     */
    private static PostEntity update(Realm realm, RealmPostColumnInfo columnInfo, PostEntity realmObject, PostEntity newObject, HashMap cache, Set excludeFields) {
        Table table = realm.getSchema().getTable(PostEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

        // A non-null list is rebuilt as a new RealmList of managed items, one per source element,
        // in order. A null list goes to o_2.a with the column index instead.
        RealmList<PostTarget> mentionsList = newObject.getMentions();
        if (mentionsList != null) {
            RealmList<PostTarget> managedmentionsList = new RealmList<>();
            RealmSchema realmSchema = realm.getSchema();
            for (int i = 0; i < mentionsList.size(); i++) {
                PostTarget mentionsItem = mentionsList.get(i);
                PostTarget cachementions = (PostTarget) cache.get(mentionsItem);
                if (cachementions != null) {
                    managedmentionsList.add(cachementions);
                } else {
                    managedmentionsList.add(PostMentionItemRealmProxy.copyOrUpdate(realm, (PostMentionItemRealmProxy.PostMentionItemColumnInfo) realmSchema.getColumnInfo(PostTarget.class), mentionsItem, true, cache, excludeFields));
                }
            }
            builder.i(columnInfo.mentionsIndex, managedmentionsList);
        } else {
            o_2.a(builder, columnInfo.mentionsIndex);
        }

        builder.j(columnInfo.postIdIndex, newObject.getPostId());
        builder.c(columnInfo.kindIndex, newObject.getKind());

        // A null link is passed to builder.f. A non-null one is passed to builder.h as the cached
        // or freshly copied managed object.
        PersonProfile publisherPersonObj = newObject.getPublisherPerson();
        if (publisherPersonObj == null) {
            builder.f(columnInfo.publisherPersonIndex);
        } else {
            PersonProfile cachepublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
            if (cachepublisherPerson != null) {
                builder.h(columnInfo.publisherPersonIndex, cachepublisherPerson);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                builder.h(columnInfo.publisherPersonIndex, PublicPersonRealmProxy.copyOrUpdate(realm, (PublicPersonRealmProxy.PublicPersonColumnInfo) realmSchema.getColumnInfo(PersonProfile.class), publisherPersonObj, true, cache, excludeFields));
            }
        }

        CompanyProfile publisherCompanyObj = newObject.getPublisherCompany();
        if (publisherCompanyObj == null) {
            builder.f(columnInfo.publisherCompanyIndex);
        } else {
            CompanyProfile cachepublisherCompany = (CompanyProfile) cache.get(publisherCompanyObj);
            if (cachepublisherCompany != null) {
                builder.h(columnInfo.publisherCompanyIndex, cachepublisherCompany);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                builder.h(columnInfo.publisherCompanyIndex, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) realmSchema.getColumnInfo(CompanyProfile.class), publisherCompanyObj, true, cache, excludeFields));
            }
        }

        builder.c(columnInfo.likesCountIndex, newObject.getLikesCount());
        builder.c(columnInfo.commentsCountIndex, newObject.getCommentsCount());
        builder.c(columnInfo.sharesCountIndex, newObject.getSharesCount());
        builder.j(columnInfo.messageIndex, newObject.getMessage());

        // Same list handling as mentions, through PostLikeItemRealmProxy.
        RealmList<PostRef> likesList = newObject.getLikes();
        if (likesList != null) {
            RealmList<PostRef> managedlikesList = new RealmList<>();
            RealmSchema realmSchema = realm.getSchema();
            for (int i = 0; i < likesList.size(); i++) {
                PostRef likesItem = likesList.get(i);
                PostRef cachelikes = (PostRef) cache.get(likesItem);
                if (cachelikes != null) {
                    managedlikesList.add(cachelikes);
                } else {
                    managedlikesList.add(PostLikeItemRealmProxy.copyOrUpdate(realm, (PostLikeItemRealmProxy.PostLikeItemColumnInfo) realmSchema.getColumnInfo(PostRef.class), likesItem, true, cache, excludeFields));
                }
            }
            builder.i(columnInfo.likesIndex, managedlikesList);
        } else {
            o_2.a(builder, columnInfo.likesIndex);
        }

        // Same list handling as mentions, through RealmPostCommentItemRealmProxy.
        RealmList<PostCard> commentsList = newObject.getComments();
        if (commentsList != null) {
            RealmList<PostCard> managedcommentsList = new RealmList<>();
            RealmSchema realmSchema = realm.getSchema();
            for (int i = 0; i < commentsList.size(); i++) {
                PostCard commentsItem = commentsList.get(i);
                PostCard cachecomments = (PostCard) cache.get(commentsItem);
                if (cachecomments != null) {
                    managedcommentsList.add(cachecomments);
                } else {
                    managedcommentsList.add(RealmPostCommentItemRealmProxy.copyOrUpdate(realm, (RealmPostCommentItemRealmProxy.RealmPostCommentItemColumnInfo) realmSchema.getColumnInfo(PostCard.class), commentsItem, true, cache, excludeFields));
                }
            }
            builder.i(columnInfo.commentsIndex, managedcommentsList);
        } else {
            o_2.a(builder, columnInfo.commentsIndex);
        }

        builder.a(columnInfo.isAlreadyLikedIndex, newObject.getAlreadyLiked());
        builder.d(columnInfo.postedAtIndex, newObject.getPostedAt());
        builder.d(columnInfo.deliveredAtIndex, newObject.getDeliveredAt());
        builder.d(columnInfo.openingDateTimeIndex, newObject.getOpeningDateTime());
        builder.d(columnInfo.closingDateTimeIndex, newObject.getClosingDateTime());
        builder.c(columnInfo.publicityIndex, newObject.getPublicity());
        builder.a(columnInfo.isSharableIndex, newObject.getSharable());

        // Same link handling as the publisher links, through RealmDeliveredReasonRealmProxy.
        Notification2 deliveredReasonObj = newObject.getDeliveredReason();
        if (deliveredReasonObj == null) {
            builder.f(columnInfo.deliveredReasonIndex);
        } else {
            Notification2 cachedeliveredReason = (Notification2) cache.get(deliveredReasonObj);
            if (cachedeliveredReason != null) {
                builder.h(columnInfo.deliveredReasonIndex, cachedeliveredReason);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                builder.h(columnInfo.deliveredReasonIndex, RealmDeliveredReasonRealmProxy.copyOrUpdate(realm, (RealmDeliveredReasonRealmProxy.RealmDeliveredReasonColumnInfo) realmSchema.getColumnInfo(Notification2.class), deliveredReasonObj, true, cache, excludeFields));
            }
        }

        builder.q();
        return realmObject;
    }

    /**
     * Builds an unmanaged PostEntity from a managed one. The cache maps each source to a CacheData
     * holding the copy and the smallest depth at which it was reached. An entry reached again at
     * the same or a greater depth is returned as is. One reached at a smaller depth is refilled
     * with that depth recorded. For example, a copy first made at depth 3 and then reached at
     * depth 1 is refilled with minDepth 1; reaching it again at depth 2 returns it unchanged.
     */
    public static PostEntity createDetachedCopy(PostEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<PostEntity> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PostEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            unmanagedObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).X1().getRealm$realm();

        // At depth Integer.MAX_VALUE the list fields are set to null rather than copied. At any
        // smaller depth, a new unmanaged list is filled with detached copies of the elements at
        // the next depth.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setMentions(null);
        } else {
            RealmList<PostTarget> managedmentionsList = realmObject.getMentions();
            RealmList<PostTarget> unmanagedmentionsList = new RealmList<PostTarget>();
            unmanagedObject.setMentions(unmanagedmentionsList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionsList.size();
            for (int i = 0; i < size; i++) {
                PostTarget item = PostMentionItemRealmProxy.createDetachedCopy(managedmentionsList.get(i), nextDepth, cache);
                unmanagedmentionsList.add(item);
            }
        }

        unmanagedObject.setPostId(realmObject.getPostId());
        unmanagedObject.setKind(realmObject.getKind());

        // Linked objects and list elements are copied one level deeper than this post.
        int nextDepth = currentDepth + 1;
        unmanagedObject.setPublisherPerson(PublicPersonRealmProxy.createDetachedCopy(realmObject.getPublisherPerson(), nextDepth, Integer.MAX_VALUE, cache));
        unmanagedObject.setPublisherCompany(CompanyRealmProxy.createDetachedCopy(realmObject.getPublisherCompany(), nextDepth, cache));
        unmanagedObject.setLikesCount(realmObject.getLikesCount());
        unmanagedObject.setCommentsCount(realmObject.getCommentsCount());
        unmanagedObject.setSharesCount(realmObject.getSharesCount());
        unmanagedObject.setMessage(realmObject.getMessage());

        // Likes use the same depth rule as mentions, together with the shared nextDepth.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setLikes(null);
        } else {
            RealmList<PostRef> managedlikesList = realmObject.getLikes();
            RealmList<PostRef> unmanagedlikesList = new RealmList<PostRef>();
            unmanagedObject.setLikes(unmanagedlikesList);
            int size = managedlikesList.size();
            for (int i = 0; i < size; i++) {
                PostRef item = PostLikeItemRealmProxy.createDetachedCopy(managedlikesList.get(i), nextDepth, cache);
                unmanagedlikesList.add(item);
            }
        }

        // Comments use the same depth rule as mentions.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.setComments(null);
        } else {
            RealmList<PostCard> managedcommentsList = realmObject.getComments();
            RealmList<PostCard> unmanagedcommentsList = new RealmList<PostCard>();
            unmanagedObject.setComments(unmanagedcommentsList);
            int size = managedcommentsList.size();
            for (int i = 0; i < size; i++) {
                PostCard item = RealmPostCommentItemRealmProxy.createDetachedCopy(managedcommentsList.get(i), nextDepth, cache);
                unmanagedcommentsList.add(item);
            }
        }

        unmanagedObject.setAlreadyLiked(realmObject.getAlreadyLiked());
        unmanagedObject.setPostedAt(realmObject.getPostedAt());
        unmanagedObject.setDeliveredAt(realmObject.getDeliveredAt());
        unmanagedObject.setOpeningDateTime(realmObject.getOpeningDateTime());
        unmanagedObject.setClosingDateTime(realmObject.getClosingDateTime());
        unmanagedObject.setPublicity(realmObject.getPublicity());
        unmanagedObject.setSharable(realmObject.getSharable());

        unmanagedObject.setDeliveredReason(
                RealmDeliveredReasonRealmProxy.createDetachedCopy(realmObject.getDeliveredReason(), nextDepth, cache));

        return unmanagedObject;
    }

    /**
     * Builds a one-line summary. An invalid object gives "Invalid object". List fields show only
     * their element type and size, such as "RealmList<RealmPostLikeItem>[4]". Link fields show a
     * type name or "null". Scalar fields show their values, each in braces, separated by commas
     * inside "RealmPost = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPost = proxy[");
        stringBuilder.append("{mentions:");
        stringBuilder.append("RealmList<RealmPostMentionItem>[").append(getMentions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(getPostId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherPerson:");
        stringBuilder.append(getPublisherPerson() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherCompany:");
        stringBuilder.append(getPublisherCompany() != null ? "RealmCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likesCount:");
        stringBuilder.append(getLikesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsCount:");
        stringBuilder.append(getCommentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharesCount:");
        stringBuilder.append(getSharesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append("RealmList<RealmPostLikeItem>[").append(getLikes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append("RealmList<RealmPostCommentItem>[").append(getComments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAlreadyLiked:");
        stringBuilder.append(getAlreadyLiked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postedAt:");
        stringBuilder.append(getPostedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveredAt:");
        stringBuilder.append(getDeliveredAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openingDateTime:");
        stringBuilder.append(getOpeningDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closingDateTime:");
        stringBuilder.append(getClosingDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicity:");
        stringBuilder.append(getPublicity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSharable:");
        stringBuilder.append(getSharable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveredReason:");
        stringBuilder.append(getDeliveredReason() != null ? "RealmDeliveredReason" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table's p() name and the object key with the usual 17/31
     * scheme. The key's upper and lower halves are XORed before narrowing; for example, key 5
     * contributes 5, and key 0x100000001 contributes 0. The snapshot version is not included,
     * which stays consistent with equals because equals only adds conditions.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().p();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another RealmPostRealmProxy of exactly this class when all of these match:
     * realm path, realm j() result, shared-realm version ID, table p() name and object key. Two
     * proxies of the same row seen at different versions are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (RealmPostRealmProxy.class != o.getClass()) return false;
        RealmPostRealmProxy aRealmPost = (RealmPostRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmPost.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().p();
        String otherTableName = aRealmPost.proxyState.getRow$realm().getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aRealmPost.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Declares the RealmPost schema. The 19 passed to the builder matches the nineteen properties
     * added below, and the 1 matches the single computed property added by hand at the end. List
     * and object properties name their target types, and the others give a field type and three
     * flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmPost", 19, 1);
        builder.a("mentions", RealmFieldType.LIST, "RealmPostMentionItem");
        builder.b("postId", RealmFieldType.STRING, true, false, true);
        builder.b("kind", RealmFieldType.INTEGER, false, false, true);
        builder.a("publisherPerson", RealmFieldType.OBJECT, "PublicPerson");
        builder.a("publisherCompany", RealmFieldType.OBJECT, "RealmCompany");
        builder.b("likesCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("commentsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("sharesCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("message", RealmFieldType.STRING, false, false, true);
        builder.a("likes", RealmFieldType.LIST, "RealmPostLikeItem");
        builder.a("comments", RealmFieldType.LIST, "RealmPostCommentItem");
        builder.b("isAlreadyLiked", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("postedAt", RealmFieldType.INTEGER, false, false, true);
        builder.b("deliveredAt", RealmFieldType.INTEGER, false, false, true);
        builder.b("openingDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("closingDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("publicity", RealmFieldType.INTEGER, false, false, true);
        builder.b("isSharable", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("deliveredReason", RealmFieldType.OBJECT, "RealmDeliveredReason");
        // computed backlink "holders" from PostsHolder.posts
        long computedProperty = Property.nativeCreateComputedLinkProperty("holders", "PostsHolder", "posts");
        // Stores the computed property by hand into the builder's array d at the slot held in e,
        // then advances e by one. A second computed property would take the next slot.
        int computedIndex = builder.e;
        builder.d[computedIndex] = computedProperty;
        builder.e = computedIndex + 1;
        // Produces the finished schema info from everything added to the builder.
        return builder.c();
    }
}
