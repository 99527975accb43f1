/*
 * Maps GroupEntity onto a managed row of the RealmEventsHolder table, whose String primary key id
 * is read by getName and whose events link list of ScheduleEntity is read by getMembers. n5 copies
 * an object into a Realm, either rewriting the row found by the key or creating a row, and o5
 * builds an unmanaged copy of a managed one. Both walk the list item by item and share a cache
 * map, so each source object is converted once. n5 sets the thread-local object context around
 * each new y3_2(), and realm$injectObjectContext binds the proxy's column info, realm and row from
 * that context.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import cache.model.GroupEntity;
import cache.model.ScheduleEntity;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class y3_2 extends GroupEntity implements RealmObjectProxy {
    /**
     * Schema description for this class, built once in the static block below and shared by every
     * instance.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys taken from the object context; getName reads column e and the list accessors
     * read column f.
     */
    public y3_2.a_2 c;
    /**
     * Assigned once in realm$injectObjectContext; it carries the realm, the row and the
     * construction state that every accessor checks.
     */
    public ProxyState<GroupEntity> d;
    /**
     * Lazily built wrapper over the events OsList, returned again by every later getMembers call.
     */
    public RealmList<ScheduleEntity> e;

    // Expected schema: primary key "id" and the "events" list.
    static {
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true,
                false),
                Property.nativeCreatePersistedLinkProperty("events", "", Property.a(RealmFieldType.LIST, false),
                "RealmEvent")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmEventsHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        f = info;
    }

    public y3_2()
    {
        // Ends construction, after which setName throws and setMembers skips its default-value
        // checks and its copy of unmanaged items.
        d.setConstructionFinished();
    }

    /**
     * Returns a managed GroupEntity for newObject. A live, unfrozen proxy from this Realm file
     * comes back unchanged, and one from another thread is rejected. With update set, the row is
     * looked up by the String key from getName(); a match is rewritten, and a miss falls through
     * to creating a row. cache maps each source object to its managed result, and flags are handed
     * to each OsObjectBuilder.
     */
    public static GroupEntity n5(Realm realm, y3_2.a_2 columnInfo, GroupEntity newObject, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // A source object that was already converted in this call tree returns its earlier result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupEntity) cachedRealmObject;
        }
        int i = 0;
        y3_2 realmObjectCopy = null;
        GroupEntity result;
        boolean canUpdate;
        if (update) {
            Table table = realm.getSchema().getTable(GroupEntity.class);
            // Example: update is true and getName() is "a", but no row has id "a", so this gives
            // NO_MATCH; canUpdate becomes false, and the code below creates a row with id "a".
            long rowIndex = table.findFirstString(columnInfo.e, newObject.getName());
            if (rowIndex == Table.NO_MATCH) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // The context is set only around the constructor and is cleared in finally,
                    // even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new y3_2();
                    // Cached here so that later lookups of newObject in this call tree return this
                    // proxy.
                    cache.put(newObject, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
                result = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            // Without update, canUpdate is false and a new row is created, unless the cache
            // already has a result.
            result = realmObjectCopy;
            canUpdate = update;
        }
        if (canUpdate) {
            // Update the existing row with the primary key and a managed copy of the list
            Table table = realm.getSchema().getTable(GroupEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, newObject.getName());
            RealmList<ScheduleEntity> eventsList = newObject.getMembers();
            if (eventsList != null) {
                RealmList<ScheduleEntity> eventsManagedCopy = new RealmList<>();
                // Items already in the cache are reused; the others are passed to x3_2.L5 with
                // update set to true, and the results form the list that addObjectList writes.
                for (; i < eventsList.size(); i++) {
                    ScheduleEntity eventsItem = eventsList.get(i);
                    ScheduleEntity cacheEvents = (ScheduleEntity) cache.get(eventsItem);
                    if (cacheEvents != null) {
                        eventsManagedCopy.add(cacheEvents);
                    } else {
                        eventsManagedCopy.add(x3_2.L5(realm, (x3_2.a_2) realm.getSchema().getColumnInfo(ScheduleEntity.class), eventsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.f, eventsManagedCopy);
            } else {
                // A null source list takes this branch instead of addObjectList.
                o_2.a(builder, columnInfo.f);
            }
            // Writes the key and the list into the matched row; the result is the proxy that was
            // built for that row.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                result = (GroupEntity) cachedCopy;
            } else {
                // Create the row and cache the proxy before copying the list, so circular references resolve
                Table table = realm.getSchema().getTable(GroupEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, newObject.getName());
                // The row starts with only the key; the events are added afterwards through the
                // new proxy's list.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                RealmSchema schema = realm.getSchema();
                newObjectContext.set(realm, row, schema.getColumnInfo(GroupEntity.class), false, Collections.emptyList());
                y3_2 newProxy = new y3_2();
                result = newProxy;
                newObjectContext.clear();
                cache.put(newObject, result);
                RealmList<ScheduleEntity> eventsList = newObject.getMembers();
                if (eventsList != null) {
                    RealmList<ScheduleEntity> eventsRealmList = newProxy.getMembers();
                    // Clearing the new list first makes the copy hold exactly the source items, in
                    // their order.
                    eventsRealmList.clear();
                    for (; i < eventsList.size(); i++) {
                        ScheduleEntity eventsItem = eventsList.get(i);
                        ScheduleEntity cacheEvents = (ScheduleEntity) cache.get(eventsItem);
                        if (cacheEvents != null) {
                            eventsRealmList.add(cacheEvents);
                        } else {
                            // Here update is passed on unchanged: it is true when an update found
                            // no matching row, and false otherwise.
                            eventsRealmList.add(x3_2.L5(realm, (x3_2.a_2) schema.getColumnInfo(ScheduleEntity.class), eventsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged copy of a managed realmObject; null gives null. A cache entry at
     * minDepth 0 or less is returned as it is, while a deeper one, for example minDepth 2, is
     * reused, refilled and set to 0. The name is copied, and each event is passed to x3_2.N5 at
     * depth 1 with the same cache.
     */
    public static GroupEntity o5(GroupEntity realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = (RealmObjectProxy.CacheData<RealmObject>) cache.get(realmObject);
        int i = 0;
        GroupEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupEntity();
            // Registered at depth 0 before the events are copied, so the cache already holds this
            // object when it is handed to x3_2.N5.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmObject cached = cachedObject.object;
            if (minDepth <= 0) {
                return (GroupEntity) cached;
            }
            unmanagedObject = (GroupEntity) cached;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setName(realmObject.getName());
        RealmList<ScheduleEntity> managedEventsList = realmObject.getMembers();
        RealmList<ScheduleEntity> unmanagedEventsList = new RealmList<>();
        unmanagedObject.setMembers(unmanagedEventsList);
        int size = managedEventsList.size();
        for (; i < size; i++) {
            unmanagedEventsList.add(x3_2.N5(managedEventsList.get(i), 1, cache));
        }
        return unmanagedObject;
    }

    @Override
    public final void realm$injectObjectContext()
    {
        // The body runs only once; a later call keeps the first binding.
        if (d != null)
        {
            return;
        }

        // Everything the proxy state needs comes from the thread-local context that n5 sets before
        // it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        c = (y3_2.a_2) context.getColumnInfo();
        d = new ProxyState<>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getName()
    {
        d.getRealm$realm().checkIfValid();
        // Reads the id column through key c.e, after the validity check.
        return (java.lang.String) d.getRow$realm().getString(c.e);
    }

    @Override
    public final void setName(String value)
    {
        // The primary key can only be set while the object is under construction.
        ProxyState<GroupEntity> proxyState = this.d;
        // Outside construction every call throws the exception returned by that helper. During
        // construction nothing is written here, because n5 writes the id through OsObjectBuilder.
        if (!proxyState.isUnderConstruction()) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(),
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Two proxies are equal only when the Realm path, the version and version ID, the table name
     * and the row's object key all match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y3_2 aRealmEventsHolder = (y3_2) o;

        final BaseRealm thisRealm = d.getRealm$realm();
        final BaseRealm otherRealm = aRealmEventsHolder.d.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (thisRealm.getVersion() != otherRealm.getVersion()) {
            return false;
        }

        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aRealmEventsHolder.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return d.getRow$realm().getObjectKey() == aRealmEventsHolder.d.getRow$realm().getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState<GroupEntity> proxyState = this.d;
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.d.getRow$realm().getObjectKey();

        // Hashes the path, the table name and the object key, all of which equals also compares,
        // so equal proxies get the same hash. The key is folded by XOR of its two 32-bit halves,
        // and a null string adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmList<ScheduleEntity> getMembers()
    {
        // Validity is checked on every call, even when the cached list is returned.
        d.getRealm$realm().checkIfValid();

        if (e != null) {
            return e;
        } else {
            // Runs on the first call only: it wraps the row's link list for column f, and later
            // calls share that RealmList.
            final OsList osList = d.getRow$realm().getModelList(c.f);
            e = new RealmList<>(d.getRealm$realm(), osList, ScheduleEntity.class);
            return e;
        }
    }

    @Override
    public final void setMembers(RealmList<ScheduleEntity> value)
    {
        ProxyState<GroupEntity> proxyState = this.d;
        boolean underConstruction = proxyState.isUnderConstruction();
        int i = 0;
        if (underConstruction) {
            // During construction the list is applied only when default values are accepted and
            // events is not excluded.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("events")) {
                return;
            }
            // Copy unmanaged items into the Realm before linking them
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.d.getRealm$realm();
                final RealmList<ScheduleEntity> managedList = new RealmList<>();
                for (final ScheduleEntity item : value) {
                    // Nulls and existing proxies pass through unchanged; only plain objects are
                    // copied in with copyToRealm.
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealm(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        this.d.getRealm$realm().checkIfValid();
        // Example: with 2 stored links, a value of 2 items takes the in-place branch below, while
        // a value of 5 items or null empties the stored list first.
        final OsList osList = this.d.getRow$realm().getModelList(c.f);
        // For lists of equal size, the links are replaced in place
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            ScheduleEntity linkedObject;
            // The next index is the value returned by g_2.b for the linked row, the list and the
            // index. The body runs first, so linkedObject is set and checked before the update
            // uses it.
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(),
                    osList, index, index, 1)) {
                linkedObject = value.get(index);
                this.d.checkValidObject(linkedObject);
            }
        } else {
            // Delete all items, and copy the new list
            osList.removeAll();
            // A null value leaves the list empty, and so does an empty value, since the loop then
            // never runs.
            if (value == null) {
                return;
            }
            final int objects = value.size();
            ScheduleEntity linkedObject;
            // Each item is read and checked in the body, then its row goes to
            // ListIndexAdvancer.addAndAdvance, whose result becomes the next index.
            for (; i < objects; i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                linkedObject = value.get(i);
                this.d.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id "a" with two events: RealmEventsHolder =
        // proxy[{id:a},{events:RealmList<RealmEvent>[2]}].
        StringBuilder stringBuilder = new StringBuilder("RealmEventsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{events:");
        stringBuilder.append("RealmList<RealmEvent>[").append(getMembers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys for this class, read by the accessors through field c.
     */
    public static final class a_2 extends ColumnInfo
    {
        // column key of "id"
        public long e;
        // column key of "events"
        public long f;

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies both keys; both arguments must be y3_2.a_2, or the casts throw
            // ClassCastException.
            final y3_2.a_2 src = (y3_2.a_2) rawSrc;
            final y3_2.a_2 dst = (y3_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }

        public a_2(int capacity, boolean mutable)
        {
            // Both arguments go straight to ColumnInfo.
            super(capacity, mutable);
        }
    }
}
