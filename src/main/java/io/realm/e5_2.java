/*
 * Maps a stored comment record onto PostCard: each getter reads a column of the current row
 * through proxyState, and each setter writes to it, with a separate path for while the object is
 * still being built. A static block declares the schema of eight stored fields plus one computed
 * backlink, and a_2 holds the column indexes that every accessor uses. copyOrUpdate turns a plain
 * PostCard into a managed row, either updating the row that has the same commentId or inserting a
 * new one. createDetachedCopy goes the other way and builds plain objects to a depth limit. Both
 * share an identity cache, so that linked objects are copied once and cycles end.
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
import app.model.PostCard;
import app.model.PostTarget;
import net.dorviria.datasource.realm.entity.CardRecord;
import net.dorviria.datasource.realm.entity.PersonProfile;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for one row. The getters and setters work only after realm$injectObjectContext has set
 * columnInfo and proxyState, because every accessor reads both.
 */
public final class e5_2 extends PostCard
        implements RealmObjectProxy {

    /**
     * Built once, in the static block below, and never changed after that.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indexes for this table. They are set by realm$injectObjectContext from the thread's
     * object context, so the proxy does not look them up again.
     */
    public e5_2.a_2 columnInfo;
    /**
     * Ties the proxy to its realm, row, default-value flag and excluded fields. While this is
     * null, realm$injectObjectContext is still allowed to run.
     */
    public ProxyState<PostCard> proxyState;
    /**
     * Cache for getMentions. It is filled on the first call and then returned on later calls.
     */
    public RealmList<PostTarget> mentionsList;

    static {
        // The counts 8 and 1 must match the eight persisted properties and the one computed
        // property added below. The flags in each addPersistedProperty call give, in order,
        // primary key, indexed and required. Only commentId is a primary key, and every plain
        // field is required.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPostCommentItem", 8, 1);
        builder.addPersistedProperty("commentId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("publisherPerson", RealmFieldType.OBJECT, "PublicPerson");
        builder.addPersistedLinkProperty("publisherCompany", RealmFieldType.OBJECT, "RealmCompany");
        builder.addPersistedProperty("likesCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isAlreadyLiked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("postedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("message", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("mentions", RealmFieldType.LIST, "RealmPostMentionItem");

        // backlink "posts" from RealmPost.comments
        long computedPropertyPtr = Property.nativeCreateComputedLinkProperty("posts", "RealmPost", "comments");
        int computedIndex = builder.e;
        builder.d[computedIndex] = computedPropertyPtr;
        builder.e = computedIndex + 1;
        // build runs last, so the computed "posts" property added just above is part of the schema
        // info.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds one column index per stored field. The computed "posts" backlink gets no index here,
     * because it is never read or written directly.
     */
    public static final class a_2 extends ColumnInfo {
        public long commentIdIndex;
        public long publisherPersonIndex;
        public long publisherCompanyIndex;
        public long likesCountIndex;
        public long isAlreadyLikedIndex;
        public long postedAtIndex;
        public long messageIndex;
        public long mentionsIndex;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            e5_2.a_2 src2 = (e5_2.a_2) src;
            e5_2.a_2 dst2 = (e5_2.a_2) dst;
            dst2.commentIdIndex = src2.commentIdIndex;
            dst2.publisherPersonIndex = src2.publisherPersonIndex;
            dst2.publisherCompanyIndex = src2.publisherCompanyIndex;
            dst2.likesCountIndex = src2.likesCountIndex;
            dst2.isAlreadyLikedIndex = src2.isAlreadyLikedIndex;
            dst2.postedAtIndex = src2.postedAtIndex;
            dst2.messageIndex = src2.messageIndex;
            dst2.mentionsIndex = src2.mentionsIndex;
        }
    }

    /**
     * Creating the proxy marks construction as finished. After this, setters take their normal
     * path, which checks the realm and writes to the row, and no longer the builder path.
     */
    public e5_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Wires the proxy to the row that was placed in the shared object context. copyOrUpdate calls
     * objectContext.set before new e5_2() and clear afterwards, and that order is required for
     * this to find the right row.
     */
    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // Returns early when already injected, so a second call cannot replace the realm, row or
        // column info.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (e5_2.a_2) context.getColumnInfo();
        proxyState = new ProxyState<PostCard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the commentId column. checkIfValid comes first, so reading from a closed realm or
     * the wrong thread fails before any row access.
     */
    @Override
    public final String getCardId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.commentIdIndex);
    }

    /**
     * The value argument is never written to the row here. Outside construction the call throws,
     * and during construction the primary key comes from the builder in copyOrUpdate.
     */
    @Override
    public final void setCommentId(String value) {
        // the primary key may only be written while the object is being created
        if (!proxyState.isUnderConstruction()) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(),
                    "Primary key field 'commentId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it resolves the stored object key into
     * a PersonProfile object through the realm.
     */
    @Override
    public final PersonProfile getPublisherPerson() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.publisherPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.getRealm$realm().d(PersonProfile.class, proxyState.getRow$realm().getLink(columnInfo.publisherPersonIndex), Collections.emptyList());
    }

    /**
     * Two paths. While the object is still under construction, the write is skipped if default
     * values are not accepted or if "publisherPerson" is excluded. Otherwise the realm is checked
     * and the link is set or cleared on the row.
     */
    @Override
    public final void setPublisherPerson(PersonProfile value) {
        final BaseRealm baseRealm = proxyState.getRealm$realm();
        final Realm realm = (Realm) baseRealm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("publisherPerson")) {
                return;
            }
            // A value that is not already a proxy is replaced through the realm first, so that the
            // cast to RealmObjectProxy below holds.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.publisherPersonIndex);
                return;
            }
            // checkValidObject runs before the key is read, so an invalid or foreign object is
            // rejected before any link is written.
            proxyState.checkValidObject(value);
            row.getTable().D(columnInfo.publisherPersonIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }
        // On this normal path an unmanaged value is not converted. checkValidObject handles it
        // before the cast to RealmObjectProxy.
        baseRealm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.publisherPersonIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.publisherPersonIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Same pattern as getPublisherPerson, but for the publisherCompany link, which resolves to
     * CardRecord.
     */
    @Override
    public final CardRecord getPublisherCompany() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.publisherCompanyIndex)) {
            return null;
        }
        return (CardRecord) proxyState.getRealm$realm().d(CardRecord.class, proxyState.getRow$realm().getLink(columnInfo.publisherCompanyIndex), Collections.emptyList());
    }

    /**
     * Mirrors setPublisherPerson step for step, for the publisherCompany column and the
     * "publisherCompany" exclusion.
     */
    @Override
    public final void setPublisherCompany(CardRecord value) {
        final BaseRealm baseRealm = proxyState.getRealm$realm();
        final Realm realm = (Realm) baseRealm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("publisherCompany")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.publisherCompanyIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().D(columnInfo.publisherCompanyIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.publisherCompanyIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.publisherCompanyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the likesCount column. It is stored as a long and narrowed to int here. setLikesCount
     * only ever writes widened int values, so values stored through it come back unchanged.
     */
    @Override
    public final int getPosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesCountIndex);
    }

    /**
     * During construction the value is written only when default values are accepted. Plain fields
     * do not consult the excluded-field set, unlike the link setters.
     */
    @Override
    public final void setLikesCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.likesCountIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likesCountIndex, (long) value);
    }

    /**
     * Reads the isAlreadyLiked column, after the realm is checked.
     */
    @Override
    public final boolean isHidden() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAlreadyLikedIndex);
    }

    /**
     * Same two-path write as setLikesCount, for the boolean isAlreadyLiked column.
     */
    @Override
    public final void setAlreadyLiked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.isAlreadyLikedIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlreadyLikedIndex, value);
    }

    /**
     * Returns the postedAt column as stored, with no narrowing.
     */
    @Override
    public final long getSortKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.postedAtIndex);
    }

    /**
     * Same two-path write as setLikesCount, but the long is stored directly.
     */
    @Override
    public final void setPostedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().E(columnInfo.postedAtIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.postedAtIndex, value);
    }

    /**
     * Reads the message column. The schema declares it required, and both paths of setMessage
     * refuse null.
     */
    @Override
    public final String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * Null is rejected in both paths before anything is written, because the message column is
     * non-nullable.
     */
    @Override
    public final void setMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
            }
            row.getTable().G(columnInfo.messageIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'message' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
    }

    /**
     * The list is bound to the row's list column on the first call. Later calls return the same
     * RealmList, so callers share one live view of the data.
     */
    @Override
    public final RealmList<PostTarget> getMentions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionsList != null) {
            return mentionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
            mentionsList = new RealmList<PostTarget>(proxyState.getRealm$realm(), osList, PostTarget.class);
            return mentionsList;
        }
    }

    /**
     * During construction an unmanaged input list is rebuilt with each non-proxy item replaced
     * through the realm. The list is then written through the row's list column.
     */
    @Override
    public final void setMentions(RealmList<PostTarget> value) {
        // Used only by the branch where the stored list is cleared and filled again.
        int index = 0;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mentions")) {
                return;
            }
            // Only unmanaged lists are rebuilt. A managed list is used as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PostTarget> original = value;
                value = new RealmList<PostTarget>();
                for (PostTarget item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }
        // Both paths reach this point: the construction path after its checks, and the normal path
        // directly.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
        // When the new list has the same size as the stored one, the stored list is not cleared.
        // The loop works through the positions as they are.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            PostTarget linkedObject;
            // In both loops the body assigns and validates linkedObject before the step
            // expression, which casts and uses that object, runs. So an invalid item is rejected
            // before it is used.
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // When the sizes differ, or the value is null, the stored list is emptied first. A
            // null value therefore leaves an empty list, not a null one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            PostTarget linkedObject;
            // index starts at 0 from the declaration above and moves forward by the value that the
            // step call returns.
            for (; index < objects; index = ListIndexAdvancer.appendRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, index, 1)) {
                linkedObject = value.get(index);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Returns a managed PostCard for object. Objects that are already managed in the same realm
     * file come back unchanged. Otherwise a row is updated when update is true and a row with the
     * same commentId exists, and created in every other case. cache maps each source object to its
     * managed copy, across all nested calls.
     */
    @SuppressWarnings("cast")
    public static PostCard copyOrUpdate(Realm realm, e5_2.a_2 columnInfo, PostCard object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = otherProxyState.getRealm$realm();
                // A managed object owned by another thread is refused outright, even if it comes
                // from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object that was already copied earlier in this walk returns that copy. This is
        // how shared or cyclic links end.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostCard) cachedRealmObject;
        }

        boolean canUpdate;
        e5_2 realmObject;
        // Looks up the row by the commentId primary key. A result of -1 means no match, and the
        // code then falls through to insertion even though update is true.
        if (update) {
            Table table = realm.getSchema().getTable(PostCard.class);
            long objKey = table.findFirstString(columnInfo.commentIdIndex, object.getCardId());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built inside set/clear, so its constructor
                    // picks up this row. It is added to the cache before any nested object is
                    // copied.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new e5_2();
                    cache.put(object, realmObject);
                } finally {
                    // clear runs in finally, so a failed construction cannot leave this row in the
                    // shared context for the next proxy built on this thread.
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        PostCard result;
        // Update path. Every field, including links and the list, is set on the builder, and
        // nested objects are copied with update set to true.
        if (canUpdate) {
            // update the existing row from the given object
            Table table = realm.getSchema().getTable(PostCard.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.commentIdIndex, object.getCardId());
            PersonProfile publisherPersonObj = object.getPublisherPerson();
            RealmSchema schema = realm.getSchema();
            if (publisherPersonObj == null) {
                builder.addNull(columnInfo.publisherPersonIndex);
            } else {
                // An already-copied PersonProfile is reused. Otherwise it is copied or updated
                // recursively with the same cache and flags.
                PersonProfile cachePublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
                if (cachePublisherPerson != null) {
                    builder.addObject(columnInfo.publisherPersonIndex, cachePublisherPerson);
                } else {
                    builder.addObject(columnInfo.publisherPersonIndex,
                            l2_2.copyOrUpdate(realm, (l2_2.a_2) schema.getColumnInfo(PersonProfile.class), publisherPersonObj, true, cache, flags));
                }
            }
            CardRecord publisherCompanyObj = object.getPublisherCompany();
            if (publisherCompanyObj == null) {
                builder.addNull(columnInfo.publisherCompanyIndex);
            } else {
                CardRecord cachePublisherCompany = (CardRecord) cache.get(publisherCompanyObj);
                if (cachePublisherCompany != null) {
                    builder.addObject(columnInfo.publisherCompanyIndex, cachePublisherCompany);
                } else {
                    builder.addObject(columnInfo.publisherCompanyIndex,
                            t2_2.copyOrUpdate(realm, (t2_2.a_2) schema.getColumnInfo(CardRecord.class), publisherCompanyObj, true, cache, flags));
                }
            }
            builder.addInteger(columnInfo.likesCountIndex, object.getPosition());
            builder.addBoolean(columnInfo.isAlreadyLikedIndex, object.isHidden());
            builder.addInteger(columnInfo.postedAtIndex, object.getSortKey());
            builder.addString(columnInfo.messageIndex, object.getNote());
            // Each mention item is taken from the cache or copied recursively, in order, into a
            // fresh list that the builder writes in one step.
            RealmList<PostTarget> mentionsSource = object.getMentions();
            if (mentionsSource != null) {
                RealmList<PostTarget> managedMentions = new RealmList<PostTarget>();
                for (int i = 0; i < mentionsSource.size(); i++) {
                    PostTarget mentionsItem = mentionsSource.get(i);
                    PostTarget cacheMentions = (PostTarget) cache.get(mentionsItem);
                    if (cacheMentions != null) {
                        managedMentions.add(cacheMentions);
                    } else {
                        managedMentions.add(h5_2.copyOrUpdate(realm, (h5_2.a_2) schema.getColumnInfo(PostTarget.class), mentionsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.mentionsIndex, managedMentions);
            } else {
                o_2.a(builder, columnInfo.mentionsIndex);
            }
            // Writes every field that was added to the builder into the row found by commentId.
            builder.updateExistingTopLevelObject();
            // The result is the proxy built for the existing row, not the source object.
            result = realmObject;
        } else {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                result = (PostCard) cachedProxy;
            } else {
                // create a new row and copy the fields over
                Table table = realm.getSchema().getTable(PostCard.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Insert path. Only plain fields go into the builder. Links and the list are set
                // after the row exists, through the new proxy.
                builder.addString(columnInfo.commentIdIndex, object.getCardId());
                builder.addInteger(columnInfo.likesCountIndex, object.getPosition());
                builder.addBoolean(columnInfo.isAlreadyLikedIndex, object.isHidden());
                builder.addInteger(columnInfo.postedAtIndex, object.getSortKey());
                builder.addString(columnInfo.messageIndex, object.getNote());
                // The row exists from this point on, so the proxy below can bind to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                newObjectContext.set(realm, row, schema.getColumnInfo(PostCard.class), false, Collections.emptyList());
                e5_2 newProxy = new e5_2();
                newObjectContext.clear();
                // The proxy is cached before links are copied. A nested object that links back to
                // this one then resolves to newProxy and does not start a new copy.
                cache.put(object, newProxy);

                PersonProfile publisherPersonObj = object.getPublisherPerson();
                if (publisherPersonObj == null) {
                    newProxy.setPublisherPerson(null);
                } else {
                    PersonProfile cachePublisherPerson = (PersonProfile) cache.get(publisherPersonObj);
                    if (cachePublisherPerson != null) {
                        newProxy.setPublisherPerson(cachePublisherPerson);
                    } else {
                        // Nested copies get the caller's update flag. When update was true but no
                        // row matched, linked objects are still updated rather than duplicated.
                        newProxy.setPublisherPerson(l2_2.copyOrUpdate(realm, (l2_2.a_2) schema.getColumnInfo(PersonProfile.class), publisherPersonObj, update, cache, flags));
                    }
                }

                CardRecord publisherCompanyObj = object.getPublisherCompany();
                if (publisherCompanyObj == null) {
                    newProxy.setPublisherCompany(null);
                } else {
                    CardRecord cachePublisherCompany = (CardRecord) cache.get(publisherCompanyObj);
                    if (cachePublisherCompany != null) {
                        newProxy.setPublisherCompany(cachePublisherCompany);
                    } else {
                        newProxy.setPublisherCompany(t2_2.copyOrUpdate(realm, (t2_2.a_2) schema.getColumnInfo(CardRecord.class), publisherCompanyObj, update, cache, flags));
                    }
                }

                // A null source list leaves the new row's list as created. A non-null one is
                // cleared and filled in source order.
                RealmList<PostTarget> mentionsSource = object.getMentions();
                if (mentionsSource != null) {
                    RealmList<PostTarget> mentionsRealmList = newProxy.getMentions();
                    // Clearing first means a list that is already filled is not appended to twice.
                    mentionsRealmList.clear();
                    for (int i = 0; i < mentionsSource.size(); i++) {
                        PostTarget mentionsItem = mentionsSource.get(i);
                        PostTarget cacheMentions = (PostTarget) cache.get(mentionsItem);
                        if (cacheMentions != null) {
                            mentionsRealmList.add(cacheMentions);
                        } else {
                            mentionsRealmList.add(h5_2.copyOrUpdate(realm, (h5_2.a_2) schema.getColumnInfo(PostTarget.class), mentionsItem, update, cache, flags));
                        }
                    }
                }
                result = newProxy;
            }
        }
        return result;
    }

    /**
     * Builds a plain PostCard from a managed one and recurses into links with currentDepth + 1.
     * cache maps each managed object to CacheData holding its copy and the smallest depth at which
     * it was copied. A null realmObject returns null.
     */
    public static PostCard createDetachedCopy(PostCard realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            // An object not seen before gets a new copy, recorded at the current depth.
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            PostCard unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new PostCard();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                int minDepth = cachedObject.minDepth;
                PostCard cachedCopy = (PostCard) cachedObject.object;
                // A copy made at the same or a shallower depth already reaches at least as deep,
                // so it is returned as it is.
                if (currentDepth >= minDepth) {
                    return cachedCopy;
                }
                unmanagedObject = cachedCopy;
                // Reached at a shallower depth, the existing copy is filled again so it goes
                // deeper. For example, an object first copied at depth 3 and now reached at depth
                // 1 has minDepth set to 1 and its fields rewritten.
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setCommentId(realmObject.getCardId());
            PersonProfile publisherPersonObj = realmObject.getPublisherPerson();
            // Every linked object, whether publisherPerson, publisherCompany or a mention, is
            // copied one level deeper.
            int nextDepth = currentDepth + 1;
            unmanagedObject.setPublisherPerson(l2_2.createDetachedCopy(publisherPersonObj, nextDepth, Integer.MAX_VALUE, cache));
            unmanagedObject.setPublisherCompany(t2_2.createDetachedCopy(realmObject.getPublisherCompany(), nextDepth, cache));
            unmanagedObject.setLikesCount(realmObject.getPosition());
            unmanagedObject.setAlreadyLiked(realmObject.isHidden());
            unmanagedObject.setPostedAt(realmObject.getSortKey());
            unmanagedObject.setMessage(realmObject.getNote());
            // At the maximum depth the mentions list is left null. Below it, a new unmanaged list
            // is attached first and then filled item by item in order.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.setMentions(null);
            } else {
                RealmList<PostTarget> managedMentionsList = realmObject.getMentions();
                RealmList<PostTarget> unmanagedMentionsList = new RealmList<PostTarget>();
                unmanagedObject.setMentions(unmanagedMentionsList);
                int size = managedMentionsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedMentionsList.add(h5_2.createDetachedCopy(managedMentionsList.get(i), nextDepth, cache));
                }
            }
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Two proxies are equal only when they share the realm path, the realm version, the shared
     * realm's version ID, the table name and the row object key, compared in that order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || e5_2.class != o.getClass()) return false;

        BaseRealm proxyRealm = proxyState.getRealm$realm();
        BaseRealm otherProxyRealm = ((e5_2) o).proxyState.getRealm$realm();
        String proxyRealmPath = proxyRealm.getPath();
        String otherProxyRealmPath = otherProxyRealm.getPath();
        // Paths are compared in a null-safe way: two null paths count as equal.
        if (proxyRealmPath != null ? !proxyRealmPath.equals(otherProxyRealmPath) : otherProxyRealmPath != null) return false;

        // Proxies from different versions of the same file are not equal, even when they point at
        // the same row.
        if (proxyRealm.getVersion() != otherProxyRealm.getVersion()) {
            return false;
        }

        if (!proxyRealm.sharedRealm.getVersionID().equals(otherProxyRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = ((e5_2) o).proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once everything else has already matched.
        if (proxyState.getRow$realm().getObjectKey() != ((e5_2) o).proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table name and the row key with the usual 31-multiplier scheme.
     * The version is left out, which fits equals because equal proxies still share all three
     * inputs.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        // Example: with both names null and object key 5, the result goes 17, then 527, then
        // 16337, then 506447 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    /**
     * Builds a fixed-order description of all eight stored fields. An invalid object gives a fixed
     * message and skips every getter.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostCommentItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("commentId");
        stringBuilder.append(":");
        stringBuilder.append(getCardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publisherPerson");
        stringBuilder.append(":");
        // Links are shown only by their schema type name or "null". Their contents are not
        // printed, so cyclic links cannot recurse here.
        stringBuilder.append(getPublisherPerson() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publisherCompany");
        stringBuilder.append(":");
        stringBuilder.append(getPublisherCompany() != null ? "RealmCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("likesCount");
        stringBuilder.append(":");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isAlreadyLiked");
        stringBuilder.append(":");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("postedAt");
        stringBuilder.append(":");
        stringBuilder.append(getSortKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("message");
        stringBuilder.append(":");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mentions");
        stringBuilder.append(":");
        // The mentions list is shown only by its size, taken from the cached RealmList that
        // getMentions returns.
        stringBuilder.append("RealmList<RealmPostMentionItem>[").append(getMentions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
