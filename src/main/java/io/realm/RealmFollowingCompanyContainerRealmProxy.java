/*
 * Maps a RealmFollowingCompanyContainer onto a stored row holding a list of linked "RealmCompany"
 * objects plus totalCount, hasNextPage and nextPageIndex, which realmGet$count, realmGet$active
 * and realmGet$priority read. createColumnInfo resolves the four column keys from the schema into
 * RealmFollowingCompanyContainerColumnInfo, and realm$injectObjectContext copies those keys, with
 * the row, out of the context in BaseRealm.u. copyOrUpdate has no primary-key lookup, so every
 * uncached source gets a new row, and list elements are copied through CompanyRealmProxy with a
 * shared cache. copy builds a detached object whose list elements are detached one level down.
 * equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import androidx.camera.core.impl.g_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.CardRecord;
import net.dorviria.datasource.realm.entity.RealmFollowingCompanyContainer;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class RealmFollowingCompanyContainerRealmProxy extends RealmFollowingCompanyContainer implements RealmObjectProxy {

    /**
     * Column keys for the four stored fields; copy transfers all four keys between instances of
     * this type.
     */
    public static final class RealmFollowingCompanyContainerColumnInfo extends ColumnInfo {
        public long itemsColKey;
        public long totalCountColKey;
        public long hasNextPageColKey;
        public long nextPageIndexColKey;

        public RealmFollowingCompanyContainerColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmFollowingCompanyContainerColumnInfo src = (RealmFollowingCompanyContainerColumnInfo) rawSrc;
            final RealmFollowingCompanyContainerColumnInfo dst = (RealmFollowingCompanyContainerColumnInfo) rawDst;
            dst.itemsColKey = src.itemsColKey;
            dst.totalCountColKey = src.totalCountColKey;
            dst.hasNextPageColKey = src.hasNextPageColKey;
            dst.nextPageIndexColKey = src.nextPageIndexColKey;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Adds four persisted properties: items is a LIST whose elements belong to the
        // RealmCompany class, and the other three are declared through builder.b with the same
        // flag triple.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFollowingCompanyContainer", 4, 0);
        builder.a("items", RealmFieldType.LIST, "RealmCompany");
        builder.b("totalCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("hasNextPage", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("nextPageIndex", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    public RealmFollowingCompanyContainerColumnInfo columnInfo;
    public ProxyState<RealmFollowingCompanyContainer> proxyState;
    /**
     * Wrapper around the stored items list, created by realmGet$items on first use and returned
     * unchanged afterward.
     */
    public RealmList<CardRecord> itemsRealmList;

    public RealmFollowingCompanyContainerRealmProxy() {
        proxyState.b();
    }

    public static RealmFollowingCompanyContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each addColumnDetails call looks up a field by name in the
        // RealmFollowingCompanyContainer schema and returns its column key, which is stored for
        // later row reads and writes.
        RealmFollowingCompanyContainerColumnInfo columnInfo = new RealmFollowingCompanyContainerColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmFollowingCompanyContainer");
        columnInfo.itemsColKey = columnInfo.addColumnDetails("items", "items", objectSchemaInfo);
        columnInfo.totalCountColKey = columnInfo.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
        columnInfo.hasNextPageColKey = columnInfo.addColumnDetails("hasNextPage", "hasNextPage", objectSchemaInfo);
        columnInfo.nextPageIndexColKey = columnInfo.addColumnDetails("nextPageIndex", "nextPageIndex", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once when a state already exists, so the row and column keys are set only on
        // the first call.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (RealmFollowingCompanyContainerColumnInfo) context.c;
        proxyState = new ProxyState<>(this);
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
    public final RealmList<CardRecord> realmGet$items() {
        proxyState.e.b();
        // Later calls reuse the cached RealmList, so callers see one list instance per proxy.
        if (itemsRealmList != null) {
            return itemsRealmList;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.itemsColKey);
        itemsRealmList = new RealmList<>(proxyState.e, osList, CardRecord.class);
        return itemsRealmList;
    }

    @Override
    public final void realmSet$items(RealmList<CardRecord> value) {
        // With proxyState.b set, the setter does nothing when proxyState.f is false or the name
        // items appears in proxyState.g. Otherwise, any element that is neither null nor a
        // RealmObjectProxy is replaced by realm.s(o) in a fresh list, so the loops below can read
        // each element's proxy state.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("items")) {
                return;
            }
            if (value != null && !value.n()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<CardRecord> list = new RealmList<>();
                for (CardRecord o : value) {
                    if (o == null || o instanceof RealmObjectProxy) {
                        list.add(o);
                    } else {
                        CardRecord item = realm.s(o);
                        list.add(item);
                    }
                }
                value = list;
            }
        }

        proxyState.e.b();
        OsList modelList = proxyState.c.getModelList(columnInfo.itemsColKey);
        // When the new list has as many elements as the stored one, entries are written position
        // by position; otherwise the stored list is cleared and refilled. For example, 3 new items
        // against 3 stored take the first path and 2 against 3 take the second, while a null value
        // clears the stored list and stops.
        if (value != null && value.size() == modelList.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CardRecord linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                // returns the next index
                i = g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, modelList, i, i, 1);
            }
        } else {
            modelList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CardRecord linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                // returns the next index
                i = ListIndexAdvancer.advance(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, modelList, i, 1);
            }
        }
    }

    @Override
    public final int realmGet$count() {
        proxyState.e.b();
        // The long column is narrowed to int, so a stored value of 2^32+5 is returned as 5.
        return (int) proxyState.c.getLong(columnInfo.totalCountColKey);
    }

    @Override
    public final void realmSet$count(int value) {
        // With proxyState.b set, the value is written through the Table by object key and dropped
        // when proxyState.f is false; otherwise proxyState.e.b() runs and the row is written
        // directly. The int widens to long when stored.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(columnInfo.totalCountColKey, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.totalCountColKey, value);
        }
    }

    @Override
    public final boolean realmGet$active() {
        proxyState.e.b();
        return proxyState.c.getBoolean(columnInfo.hasNextPageColKey);
    }

    @Override
    public final void realmSet$active(boolean value) {
        // Same two write paths as realmSet$count, using the boolean setter B on the hasNextPage
        // column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.hasNextPageColKey, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setBoolean(columnInfo.hasNextPageColKey, value);
        }
    }

    @Override
    public final int realmGet$priority() {
        proxyState.e.b();
        // Narrowed from long to int, like realmGet$count.
        return (int) proxyState.c.getLong(columnInfo.nextPageIndexColKey);
    }

    @Override
    public final void realmSet$priority(int value) {
        // Same pattern as realmSet$count, applied to the nextPageIndex column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(columnInfo.nextPageIndexColKey, row.getObjectKey(), value);
        } else {
            proxyState.e.b();
            proxyState.c.setLong(columnInfo.nextPageIndexColKey, value);
        }
    }

    public static RealmFollowingCompanyContainer copyOrUpdate(Realm realm, RealmFollowingCompanyContainerColumnInfo columnInfo, RealmFollowingCompanyContainer object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy from a realm with the same i.c path is returned as is, and one whose realm
            // has a different e throws; proxies passing d1_2.j5 or lacking a realm are copied like
            // plain objects.
            if (!d1_2.j5(object)) {
                if (proxy.realmGet$proxyState().e != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.e != realm.e) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.i.c.equals(realm.i.c)) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // cache is checked before any row is created, so a source seen earlier in this copy
        // returns the same proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmFollowingCompanyContainer) cachedRealmObject;
        }

        RealmFollowingCompanyContainer realmObject;
        RealmObjectProxy cachedCard = (RealmObjectProxy) cache.get(object);
        if (cachedCard != null) {
            realmObject = (RealmFollowingCompanyContainer) cachedCard;
        } else {
            // No primary-key lookup happens here, so each uncached source produces a new row;
            // update only reaches the nested element copies.
            Table table = realm.v.e(RealmFollowingCompanyContainer.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.c(columnInfo.totalCountColKey, object.realmGet$count());

            builder.a(columnInfo.hasNextPageColKey, object.realmGet$active());

            builder.c(columnInfo.nextPageIndexColKey, object.realmGet$priority());

            // o() creates the row from the three scalar columns; the items list is filled after
            // the proxy exists.
            UncheckedRow row = builder.o();

            final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            RealmSchema schema = realm.v;
            // The context carries the row and this type's column info while the proxy is
            // constructed, and a() resets it right after.
            rowContext.set(realm, row, schema.b(RealmFollowingCompanyContainer.class), false, Collections.<String>emptyList());
            RealmFollowingCompanyContainerRealmProxy proxyObject = new RealmFollowingCompanyContainerRealmProxy();
            rowContext.a();

            // The proxy is cached before the items loop, so any lookup of this source during the
            // nested element copies finds it.
            cache.put(object, proxyObject);

            RealmList<CardRecord> itemsList = object.realmGet$items();
            // A null source list leaves the new row's list untouched. Otherwise, the managed list
            // is cleared and each element is added either from cache or through
            // CompanyRealmProxy.copyOrUpdate, using the CardRecord column info from the schema.
            if (itemsList != null) {
                RealmList<CardRecord> itemsRealmList = proxyObject.realmGet$items();
                itemsRealmList.clear();
                for (int i = 0; i < itemsList.size(); i++) {
                    CardRecord itemsItem = itemsList.get(i);
                    CardRecord cachedItemsItem = (CardRecord) cache.get(itemsItem);
                    if (cachedItemsItem != null) {
                        itemsRealmList.add(cachedItemsItem);
                    } else {
                        itemsRealmList.add(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) schema.b(CardRecord.class), itemsItem, update, cache, flags));
                    }
                }
            }
            realmObject = proxyObject;
        }
        return realmObject;
    }

    public static RealmFollowingCompanyContainer copy(RealmFollowingCompanyContainer newObject, HashMap cache) {
        // Copies are always recorded at depth 0, so an existing CacheData entry with depth 0 or
        // less returns its copy at once; an entry with a higher depth is reused as the target,
        // refilled and reset to 0.
        if (newObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(newObject);
        RealmFollowingCompanyContainer realmObject;
        if (cachedData == null) {
            realmObject = new RealmFollowingCompanyContainer();
            cache.put(newObject, new RealmObjectProxy.CacheData<>(0, realmObject));
        } else {
            if (cachedData.a <= 0) {
                return (RealmFollowingCompanyContainer) cachedData.b;
            }
            realmObject = (RealmFollowingCompanyContainer) cachedData.b;
            cachedData.a = 0;
        }

        Realm _realm = (Realm) ((RealmObjectProxy) newObject).realmGet$proxyState().e;

        RealmList<CardRecord> itemsList = newObject.realmGet$items();
        // A new unmanaged list is handed to the copy and then filled with detached copies of each
        // element, made at depth 1 through CompanyRealmProxy.createDetachedCopy with the same
        // cache.
        RealmList<CardRecord> itemsRealmList = new RealmList<>();
        realmObject.realmSet$items(itemsRealmList);
        int size = itemsList.size();
        for (int i = 0; i < size; i++) {
            itemsRealmList.add(CompanyRealmProxy.createDetachedCopy(itemsList.get(i), 1, cache));
        }

        realmObject.realmSet$count(newObject.realmGet$count());

        realmObject.realmSet$active(newObject.realmGet$active());

        realmObject.realmSet$priority(newObject.realmGet$priority());

        return realmObject;
    }

    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmFollowingCompanyContainer = proxy[");
        stringBuilder.append("{items:");
        // items is shown only as its size, for example RealmList<RealmCompany>[3] for three
        // elements.
        stringBuilder.append("RealmList<RealmCompany>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(realmGet$count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasNextPage:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextPageIndex:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality needs a matching realm path, j() result, version ID from p, table name and
        // object key; a null path or table name is equal only to null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmFollowingCompanyContainerRealmProxy aRealmFollowingCompanyContainer = (RealmFollowingCompanyContainerRealmProxy) o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmFollowingCompanyContainer.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmFollowingCompanyContainer.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmFollowingCompanyContainer.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Hashes the path, table name and object key with the 17/31 scheme, so objects equal under
        // equals share a hash. The key's upper and lower 32 bits are XORed before narrowing; for
        // example, key 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
