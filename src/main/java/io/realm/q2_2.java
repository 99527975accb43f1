/*
 * Maps CompaniesHolder objects onto the RealmCompaniesHolder table, which has three columns: id
 * (string), totalCount (integer) and companies (a list of links to RealmCompany). The static block
 * builds the table schema, m5 resolves the column keys into an a_2, and l5 copies an object into a
 * Realm, either updating the row with the same id or inserting a new row. n5 does the reverse and
 * builds an unmanaged copy. A proxy instance gets its realm, row and column keys from the
 * thread-local BaseRealm.u context when K3 runs. After that, the accessors read and write the row
 * through that state.
 */
package io.realm;

import androidx.camera.core.impl.g_2;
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
import net.dorviria.datasource.realm.entity.CardRecord;
import net.dorviria.datasource.realm.entity.CompaniesHolder;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for RealmCompaniesHolder objects.
 */
public final class q2_2 extends CompaniesHolder
        implements RealmObjectProxy {

    // Keep a local reference to the properties to avoid a map lookup
    public q2_2.a_2 d;
    // Keep the proxy state organized in a single variable
    public ProxyState<CompaniesHolder> e;
    // Cached list of the linked companies
    public RealmList<CardRecord> f;

    // Schema of the RealmCompaniesHolder table
    public static final OsObjectSchemaInfo g;

    static {
        long[] computedProperties = new long[0];
        // Property names here must match the names that m5 resolves. id is the only property
        // created with its first boolean flag set, and l5 uses its column as the lookup key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false),
                Property.nativeCreatePersistedProperty("totalCount", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedLinkProperty("companies", "", Property.a(RealmFieldType.LIST, false), "RealmCompany")};

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmCompaniesHolder");
        // Registers the persisted properties on the native schema handle. The computed array is
        // empty, so the table has no computed properties.
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        g = info;
    }

    public q2_2() {
        this.e.b();
    }

    // Copies the object into the realm, or updates the stored object with the same primary key
    public static CompaniesHolder l5(Realm realm, q2_2.a_2 columnInfo, CompaniesHolder object, boolean update, HashMap cache, Set flags) {
        // Returns the argument itself when it is already a proxy bound to a Realm with the same
        // path. A proxy bound to a Realm whose e value differs is rejected with an exception.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        CompaniesHolder realmObject = null;
        ThreadLocal localContext = BaseRealm.u;
        BaseRealm.RealmContext context = (BaseRealm.RealmContext) localContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy
        // run gives back the same proxy.
        RealmObjectProxy result = (RealmObjectProxy) cache.get(object);
        if (result != null) {
            return (CompaniesHolder) result;
        }

        // Look up an existing object by its primary key; without one a new object is created
        boolean updateExisting = update;
        // With update set, the id value is looked up in the primary key column. A result of -1
        // means no row exists, and control falls through to the insert branch.
        if (update) {
            Table table = realm.v.e(CompaniesHolder.class);
            long pkColumnKey = columnInfo.e;
            String value = object.getName();
            long objKey = table.g(pkColumnKey, value);
            if (objKey != -1L) {
                try {
                    // The context is filled only for the duration of the proxy construction. The
                    // finally block clears it even if construction throws, so a later proxy on
                    // this thread does not bind to this row.
                    context.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q2_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            } else {
                updateExisting = false;
            }
        }

        if (updateExisting) {
            Table table = realm.v.e(CompaniesHolder.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields //
            builder.j(columnInfo.e, object.getName());
            // The builder writes the new id and totalCount values over the existing row's values.
            builder.c(columnInfo.f, object.getRank());

            // Add all values of list
            RealmList<CardRecord> items = object.getItems();
            if (items != null) {
                RealmList<CardRecord> companiesList = new RealmList<>();
                for (int i = 0; i < items.size(); i++) {
                    CardRecord companiesItem = items.get(i);
                    // Each list element is first looked up in the cache. Elements not found there
                    // are copied recursively with update forced to true, so linked companies are
                    // also matched by their own keys.
                    CardRecord cachecompanies = (CardRecord) cache.get(companiesItem);
                    if (cachecompanies != null) {
                        companiesList.add(cachecompanies);
                    } else {
                        companiesList.add(t2_2.l5(realm, (t2_2.a_2) realm.v.b(CardRecord.class), companiesItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.g, companiesList);
            } else {
                // A null list on the source is passed to o_2.a instead of an empty list.
                o_2.a(builder, columnInfo.g);
            }

            builder.q();
        } else {
            // Insert path: the cache is checked again before a new row is created.
            result = (RealmObjectProxy) cache.get(object);
            if (result != null) {
                return (CompaniesHolder) result;
            } else {
                Table table = realm.v.e(CompaniesHolder.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.j(columnInfo.e, object.getName());

                builder.c(columnInfo.f, object.getRank());

                // o creates the row with only the scalar values, and the links are added
                // afterwards through the proxy.
                UncheckedRow row = builder.o();
                BaseRealm.RealmContext objectContext = (BaseRealm.RealmContext) localContext.get();
                h1_2 schema = realm.v;
                objectContext.b(realm, row, schema.b(CompaniesHolder.class), false, Collections.<String>emptyList());
                q2_2 proxy = new q2_2();
                realmObject = proxy;
                objectContext.a();
                // The proxy is cached before the links are filled. A nested copy that comes back
                // to this object then gets this proxy instead of copying it again.
                cache.put(object, proxy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list //
                {
                    RealmList<CardRecord> items = object.getItems();
                    if (items != null) {
                        RealmList<CardRecord> itemsRealmList = proxy.getItems();
                        // The managed list is cleared first, so only the source's elements end up
                        // in it. The caller's update flag is then passed on to each recursive
                        // copy.
                        itemsRealmList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            CardRecord itemsItem = items.get(i);
                            CardRecord cachecompanies = (CardRecord) cache.get(itemsItem);
                            if (cachecompanies != null) {
                                itemsRealmList.add(cachecompanies);
                            } else {
                                itemsRealmList.add(t2_2.l5(realm, (t2_2.a_2) schema.b(CardRecord.class), itemsItem, update, cache, flags));
                            }
                        }
                    }
                }
            }
        }
        return realmObject;
    }

    // Creates the column info of the RealmCompaniesHolder table
    public static q2_2.a_2 m5(OsSchemaInfo schemaInfo) {
        // Three column slots, one per property in the schema. The a_2 fields e, f and g hold the
        // keys for id, totalCount and companies.
        q2_2.a_2 columnInfo = new q2_2.a_2(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmCompaniesHolder");
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("totalCount", "totalCount", objectSchemaInfo);
        columnInfo.g = columnInfo.b("companies", "companies", objectSchemaInfo);
        return columnInfo;
    }

    // Creates an unmanaged copy of a managed object
    public static CompaniesHolder n5(CompaniesHolder realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        // The cache value is a CacheData. A cached entry with a at 0 or below is returned as is;
        // otherwise it is reused, filled again and its a is reset to 0.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        int i = 0;
        CompaniesHolder unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CompaniesHolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            if (cachedObject.a <= 0) {
                return (CompaniesHolder) cachedObject.b;
            }
            unmanagedObject = (CompaniesHolder) cachedObject.b;
            cachedObject.a = 0;
        }
        Realm realm = (Realm) (((RealmObjectProxy) realmObject).X1().e);
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setRank(realmObject.getRank());

        RealmList<CardRecord> managedCompaniesList = realmObject.getItems();
        RealmList<CardRecord> unmanagedCompaniesList = new RealmList<>();
        unmanagedObject.setItems(unmanagedCompaniesList);
        int managedCompaniesSize = managedCompaniesList.size();
        for (i = 0; i < managedCompaniesSize;i++) {	
         	CardRecord item = managedCompaniesList.get(i);	
         	// Each company is copied through t2_2.n5 with depth 1, sharing the same cache.
         	CardRecord unmanagedcompaniesItem = t2_2.n5(item, 0 + 1, cache);	
         	unmanagedCompaniesList.add(unmanagedcompaniesItem);	
        }
        return unmanagedObject;
    }

    // Binds this proxy to the realm, row and column info of the current object context
    @Override
    public final void K3() {
        // Runs only once per proxy. Later calls keep the first binding.
        if (this.e != null) {
            return;
        }
         final BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.u.get();
        // The context's column info is cast to a_2, so this works only for contexts set up for
        // this table, as l5 does.
        this.d = (q2_2.a_2) context.c;
         this.e = new ProxyState<CompaniesHolder>(this);
        e.e = context.a;
        e.c = context.b;
        e.f = context.d;
        e.g = context.e;

    }

    @Override
    @SuppressWarnings("cast")
    public final String getName() {
        // e.e.b() runs before every read. The id column is then read as a string.
        e.e.b();
        return (java.lang.String) e.c.getString(d.e);
    }

    @Override
    public final void setName(String value) {
        // When e.b is set, the call returns without writing. Otherwise it always throws, because
        // the id column cannot be rewritten.
        if (e.b) {
            return;
        }

        throw androidx.compose.foundation.layout.a_2.c(e.e, "Primary key field 'id' cannot be changed after object was created.");
    }
    @Override
    @SuppressWarnings("cast")
    public final int getRank() {
        e.e.b();
        return (int) e.c.getLong(d.f);
    }

    @Override
    public final void setRank(int value) {
        // When e.b is set, the value is written only if e.f is also set, and then directly through
        // the table by object key. The normal path checks the realm and sets the long on the row.
        if (e.b) {
            if (!e.f) {
                return;
            }
            final Row row = e.c;
            row.getTable().E(d.f, row.getObjectKey(), value);
            return;
        }

         e.e.b();
        e.c.setLong(d.f, value);
    }
    @Override
    public final RealmList<CardRecord> getItems() {
        e.e.b();
        // use the cached value if available
        if (f != null) {
             return f;
        } else {
             OsList osList = e.c.getModelList(d.g);
             f = new RealmList<CardRecord>(e.e, osList, CardRecord.class);
             return f;
        }
    }
    @Override
    public final void setItems(RealmList<CardRecord> value) {
        // When e.b is set, the call returns early if e.f is clear or if "companies" is in e.g.
        // Items that are not proxies are passed through realm.s first, so the list holds only
        // Realm-bound objects.
        if (e.b) {
            if (!e.f) {
                return;
            }
           if (e.g.contains("companies")) {
                return;
            }
           if (value != null && !value.n()) {
               Realm realm = (Realm) e.e;
               RealmList<CardRecord> list = new RealmList<>();
               for (CardRecord item : value) {
                   if (item == null || item instanceof RealmObjectProxy) {
                       list.add(item);
                   } else {
                       list.add(realm.s(item));
                   }
               }
               value = list;
           }
       }

        e.e.b();
        OsList osList = e.c.getModelList(d.g);
        // When the sizes match, each slot is handled in place. g_2.b returns the next index, so
        // the loop has no increment of its own.
        if (value != null && value.size() == osList.Z()) {
           // For lists of equal lengths, we need to set each element directly
           int objects = value.size();
           for (int i = 0; i < objects; ) {
               CardRecord linkedObject = value.get(i);
               e.a(linkedObject);
               i = g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, i, i, 1);
           }
        } else {
           // K is called before the null check, so a null value still runs it and then adds
           // nothing.
           osList.K();
           if (value == null) {
               return;
           }
           int objects = value.size();
           for (int i = 0; i < objects; ) {
               CardRecord linkedObject = value.get(i);
               e.a(linkedObject);
               // Each element is passed to e.a first. Its row is then added, and the helper
               // returns the next index.
               i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1);
           }
        }
    }

    @Override
    public final ProxyState<?> X1() {
        return e;
    }

    @Override
    public final String toString() {
        // Invalid objects print a fixed text instead of reading the row. Labels use the schema
        // names, for example RealmCompaniesHolder =
        // proxy[{id:a},{totalCount:3},{companies:RealmList<RealmCompany>[2]}].
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCompaniesHolder = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("totalCount:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("companies:");
        stringBuilder.append("RealmList<RealmCompany>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only q2_2 instances can be equal, so an unmanaged CompaniesHolder never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        q2_2 aCompaniesHolder = (q2_2)o;

        final BaseRealm realm = e.e;
        final BaseRealm otherRealm = aCompaniesHolder.e.e;

        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Proxies are equal only when the realm path, realm.j(), the version ID, the table name
        // and the object key all match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!(realm.p.getVersionID().equals(otherRealm.p.getVersionID()))) {
            return false;
        }

        String tableName = e.c.getTable().p();
        String otherTableName = aCompaniesHolder.e.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (e.c.getObjectKey() != aCompaniesHolder.e.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = e.e.i.c;
        String tableName = e.c.getTable().p();
        long rowIndex = e.c.getObjectKey();

        // The hash combines the realm path, the table name and the object key using the 17/31
        // scheme. It leaves out the version that equals also checks, so equal proxies still hash
        // alike. The key is folded to 32 bits: key 5 gives 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the native column keys for this table, which proxies share through the d field.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            // Copies all three keys from the first argument into the second, so both resolve the
            // same columns.
            final q2_2.a_2 src = (q2_2.a_2) columnInfo;
            final q2_2.a_2 dst = (q2_2.a_2) columnInfo2;

            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;

        }
    }
}
