/*
 * Backs LabelSet model objects with rows of the "RealmUrlLink" table: a string primary key "id", a
 * non-null "url" and a nullable "title". The static block builds the expected schema once.
 * createColumnInfo resolves live column keys into an a_2 holder, and realm$injectObjectContext
 * copies that holder, the row and the BaseRealm out of the context object returned by
 * BaseRealm.u.get(). Getters and setters then read and write that row by column key. copyOrUpdate
 * turns a LabelSet into a managed proxy by inserting or upserting its three fields, and
 * createDetachedCopy copies a managed one back into a plain LabelSet.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.LabelSet;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class l3_2 extends LabelSet
    implements RealmObjectProxy {

    /**
     * Holds one long column key per stored field. createColumnInfo fills it, and each accessor
     * passes exactly one of these keys to the row.
     */
    public static final class a_2 extends ColumnInfo {
        public long idColKey;
        public long urlColKey;
        public long titleColKey;

        /**
         * createColumnInfo passes 3, one for each column, and true for mutable.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @SuppressWarnings("SuppressWarningsSpecialist") @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColKey = src.idColKey;
            dst.urlColKey = src.urlColKey;
            dst.titleColKey = src.titleColKey;
        }
    }

    /**
     * Built once in the static block below and never reassigned. It describes three string
     * properties, with id as the primary key.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the context's c field. Until that call it stays null,
     * like proxyState.
     */
    public a_2 columnInfo;
    public ProxyState<LabelSet> proxyState;
    static {
        // Schema "RealmUrlLink": required primary key "id", required "url", optional "title"
        long[] computedProperties = new long[0];
        // All three properties share the STRING type. The flag passed to Property.a is true for id
        // and url and false for title, in line with which setters accept null.
        RealmFieldType type = RealmFieldType.STRING;
        // The fourth argument is true only for id, the field that setId's message names as primary
        // key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("url", "", Property.a(type, true), false, false),
                Property.nativeCreatePersistedProperty("title", "", Property.a(type, false), false, false)};
        // The empty computed array is passed along with the three persisted properties.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmUrlLink");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public l3_2() {
        proxyState.b();
    }

    @SuppressWarnings("cast")
    @Override
    public final void realm$injectObjectContext() {
        // Runs once per instance. A later call returns early and keeps the row and realm already
        // bound.
        if (proxyState != null) {
            return;
        }

        // Reads the context that copyOrUpdate filled through objectContext.b or copyContext.b just
        // before constructing the proxy. Column info, row, realm and both flags all come from it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (a_2) context.c;
        proxyState = new ProxyState<LabelSet>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getId() {
        // Each getter first calls b() on the BaseRealm held in proxyState.e and then reads the row
        // at its own column key; here that is idColKey.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idColKey);
    }

    @Override
    public final void setId(String value) {
        // No value is ever stored here. The method throws when proxyState.b is false and returns
        // without effect when it is true.
        ProxyState<LabelSet> proxyState = this.proxyState;
        // The primary key can only be written while the object is under construction
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final String getUrl() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.urlColKey);
    }

    @Override
    public final void setUrl(String value) {
        ProxyState<LabelSet> proxyState = this.proxyState;
        // There are two write paths. When proxyState.b is set, the value goes through the row's
        // table by object key, and it is dropped silently if proxyState.f is false. Otherwise b()
        // runs on the realm and the row is written directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // url is non-nullable, so null throws the same IllegalArgumentException on both paths
            // before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.getTable().G(columnInfo.urlColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.c.setString(columnInfo.urlColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getTitle() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleColKey);
    }

    @Override
    public final void setTitle(String value) {
        ProxyState<LabelSet> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // title accepts null. On this path the column and object key go to the table's F with
            // no value, while the direct path below calls setNull instead.
            if (value == null) {
                row.getTable().F(columnInfo.titleColKey, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.titleColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            proxyState.c.setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.c.setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // 3 is the column count. Each of the three lookups below stores its own key, so their
        // order doesn't matter.
        final a_2 columnInfo = new a_2(3, true);
        // Looks the live schema up by the same table name the static block uses. If the two names
        // drift apart, the lookup no longer matches this class's schema.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmUrlLink");
        // Field name and column name are passed as the same string for each of the three columns.
        columnInfo.idColKey = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.urlColKey = columnInfo.b("url", "url", objectSchemaInfo);
        columnInfo.titleColKey = columnInfo.b("title", "title", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Frozen objects skip the managed check below and are always copied. An unfrozen proxy bound
     * to a realm either throws or is returned unchanged.
     */
    public static LabelSet copyOrUpdate(Realm realm, a_2 columnInfo, LabelSet newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // Different e values on the two realms throw rather than copy. When they match and
                // the realms' i.c strings are equal, the input itself is returned.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // cache maps each source object to the proxy already made for it, so an object reached
        // twice in one copy is converted only once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LabelSet) cachedRealmObject;
        }

        LabelSet realmObject = null;
        boolean canUpdate = update;
        // With update requested, the id column is searched for the source's id. A result of -1
        // means no such row, so canUpdate drops to false and the insert branch runs.
        if (canUpdate) {
            Table table = realm.v.e(LabelSet.class);
            long rowIndex = table.g(columnInfo.idColKey, newObject.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled before new l3_2() so the new proxy binds to the found row.
                // The finally calls objectContext.a() even if construction throws.
                try {
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l3_2();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Upsert path: all three fields, id included, are handed to the builder and q() is called.
        // The returned proxy is the one bound to the found row above.
        if (canUpdate) {
            Table table = realm.v.e(LabelSet.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.idColKey, newObject.getId());
            builder.j(columnInfo.urlColKey, newObject.getUrl());
            builder.j(columnInfo.titleColKey, newObject.getTitle());

            builder.q();
        } else {
            // Insert path: the cache is checked again, then o() yields the new row. The new
            // proxy's column info comes from realm.v.b rather than the columnInfo argument.
            RealmObjectProxy cachedCopy = cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (LabelSet) cachedCopy;
            } else {
                Table table = realm.v.e(LabelSet.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.idColKey, newObject.getId());
                builder.j(columnInfo.urlColKey, newObject.getUrl());
                builder.j(columnInfo.titleColKey, newObject.getTitle());

                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                copyContext.b(realm, row, realm.v.b(LabelSet.class), false,
                        Collections.<String>emptyList());
                l3_2 realmObjectCopy = new l3_2();
                copyContext.a();
                cache.put(newObject, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    public static LabelSet createDetachedCopy(LabelSet realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth cut-off: with maxDepth 0, only an object at depth 0 is copied, and any deeper call
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LabelSet unmanagedObject;
        // On first visit, an empty LabelSet is created and recorded with the depth it was made at.
        if (cachedObject == null) {
            unmanagedObject = new LabelSet();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a greater depth
            if (currentDepth >= cachedObject.a) {
                return (LabelSet) cachedObject.b;
            }
            // Example: a copy cached at depth 2 and met again at depth 1 fails 1 >= 2, so the same
            // object is refilled and its depth lowered to 1. Met again at depth 3, it is returned
            // as it stands.
            unmanagedObject = (LabelSet) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Copies all three values by calling the getters on the managed object.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setTitle(realmObject.getTitle());
        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("SuppressWarningsSpecialist")
    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when their realm names, j() results, version IDs, table names
        // and object keys all match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = ((l3_2)o).proxyState.e;
        String realmName = realm.i.c;
        String otherRealmName = otherRealm.i.c;
        // Null-safe comparison: two null names count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String rowObjectClassName = proxyState.c.getTable().p();
        String otherRowObjectClassName = ((l3_2)o).proxyState.c.getTable().p();
        if (rowObjectClassName != null ? !rowObjectClassName.equals(otherRowObjectClassName) : otherRowObjectClassName != null) return false;

        if (proxyState.c.getObjectKey() != ((l3_2)o).proxyState.c.getObjectKey()) return false;

        return true;
    }

    @SuppressWarnings("SuppressWarningsSpecialist")
    @Override
    public final int hashCode() {
        // Hashes the realm name, table name and object key that equals also compares, so equal
        // proxies get equal hashes. j() and the version only narrow equality, so leaving them out
        // is consistent.
        String realmName = proxyState.e.i.c;
        String rowObjectClassName = proxyState.c.getTable().p();
        long rowObjectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((rowObjectClassName != null) ? rowObjectClassName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves. For example, key 0x100000001
        // gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An object that RealmObject.isValid rejects prints as "Invalid object" and never reaches
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUrlLink = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // A null title is passed as the text "null", together with the builder and the closing
        // "}]", to c_2.a.
        return androidx.camera.camera2.internal.c_2.a(stringBuilder, getTitle() != null ? getTitle() : "null", "}]");
    }
}
