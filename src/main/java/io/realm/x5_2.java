/*
 * Backs a PersonGroupEntity with a row of the "RealmUpdatedProfilesDetail" table: postId, an
 * updatedProfiles link list to "UpdatedProfile", and the integer totalUpdatedProfileCount. K3
 * fills columnInfo and proxyState from the thread-local context BaseRealm.u, after which each
 * accessor reads or writes the row proxyState.c by the column keys in columnInfo. copyOrUpdate
 * copies an object into realm, rewriting the row found by postId or inserting a new one, and
 * copies each linked RealmStampGroup through q3_2.copyOrUpdate. equals and hashCode identify a
 * proxy by realm path, table name and object key.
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
import listutil.OsListRows;
import app.model.PersonGroupEntity;
import net.dorviria.datasource.realm.entity.RealmStampGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class x5_2 extends PersonGroupEntity
        implements RealmObjectProxy {

    // Column keys of the "RealmUpdatedProfilesDetail" table.
    public static final class a_2 extends ColumnInfo {

        public long postIdColIndex;
        public long updatedProfilesColIndex;
        public long totalUpdatedProfileCountColIndex;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies each of the three column keys from src to dst; a src or dst that is not an a_2
         * fails the cast with ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;

            dstInfo.postIdColIndex = srcInfo.postIdColIndex;
            dstInfo.updatedProfilesColIndex = srcInfo.updatedProfilesColIndex;
            dstInfo.totalUpdatedProfileCountColIndex = srcInfo.totalUpdatedProfileCountColIndex;
        }
    }

    /**
     * Set by K3 and null before it; every accessor reads its column keys from here.
     */
    public a_2 columnInfo;
    public ProxyState<PersonGroupEntity> proxyState;
    /**
     * Holds the RealmList returned by getPersons after its first call, so later calls share one
     * instance.
     */
    public RealmList<RealmStampGroup> updatedProfiles;

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] computedProperties = new long[0];
        // Three persisted properties in column order and no computed ones;
        // totalUpdatedProfileCount is an INTEGER column, read back as int by getCount.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true),
                        true, false),
                Property.nativeCreatePersistedLinkProperty("updatedProfiles", "",
                        Property.a(RealmFieldType.LIST, false), "UpdatedProfile"),
                Property.nativeCreatePersistedProperty("totalUpdatedProfileCount", "",
                        Property.a(RealmFieldType.INTEGER, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmUpdatedProfilesDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Returns at once when proxyState exists; otherwise it copies the context's c into columnInfo
     * and its a, b, d and e into proxyState. This requires the thread-local context to be set
     * beforehand, as copyOrUpdate does with objectContext.b.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    public x5_2() {
        proxyState.b();
    }

    /**
     * A proxy from a realm at the same path comes back as is, and one whose realm's e differs from
     * this realm's e is rejected. Otherwise a cached copy is returned or a row is updated or
     * inserted, with the cache mapping each source object to its single copy.
     */
    public static PersonGroupEntity copyOrUpdate(Realm realm, a_2 columnInfo, PersonGroupEntity object, boolean update, HashMap cache, Set variableNames) {
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.u;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // A source object met again during one copy, e.g. linked twice, returns its first copy
        // rather than a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonGroupEntity) cachedRealmObject;
        }

        int i = 0;
        x5_2 realmObjectTarget = null;
        boolean updateExisting;
        // updateExisting holds whether a row was found: with update set and postId "p1" absent,
        // table.g returns -1 and the object is inserted even though update stays true.
        if (update) {
            Table table = realm.v.e(PersonGroupEntity.class);
            long rowIndex = table.g(columnInfo.postIdColIndex, object.getName());
            if (rowIndex == -1L) {
                realmObjectTarget = null;
                updateExisting = false;
            } else {
                try {
                    // objectContext.b supplies the found row and columnInfo for the new proxy; the
                    // finally block calls objectContext.a even if the constructor throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectTarget = new x5_2();
                    cache.put(object, realmObjectTarget);
                } finally {
                    objectContext.a();
                }
                updateExisting = update;
            }
        } else {
            updateExisting = update;
        }

        PersonGroupEntity result;
        if (updateExisting) {
            Table table = realm.v.e(PersonGroupEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, variableNames);

            builder.j(columnInfo.postIdColIndex, object.getName());

            // Cached items are reused; every other item goes through q3_2.copyOrUpdate with update
            // fixed to true, and a null list is handed to o_2.a instead of builder.i.
            RealmList<RealmStampGroup> updatedProfilesList = object.getPersons();
            if (updatedProfilesList != null) {
                RealmList<RealmStampGroup> updatedProfilesRealmList = new RealmList<>();
                for (; i < updatedProfilesList.size(); i++) {
                    RealmStampGroup updatedProfilesItem = updatedProfilesList.get(i);
                    RealmStampGroup cacheItem = (RealmStampGroup) cache.get(updatedProfilesItem);
                    if (cacheItem != null) {
                        updatedProfilesRealmList.add(cacheItem);
                    } else {
                        updatedProfilesRealmList.add(q3_2.copyOrUpdate(realm, (q3_2.a_2) realm.v.b(RealmStampGroup.class),
                                updatedProfilesItem, true, cache, variableNames));
                    }
                }
                builder.i(columnInfo.updatedProfilesColIndex, updatedProfilesRealmList);
            } else {
                o_2.a(builder, columnInfo.updatedProfilesColIndex);
            }
            builder.c(columnInfo.totalUpdatedProfileCountColIndex, object.getCount());

            // Called only once all three columns are set on the builder; result is then the proxy
            // created over the found row.
            builder.q();
            result = realmObjectTarget;
        } else {
            RealmObjectProxy cachedTarget = (RealmObjectProxy) cache.get(object);
            if (cachedTarget != null) {
                result = (PersonGroupEntity) cachedTarget;
            } else {
                Table table = realm.v.e(PersonGroupEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, variableNames);

                // Add all non-"object reference" fields
                builder.j(columnInfo.postIdColIndex, object.getName());
                builder.c(columnInfo.totalUpdatedProfileCountColIndex, object.getCount());

                // Create the underlying object and cache it before setting any object/objectlist references
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.v;
                // The new row and the schema's column info for PersonGroupEntity are put in the
                // context just before the proxy is built, and newObjectContext.a runs right after.
                newObjectContext.b(realm, row, schema.b(PersonGroupEntity.class), false, Collections.emptyList());
                x5_2 realmObjectCopy = new x5_2();
                result = realmObjectCopy;
                newObjectContext.a();
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects
                RealmList<RealmStampGroup> updatedProfilesList = object.getPersons();
                if (updatedProfilesList != null) {
                    // Links go into the new proxy's own list, cleared first and filled in source
                    // order; here q3_2.copyOrUpdate gets the caller's update flag, which is true
                    // when an update was asked for but no row matched.
                    RealmList<RealmStampGroup> updatedProfilesRealmList = realmObjectCopy.getPersons();
                    updatedProfilesRealmList.clear();
                    for (; i < updatedProfilesList.size(); i++) {
                        RealmStampGroup updatedProfilesItem = updatedProfilesList.get(i);
                        RealmStampGroup cacheItem = (RealmStampGroup) cache.get(updatedProfilesItem);
                        if (cacheItem != null) {
                            updatedProfilesRealmList.add(cacheItem);
                        } else {
                            updatedProfilesRealmList.add(q3_2.copyOrUpdate(realm, (q3_2.a_2) schema.b(RealmStampGroup.class),
                                    updatedProfilesItem, update, cache, variableNames));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final String getName() {
        // As in every accessor here, b() is called on proxyState.e before the row is read.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdColIndex);
    }

    @Override
    public final void j(String value) {
        // No call changes postId: the value is ignored while proxyState.b is true, and any other
        // call throws what a_2.c builds.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                "Primary key field 'postId' cannot be changed after object was created.");
    }

    @Override
    public final RealmList<RealmStampGroup> getPersons() {
        proxyState.e.b();
        // use the cached value if available
        if (updatedProfiles != null) {
            return updatedProfiles;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.updatedProfilesColIndex);
            updatedProfiles = new RealmList<>(proxyState.e, osList, RealmStampGroup.class);
            return updatedProfiles;
        }
    }

    @Override
    public final void setPersons(RealmList<RealmStampGroup> value) {
        int i = 0;
        // While proxyState.b is true, nothing is written unless proxyState.f is set and
        // "updatedProfiles" is absent from proxyState.g; non-proxy items are then passed through
        // realm.s and collected into a new list.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("updatedProfiles")) {
                return;
            }
            if (value != null && !value.n()) {
                Realm realm = (Realm) proxyState.e;
                final RealmList<RealmStampGroup> original = value;
                value = new RealmList<>();
                for (RealmStampGroup item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.updatedProfilesColIndex);
        // With as many items as osList.Z() reports, each index is rewritten through g_2.b;
        // otherwise, e.g. 4 items against 2 entries, osList.K() runs and each item's row is
        // appended.
        if (value != null && value.size() == osList.Z()) {
            // Same size: replace the linked rows in place
            int objects = value.size();
            RealmStampGroup linkedObject;
            // The update expression reads linkedObject, which the body assigns first, and the loop
            // continues from the index g_2.b returns.
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).X1().c, osList, index, index, 1)) {
                linkedObject = value.get(index);
                proxyState.a(linkedObject);
            }
        } else {
            osList.K();
            // A null value returns only after osList.K() has run, adding nothing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            RealmStampGroup linkedObject;
            // OsListRows.append is given the item's row from X1().c and returns the next i;
            // proxyState.a sees each item before it is appended.
            for (; i < objects; i = OsListRows.append(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    @Override
    public final int getCount() {
        proxyState.e.b();
        // The stored long is cast to int, so values beyond int range wrap: 4294967297 reads as 1.
        return (int) proxyState.c.getLong(columnInfo.totalUpdatedProfileCountColIndex);
    }

    @Override
    public final void setCount(int value) {
        // While proxyState.b is true, the count is written only if proxyState.f is set, directly
        // to the table by object key through E; otherwise the row's setLong stores it widened to
        // long.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(columnInfo.totalUpdatedProfileCountColIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        proxyState.c.setLong(columnInfo.totalUpdatedProfileCountColIndex, value);
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Equality needs the same class, realm path, j() value, version ID of p, table name and object
     * key, so one row seen at two version IDs is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        x5_2 aRealmObject = (x5_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aRealmObject.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmObject.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmObject.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Mixes only path, table name and key, which equals also checks, so equal proxies always share
     * a hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit key becomes an int by XOR of its halves: key 7 gives 7, key 4294967303 gives
        // 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An object for which RealmObject.k5 is false prints fixed text and reads no column.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // Two profiles and a count of 5 print as RealmUpdatedProfilesDetail =
        // proxy[{postId:p1},{updatedProfiles:RealmList<UpdatedProfile>[2]},{totalUpdatedProfileCount:5}].
        StringBuilder stringBuilder = new StringBuilder("RealmUpdatedProfilesDetail = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("postId:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updatedProfiles:");
        stringBuilder.append("RealmList<UpdatedProfile>[").append(getPersons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("totalUpdatedProfileCount:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
