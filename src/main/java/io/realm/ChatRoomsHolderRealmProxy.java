/*
 * Binds a TagEntity model to one row of the "ChatRoomsHolder" table, which has a string primary
 * key id, a boolean hasNext and a list of links to "ChatRoom" rows read as ConversationEntity. A
 * proxy takes its realm, row and column indices from the thread's BaseRealm.objectContext in
 * realm$injectObjectContext. The field accessors then read or write that row through the indices
 * held in ChatRoomsHolderColumnInfo. Static helpers build the expected schema, resolve column
 * indices against a live schema, copy a managed object out into a plain TagEntity, and copy or
 * upsert an object into a Realm. Both copy helpers hand each linked room to ChatRoomRealmProxy
 * along with the same cache. Callers set the object context before constructing a proxy and clear
 * it right after.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.ConversationEntity;
import net.dorviria.datasource.realm.entity.TagEntity;

/**
 * Each instance stands for one stored row; copyOrUpdate makes instances by filling
 * BaseRealm.objectContext with the row and column info before calling the constructor.
 */
public final class ChatRoomsHolderRealmProxy extends TagEntity
    implements RealmObjectProxy {

    /**
     * Column indices looked up by createColumnInfo; every accessor passes one of these to the row
     * to address its cell.
     */
    public static final class ChatRoomsHolderColumnInfo extends ColumnInfo {
        public long idIndex;
        public long hasNextIndex;
        public long roomsIndex;

        public ChatRoomsHolderColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three indices from src to dst; both arguments must be
         * ChatRoomsHolderColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ChatRoomsHolderColumnInfo src2 = (ChatRoomsHolderColumnInfo) src;
            final ChatRoomsHolderColumnInfo dst2 = (ChatRoomsHolderColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.hasNextIndex = src2.hasNextIndex;
            dst2.roomsIndex = src2.roomsIndex;
        }
    }

    /**
     * Expected schema for the "ChatRoomsHolder" class, built once when the proxy class is
     * initialised.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public ChatRoomsHolderColumnInfo columnInfo;
    public ProxyState<TagEntity> proxyState;
    /**
     * Wrapper around the row's rooms list, created by the first realmGet$rooms and handed back
     * unchanged on every later call.
     */
    public RealmList<ConversationEntity> roomsCache;

    /**
     * proxyState must already exist here; realm$injectObjectContext is what creates it from the
     * thread's object context.
     */
    public ChatRoomsHolderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Sets up the proxy once: if proxyState is already set the call returns at once, so the realm,
     * row and column info stay those of the first call.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatRoomsHolderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TagEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$id() {
        // The realm check runs before each read, so a read on a realm that is no longer usable
        // fails here rather than in the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key, so this is a no-op while the proxy is under construction; afterwards
     * it throws RealmException as soon as the realm passes its validity check, and the value is
     * never written.
     */
    @Override
    public final void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Don't change primary key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final boolean realmGet$hasNext() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.hasNextIndex);
    }

    /**
     * During construction the value is stored only when default values are accepted, and it is
     * written through the table using the row's object key; after construction it goes straight to
     * the row.
     */
    @Override
    public final void realmSet$hasNext(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.hasNextIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasNextIndex, value);
    }

    /**
     * The list is a live view over the row's link list, so it is built once and cached in
     * roomsCache.
     */
    @Override
    public final RealmList<ConversationEntity> realmGet$rooms() {
        proxyState.getRealm$realm().checkIfValid();
        if (roomsCache != null) {
            return roomsCache;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roomsIndex);
        roomsCache = new RealmList<ConversationEntity>(proxyState.getRealm$realm(), osList, ConversationEntity.class);
        return roomsCache;
    }

    /**
     * Replaces the row's rooms links with the items of value, in order; a null value clears the
     * list.
     */
    @Override
    public final void realmSet$rooms(RealmList<ConversationEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude set is left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("rooms")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<ConversationEntity> original = value;
                value = new RealmList<ConversationEntity>();
                for (ConversationEntity item : original) {
                    // Items that are already proxies, and null items, are added unchanged; only
                    // plain objects go through the realm call first.
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.roomsIndex);
        // Example: with 3 stored links and 3 new items, positions 0 to 2 are overwritten in place;
        // with 2 new items the else branch empties the list and appends both.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each position instead of clearing the list
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                ConversationEntity linkedObject = value.get(i);
                // Each item is checked through proxyState before it is cast to RealmObjectProxy
                // and its object key is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is emptied before the null test, so a null value leaves an empty list
            // behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                ConversationEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * id is stored as a string and is the primary key, hasNext as a boolean, and rooms as a list
     * linking to the "ChatRoom" class; there are no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "",
                        Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, false),
                Property.nativeCreatePersistedProperty("hasNext", "",
                        Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false),
                Property.nativeCreatePersistedLinkProperty("rooms", "",
                        Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "ChatRoom")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChatRoomsHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Looks up the three columns by name in the live schema's "ChatRoomsHolder" entry; the count
     * of 3 passed to the constructor matches these three lookups.
     */
    public static ChatRoomsHolderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ChatRoomsHolderColumnInfo columnInfo = new ChatRoomsHolderColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatRoomsHolder");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.hasNextIndex = columnInfo.addColumnDetails("hasNext", "hasNext", objectSchemaInfo);
        columnInfo.roomsIndex = columnInfo.addColumnDetails("rooms", "rooms", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds a plain TagEntity from a managed one. The cache makes each object copy at most once
     * per call tree: an entry with minDepth 0 or less is returned as it is, while an entry with a
     * larger minDepth is reused, refilled and lowered to 0. A new copy is cached before its fields
     * are read, so a chain of links that leads back to this object finds the entry and does not
     * loop. Returns null for a null input.
     */
    public static TagEntity createDetachedCopy(TagEntity realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedRow = cache.get(realmObject);
        TagEntity unmanagedObject;
        if (cachedRow == null) {
            unmanagedObject = new TagEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            int minDepth = cachedRow.minDepth;
            RealmModel cachedObject = cachedRow.object;
            if (minDepth <= 0) {
                return (TagEntity) cachedObject;
            }
            unmanagedObject = (TagEntity) cachedObject;
            cachedRow.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$hasNext(realmObject.realmGet$hasNext());

        // Deep copy of rooms
        RealmList<ConversationEntity> managedroomsList = realmObject.realmGet$rooms();
        RealmList<ConversationEntity> unmanagedroomsList = new RealmList<ConversationEntity>();
        // The empty list is attached first and then filled; each room is copied with depth 1 and
        // the same cache.
        unmanagedObject.realmSet$rooms(unmanagedroomsList);
        int size = managedroomsList.size();
        for (int i = 0; i < size; i++) {
            unmanagedroomsList.add(ChatRoomRealmProxy.createDetachedCopy(managedroomsList.get(i), 1, cache));
        }
        return unmanagedObject;
    }

    /**
     * Stores object in realm and returns the managed result. With update true, a row with the same
     * id is overwritten; otherwise, or when no row matches, a new row is created. The cache maps
     * each source object to its managed copy, so an object reached twice in one call is stored
     * once.
     */
    public static TagEntity copyOrUpdate(Realm realm, ChatRoomsHolderColumnInfo columnInfo, TagEntity object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from the same file is already stored there and is returned unchanged; a
        // proxy owned by another thread is rejected with IllegalArgumentException.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TagEntity) cachedRealmObject;
        }

        TagEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TagEntity.class);
            // Looks for an existing row by primary key; NO_MATCH turns the call into an insert.
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context only has to hold the row while the constructor runs; clearing it
                    // in finally keeps a failed construction from leaving the row behind for the
                    // next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new ChatRoomsHolderRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Upsert path: every field, including the full rooms list, goes into the builder and is
        // applied to the existing row with the same key.
        if (canUpdate) {
            Table table = realm.getTable(TagEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.idIndex, object.realmGet$id());
            builder.addBoolean(columnInfo.hasNextIndex, object.realmGet$hasNext());

            // Add all "object reference" fields
            RealmList<ConversationEntity> roomsList = object.realmGet$rooms();
            if (roomsList != null) {
                RealmList<ConversationEntity> roomsManagedCopy = new RealmList<ConversationEntity>();
                for (int i = 0; i < roomsList.size(); i++) {
                    ConversationEntity roomsItem = roomsList.get(i);
                    ConversationEntity cachedItem = (ConversationEntity) cache.get(roomsItem);
                    if (cachedItem != null) {
                        roomsManagedCopy.add(cachedItem);
                    } else {
                        // Linked rooms are copied with update set to true here, whatever the
                        // caller passed.
                        roomsManagedCopy.add(ChatRoomRealmProxy.copyOrUpdate(realm, (ChatRoomRealmProxy.ChatRoomColumnInfo) realm.getSchema().getColumnInfo(ConversationEntity.class), roomsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.roomsIndex, roomsManagedCopy);
            } else {
                // A null rooms list on the source is written as an empty list.
                builder.addObjectList(columnInfo.roomsIndex, new RealmList<ConversationEntity>());
            }

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (TagEntity) cachedCopy;
            } else {
                Table table = realm.getTable(TagEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.idIndex, object.realmGet$id());
                builder.addBoolean(columnInfo.hasNextIndex, object.realmGet$hasNext());
                // Only the scalar fields go into the new row; rooms are linked afterwards, once
                // the proxy and its list exist.
                UncheckedRow row = builder.createNewObject();

                // Wrap the new row in a managed proxy
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                newObjectContext.set(realm, row, schema.getColumnInfo(TagEntity.class), false, Collections.<String>emptyList());
                ChatRoomsHolderRealmProxy managedCopy = new ChatRoomsHolderRealmProxy();
                realmObject = managedCopy;
                newObjectContext.clear();
                // The copy is cached before its rooms are copied, so a nested copy that looks up
                // this same source object in cache gets this copy.
                cache.put(object, managedCopy);

                RealmList<ConversationEntity> roomsList = object.realmGet$rooms();
                if (roomsList != null) {
                    RealmList<ConversationEntity> roomsManagedList = managedCopy.realmGet$rooms();
                    roomsManagedList.clear();
                    for (int i = 0; i < roomsList.size(); i++) {
                        ConversationEntity roomsItem = roomsList.get(i);
                        ConversationEntity cachedItem = (ConversationEntity) cache.get(roomsItem);
                        if (cachedItem != null) {
                            roomsManagedList.add(cachedItem);
                        } else {
                            // Here the caller's update flag is passed on to each linked room.
                            roomsManagedList.add(ChatRoomRealmProxy.copyOrUpdate(realm, (ChatRoomRealmProxy.ChatRoomColumnInfo) schema.getColumnInfo(ConversationEntity.class), roomsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Two proxies are equal when they share the file path, frozen state, snapshot version, table
     * name and object key; an object of any other class, including a plain TagEntity, is never
     * equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChatRoomsHolderRealmProxy.class != o.getClass()) {
            return false;
        }
        ChatRoomsHolderRealmProxy other = (ChatRoomsHolderRealmProxy) o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Lists the room count rather than the rooms themselves; an invalid object yields a fixed text
     * and none of its fields are read.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "ChatRoomsHolder = proxy[{id:" + realmGet$id() + "},{hasNext:" + realmGet$hasNext()
                + "},{rooms:RealmList<ChatRoom>[" + realmGet$rooms().size() + "]}]";
    }

    /**
     * Uses path, table name and object key, all of which equals also compares, so equal proxies
     * hash alike. Example: an object key of 5 folds to 5, since its high 32 bits are zero.
     */
    @Override
    public final int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }
}
