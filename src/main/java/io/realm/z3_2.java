/*
 * Acts as the Realm proxy for CategoryEntity, backed by a row of table "RealmReportsHolder" that
 * has a string primary key "id" and a link list "reports". K3 binds the proxy to the realm, row
 * and column keys held in the thread-local object context. After that, the accessors read and
 * write through that row. copyOrUpdate copies a CategoryEntity into a Realm: it either overwrites
 * the row with the same primary key or inserts a new row, and it recurses into list items through
 * u3_2. One shared cache map ensures each source object is copied once. o5 goes the other way and
 * builds a detached CategoryEntity. equals and hashCode identify a proxy by realm path, table name
 * and object key.
 */
package io.realm;

import cache.model.CategoryEntity;
import cache.model.ProfileEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class z3_2 extends CategoryEntity implements RealmObjectProxy {
    /**
     * Schema that this proxy expects for its table, built once in the static block.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys resolved for the bound realm, taken from the object context in K3.
     */
    public z3_2.a_2 columnInfo;
    public ProxyState<CategoryEntity> proxyState;
    /**
     * Wrapper around the native list, created on the first getEntries call and returned again by
     * later calls.
     */
    public RealmList<ProfileEntity> reportsRealmList;

    public static final class a_2 extends ColumnInfo {

        public long idColKey;
        public long reportsColKey;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColKey = src.idColKey;
            dst.reportsColKey = src.reportsColKey;
        }
    }

    static {
        // Stored names differ from the Java accessors: getTitle reads column "id" and getEntries
        // reads list "reports", which links to "RealmDravaTor".
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
            Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false),
            Property.nativeCreatePersistedLinkProperty("reports", "", Property.a(RealmFieldType.LIST, false), "RealmDravaTor")
          };
        // The table is created under the name "RealmReportsHolder", not the Java class name, with
        // no computed properties.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmReportsHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public z3_2() {
        proxyState.b();
    }

    @Override
    public void K3() {
        // A second call leaves an already bound proxy untouched.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled with b(...) before the proxy is constructed, which is
        // the order copyOrUpdate follows: b, constructor, then a().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (z3_2.a_2) context.c;
        this.proxyState = new ProxyState<CategoryEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings(value = "cast")
    public String getTitle() {
        proxyState.e.b();
        // Column "id" is read here, so the Java title is the stored primary key.
        return (java.lang.String) proxyState.c.getString(columnInfo.idColKey);
    }

    @Override
    public void setTitle(String title) {
        // The primary key may only be assigned while the object is still being constructed.
        if (proxyState.b) {
            return;
        } else {
            // Outside construction, every call ends in the exception the helper builds with this
            // message, whatever value is passed.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public RealmList<ProfileEntity> getEntries() {
        proxyState.e.b();
        if (reportsRealmList != null) {
            return reportsRealmList;
        } else {
            // The native list is looked up only once per proxy; the wrapper reads through it
            // afterwards.
            OsList osList = proxyState.c.getModelList(columnInfo.reportsColKey);
            reportsRealmList = new RealmList<ProfileEntity>(proxyState.e, osList, ProfileEntity.class);
            return reportsRealmList;
        }
    }

    @Override
    public void setEntries(RealmList<ProfileEntity> entries) {
        // While the object is under construction, nothing is written if flag f is false or if
        // "reports" is among the names in g. Otherwise, items that are not yet proxies are first
        // copied into the realm with realm.s, while nulls and existing proxies are kept as they
        // are; this step is skipped when entries.n() is true.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("reports")) {
                return;
            }
            if (entries != null && !entries.n()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<ProfileEntity> realmList = new RealmList<ProfileEntity>();
                for (ProfileEntity item : entries) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.s(item));
                    }
                }
                entries = realmList;
            }
        }

        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.reportsColKey);
        // If the new list has the same size as the stored one, links are replaced slot by slot;
        // otherwise the stored list is cleared and refilled. For example, 3 entries over 3 stored
        // links take the first path, and 3 over 2 take the second. In both paths proxyState.a
        // checks each item before it is linked, and the loop index moves on by the value the
        // helper returns.
        if (entries != null && entries.size() == osList.Z()) {
            int objects = entries.size();
            for (int index = 0; index < objects;) {
                ProfileEntity linkedObject = entries.get(index);
                proxyState.a(linkedObject);
                index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, index, index, 1);
            }
        } else {
            osList.K();
            // A null argument therefore leaves the stored list empty rather than untouched.
            if (entries == null) {
                return;
            }
            int objects = entries.size();
            ProfileEntity item;
            for(int i = 0; i < objects; i = ListIndexAdvancer.advance(((RealmObjectProxy) item).X1().c, osList, i, 1)) {
                item = entries.get(i);
                proxyState.a(item);
            }
        }
    }

    public static CategoryEntity copyOrUpdate(Realm realm, z3_2.a_2 columnInfo, CategoryEntity object, boolean update, HashMap cache, Set flags) {
        // A source that is already a proxy is examined when j5 reports false. If it belongs to a
        // realm on another thread, the copy is refused. If it belongs to a realm at the same path,
        // it is returned as it is and no copy is made.
        if (object instanceof RealmObjectProxy
                && !d1_2.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                final BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext rc = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps each source object to its copy, so a source reached twice, for example
        // through a cycle, yields one copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);

        if (cachedRealmObject != null) {
            return (CategoryEntity) cachedRealmObject;
        }
        z3_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(CategoryEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            // table.g looks up the row by primary key; -1 means no row has that id, and the insert
            // path below is taken instead.
            long rowIndex = table.g(pkColumnKey, object.getTitle());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The finally block clears the thread-local context even when the constructor
                    // throws.
                    rc.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new z3_2();
                    cache.put(object, realmObject);
                } finally {
                    rc.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row that has the same primary key.
            OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(CategoryEntity.class), flags);
            // The row found by primary key is rewritten with the id and with the list items. Each
            // item is taken from the cache, or else copied by u3_2.F5 with update true. When the
            // source list is null, the list column is handed to o_2.a instead. q() is called once
            // all columns are set.
            builder.j(columnInfo.idColKey, object.getTitle());

            RealmList<ProfileEntity> entriesList = object.getEntries();
            if (entriesList != null) {
                RealmList<ProfileEntity> entriesManagedCopy = new RealmList<ProfileEntity>();
                for (int i = 0; i < entriesList.size(); i++) {
                    ProfileEntity entriesItem = entriesList.get(i);
                    ProfileEntity cacheentries = (ProfileEntity) cache.get(entriesItem);
                    if (cacheentries != null) {
                        entriesManagedCopy.add(cacheentries);
                    } else {
                        entriesManagedCopy.add(u3_2.F5(realm, (u3_2.a_2) realm.v.b(ProfileEntity.class), entriesItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.reportsColKey, entriesManagedCopy);
            } else {
                o_2.a(builder, columnInfo.reportsColKey);
            }

            builder.q();
            return realmObject;
        }
        // Reached only on the insert path, either because update was false or because no row had
        // this id.
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        if (cachedObject != null) {
            return (CategoryEntity) cachedObject;
        }

        Table table = realm.v.e(CategoryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.j(columnInfo.idColKey, object.getTitle());
        // The new row starts with only its id; the list column is filled afterwards through the
        // new proxy's getEntries.
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmSchema schema = realm.v;
        copyContext.b(realm, row, schema.b(CategoryEntity.class), false, Collections.<String> emptyList());
        z3_2 realmObjectCopy = new z3_2();
        copyContext.a();
        // The copy is cached before the items are processed, so an item that links back to this
        // object receives this copy.
        cache.put(object, realmObjectCopy);

        RealmList<ProfileEntity> entriesList = object.getEntries();
        if (entriesList != null) {
            RealmList<ProfileEntity> entriesRealmList = realmObjectCopy.getEntries();
            entriesRealmList.clear();
            for (int i = 0; i < entriesList.size(); i++) {
                ProfileEntity entriesItem = entriesList.get(i);
                ProfileEntity cacheentries = (ProfileEntity) cache.get(entriesItem);
                if (cacheentries != null) {
                    entriesRealmList.add(cacheentries);
                } else {
                    // Unlike the update path, the caller's update flag is passed on to the item
                    // copies.
                    entriesRealmList.add(u3_2.F5(realm, (u3_2.a_2) schema.b(ProfileEntity.class), entriesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds a detached CategoryEntity from a proxy, which must expose X1(); null yields null. A
     * cache entry at depth 0 or below is returned at once. A deeper cached entry is refilled and
     * lowered to depth 0, and a new entry is recorded at depth 0 before the fields are copied.
     * Items are copied through u3_2.H5 at depth 1. For example, a source already cached at depth 2
     * is refilled, while one cached at depth 0 is returned as it is.
     */
    public static CategoryEntity o5(CategoryEntity object, HashMap cache) {
        if (object == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(object);

        CategoryEntity result;
        if (cachedObject == null) {
            result = new CategoryEntity();
            cache.put(object, new RealmObjectProxy.CacheData<>(0, result));
        } else {
            if (cachedObject.a <= 0) {
                return (CategoryEntity) cachedObject.b;
            }
            result = (CategoryEntity) cachedObject.b;
            cachedObject.a = 0;
        }

        Realm realm = (Realm) ((RealmObjectProxy) object).X1().e;
        result.setTitle(object.getTitle());
        RealmList<ProfileEntity> managedentriesList = object.getEntries();

        RealmList<ProfileEntity> entries = new RealmList<ProfileEntity>();
        // The new list is passed to setEntries before any items are added to it.
        result.setEntries(entries);

        int size = managedentriesList.size();
        for (int i=0; i<size; i++) {

            entries.add(u3_2.H5(managedentriesList.get(i), 1, cache));
        }

        return result;
    }

    @Override
    public ProxyState<?> X1() {
        return proxyState;
    }

    @Override
    public String toString() {
        // For a valid object the output looks like "RealmReportsHolder =
        // proxy[{id:a1},{reports:RealmList<RealmDravaTor>[2]}]". Only the list size is printed,
        // not the linked objects.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmReportsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reports:");
        stringBuilder.append("RealmList<RealmDravaTor>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = proxyState.c.getObjectKey();
        // A null realm path or table name contributes 0. The 64-bit key is folded to 32 bits by
        // XOR with its upper half; for example, key 5 contributes 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        z3_2 aCategoryEntity = (z3_2)obj;
        String path = proxyState.e.i.c;
        String otherPath = aCategoryEntity.proxyState.e.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the realm path, the two proxies must also match in j() and in version ID. Two
        // proxies of the same row read at different versions are therefore unequal.
        if (proxyState.e.j() != aCategoryEntity.proxyState.e.j()) {
            return false;
        }
        if (!proxyState.e.p.getVersionID().equals(aCategoryEntity.proxyState.e.p.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().p();
        String otherTableName = aCategoryEntity.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The final test is the object key within the same table.
        return proxyState.c.getObjectKey() == aCategoryEntity.proxyState.c.getObjectKey();
    }

}
