/*
 * Binds GroupListEntity to a stored row of the RealmFollowingUserContainer table, and each
 * accessor reads or writes one column through proxyState using the column keys kept in a_2.
 * realm$injectObjectContext fills columnInfo and proxyState from a thread-local context, which
 * copyOrUpdate sets just before it constructs a proxy and clears right after. createDetachedCopy
 * copies a managed object into a plain GroupListEntity, and copyOrUpdate goes the other way by
 * inserting a row and then linking its PublicPerson list. Both methods share a cache map keyed by
 * the source object, so repeated or circular references resolve to one copy. Accessor names differ
 * from the stored names: groups maps to items, count to totalCount, active to hasNextPage and
 * priority to nextPageIndex.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.GroupListEntity;
import net.dorviria.datasource.realm.entity.PersonProfile;
import util.OsListRows;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class b3_2 extends GroupListEntity implements RealmObjectProxy {

    /**
     * Built once when the class loads, this describes the table layout the proxy expects: four
     * properties under the RealmFollowingUserContainer name.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the thread-local context in
     * realm$injectObjectContext.
     */
    public b3_2.a_2 columnInfo;
    public ProxyState<GroupListEntity> proxyState;
    /**
     * Wrapper for the items list, built on first use by getGroups and returned unchanged on every
     * later call.
     */
    public RealmList<PersonProfile> itemsCache;

    /**
     * Holds the column key of each of the four stored fields. createColumnInfo looks each key up
     * by name.
     */
    public static final class a_2 extends ColumnInfo {
        public long itemsColumn;
        public long totalCountColumn;
        public long hasNextPageColumn;
        public long nextPageIndexColumn;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 instances, or these casts throw ClassCastException; every
            // key is copied, so dst ends up resolving the same columns as src.
            final b3_2.a_2 src = (b3_2.a_2) rawSrc;
            final b3_2.a_2 dst = (b3_2.a_2) rawDst;
            dst.itemsColumn = src.itemsColumn;
            dst.totalCountColumn = src.totalCountColumn;
            dst.hasNextPageColumn = src.hasNextPageColumn;
            dst.nextPageIndexColumn = src.nextPageIndexColumn;
        }
    }

    public b3_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per proxy, because once proxyState exists, later calls keep the first
        // context.
        if (this.proxyState != null) {
            return;
        }
        // Reads the values copyOrUpdate placed in the thread-local context just before
        // constructing this proxy. Field c supplies the column keys, and fields a, b, d and e are
        // copied into proxyState.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (b3_2.a_2) context.c;
        this.proxyState = new ProxyState<GroupListEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final RealmList<PersonProfile> getGroups() {
        // Fails early if the realm is no longer usable, before either the cache or the row is
        // touched.
        proxyState.e.checkIfValid();
        // use the cached value if available
        if (itemsCache != null) {
          return itemsCache;
        } else {
          // The RealmList built over this native list is kept, so later calls skip the lookup and
          // all callers share one list instance.
          OsList osList = proxyState.c.getModelList(columnInfo.itemsColumn);
          itemsCache = new RealmList<PersonProfile>(proxyState.e, osList, PersonProfile.class);
          return itemsCache;
        }
    }

    @Override
    public final void setGroups(RealmList<PersonProfile> value) {
        // When proxyState.b is set, a false proxyState.f makes the call return without writing,
        // and so does a field set in proxyState.g that names items.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.g.contains("items")) {
                return;
            }
            // An unmanaged list is rebuilt so that each plain PersonProfile passes through realm.s
            // first; proxies and null entries are kept as they are, and the caller's list is not
            // modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.e;
                final RealmList<PersonProfile> original = value;
                value = new RealmList<PersonProfile>();
                for (PersonProfile item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }
        proxyState.e.checkIfValid();
        OsList osList = proxyState.c.getModelList(columnInfo.itemsColumn);
        // When the new list has the same length as the stored one, rows are linked position by
        // position in place. For example, three items over a three-entry list overwrite entries 0,
        // 1 and 2 without clearing.
        if (value != null && value.size() == osList.Z()) {
            int size = value.size();
            for (int i = 0; i < size; ) {
                PersonProfile linkedObject = value.get(i);
                // The cast on the next line needs every element to be a RealmObjectProxy, which is
                // why plain objects were converted in the branch above.
                this.proxyState.checkValidObject(linkedObject);
                // links the row at position i and returns the next index
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, i, 1);
            }
        } else {
            // A different length or a null value clears the stored list first. Null then leaves
            // the list empty, and any other value is appended element by element in its own order.
            osList.K();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; ) {
                PersonProfile linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                // appends the row and returns the next index
                i = OsListRows.appendRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, osList, i, 1);
            }
        }
    }

    @Override
    public final int getCount() {
        proxyState.e.checkIfValid();
        // totalCount is stored as a long and narrowed to int, so a stored value outside the int
        // range wraps.
        return (int) proxyState.c.getLong(columnInfo.totalCountColumn);
    }

    @Override
    public final void setCount(int value) {
        // When proxyState.b is set and proxyState.f is false, the call is ignored. With f true,
        // the value goes straight to the table by object key, skipping the checkIfValid call made
        // in the other branch.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.totalCountColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            proxyState.c.setLong(columnInfo.totalCountColumn, (long) value);
        }
    }

    @Override
    public final boolean isActive() {
        proxyState.e.checkIfValid();
        // Reads the hasNextPage column, not a column named active.
        return (boolean) proxyState.c.getBoolean(columnInfo.hasNextPageColumn);
    }

    @Override
    public final void setActive(boolean value) {
        // Same two-branch write as setCount, applied to the hasNextPage column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.hasNextPageColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            proxyState.c.setBoolean(columnInfo.hasNextPageColumn, value);
        }
    }

    @Override
    public final int getPriority() {
        proxyState.e.checkIfValid();
        // nextPageIndex is read as a long and narrowed to int, as getCount does.
        return (int) proxyState.c.getLong(columnInfo.nextPageIndexColumn);
    }

    @Override
    public final void setPriority(int value) {
        // Writes nextPageIndex with the same gating as setCount.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.nextPageIndexColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            proxyState.c.setLong(columnInfo.nextPageIndexColumn, (long) value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 passed here matches the four properties added below. items is a list linking to
        // PublicPerson, and the three scalar fields all pass true as their last flag.
        OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("RealmFollowingUserContainer", 4, 0);
        builder.a("items", RealmFieldType.LIST, "PublicPerson");
        builder.b("totalCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("hasNextPage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("nextPageIndex", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    public static b3_2.a_2 createColumnInfo(
            OsSchemaInfo schemaInfo) {
        // The 4 matches the number of addColumnDetails calls below. The schema must contain
        // RealmFollowingUserContainer for the name lookups to resolve.
        b3_2.a_2 columnInfo = new b3_2.a_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmFollowingUserContainer");
        columnInfo.itemsColumn = columnInfo.addColumnDetails("items", "items", objectSchemaInfo);
        columnInfo.totalCountColumn = columnInfo.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
        columnInfo.hasNextPageColumn = columnInfo.addColumnDetails("hasNextPage", "hasNextPage", objectSchemaInfo);
        columnInfo.nextPageIndexColumn = columnInfo.addColumnDetails("nextPageIndex", "nextPageIndex", objectSchemaInfo);
        return columnInfo;
    }

    public static GroupListEntity createDetachedCopy(GroupListEntity realmObject,
            HashMap cache) {
        // A null source maps to null, not to an empty object.
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        int i = 0;
        GroupListEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            d1_2 cachedCopy = cachedObject.b;
            // An entry whose a is 0 or less is returned as it is. A positive a keeps the same copy
            // but refills its fields and resets a to 0.
            if (cachedObject.a <= 0) {
                return (GroupListEntity) cachedCopy;
            } else {
                unmanagedObject = (GroupListEntity) cachedCopy;
                cachedObject.a = 0;
            }
        } else {
            unmanagedObject = new GroupListEntity();
            // The entry is stored before any field is copied, so an item that leads back to this
            // object finds it through the lookup above instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Deep copy of items
        RealmList<PersonProfile> managedgroupsList = realmObject.getGroups();
        RealmList<PersonProfile> unmanagedgroupsList = new RealmList<PersonProfile>();
        // The empty list is attached before it is filled, so the items added in the loop land in
        // the copy's own list.
        unmanagedObject.setGroups(unmanagedgroupsList);
        int size = managedgroupsList.size();
        for (; i < size; i++) {
            // Each PersonProfile is copied through l2_2 with 1 and Integer.MAX_VALUE passed along
            // with this same cache, so shared items map to one copy.
            PersonProfile item = l2_2.createDetachedCopy(managedgroupsList.get(i), 1, Integer.MAX_VALUE, cache);
            unmanagedgroupsList.add(item);
        }

        // Deep copy of count
        unmanagedObject.setCount(realmObject.getCount());

        // Deep copy of active
        unmanagedObject.setActive(realmObject.isActive());

        // Deep copy of priority
        unmanagedObject.setPriority(realmObject.getPriority());

        return unmanagedObject;
    }

    public static GroupListEntity copyOrUpdate(Realm realm, b3_2.a_2 columnInfo, GroupListEntity object, boolean update, HashMap cache, Set flags) {
        // A proxy that is not flagged by d1_2.j5 is checked against this realm. A different value
        // in field e throws, and a matching path returns the object unchanged, with no copy made.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already copied earlier with this cache returns that earlier copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupListEntity) cachedRealmObject;
        }

        RealmObjectProxy cached = (RealmObjectProxy) cache.get(object);
        if (cached != null) {
            return (GroupListEntity) cached;
        } else {
            Table table = realm.v.e(GroupListEntity.class);
            // Scalar fields go into the builder first. The list is linked only after the row
            // exists, because linking needs the new proxy.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c(columnInfo.totalCountColumn, object.getCount());
            builder.a(columnInfo.hasNextPageColumn, object.isActive());
            builder.c(columnInfo.nextPageIndexColumn, object.getPriority());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.o();
            h1_2 schema = realm.v;
            // The new proxy takes its realm, row and column info from this thread-local context,
            // which realm$injectObjectContext reads. Clearing it right after stops the next
            // construction from picking up these values.
            objectContext.set(realm, row, schema.b(GroupListEntity.class), false, Collections.<String> emptyList());
            b3_2 realmObjectCopy = new b3_2();
            objectContext.clear();
            cache.put(object, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<PersonProfile> itemsList = object.getGroups();
            // A null source list leaves items as the builder created it.
            if (itemsList != null) {
                RealmList<PersonProfile> itemsRealmList = realmObjectCopy.getGroups();
                // The new row's list is cleared, then each source item is either taken from the
                // cache or copied into this realm through l2_2.copyOrUpdate, keeping the source
                // order.
                itemsRealmList.clear();
                for (int i = 0; i < itemsList.size(); i++) {
                    PersonProfile itemsItem = itemsList.get(i);
                    PersonProfile cacheitems = (PersonProfile) cache.get(itemsItem);
                    if (cacheitems != null) {
                        itemsRealmList.add(cacheitems);
                    } else {
                        itemsRealmList.add(l2_2.copyOrUpdate(realm, (l2_2.a_2) schema.b(PersonProfile.class), itemsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed text when d1_2.k5 rejects this object, before any column is read.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmFollowingUserContainer = proxy[");
        stringBuilder.append("{items:");
        // Only the list size is printed, not its elements.
        stringBuilder.append("RealmList<PublicPerson>[").append(getGroups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNextPage:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextPageIndex:");
        stringBuilder.append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of this exact class can be equal, so a plain GroupListEntity never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        b3_2 aRealmFollowingUserContainer = (b3_2)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmFollowingUserContainer.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Equality needs the same realm path, frozen state, version ID, table name and object key.
        // Each check exits on the first mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmFollowingUserContainer.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmFollowingUserContainer.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from the path, the table name and the object key, all of which equals also
        // compares, so equal proxies get equal hashes.
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its halves. A key of 5 has a high half of 0 and adds
        // 5, while 4294967297 (2^32+1) has halves 1 and 1 and adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
