/*
 * Backs a CachedEntity with a row of the CompanyConnection table. K3 binds the proxy to the realm,
 * row and column keys held in the thread-local object context, and the accessors map name to id,
 * priority to status, note to group and author to the company link. Each setter branches on the
 * proxy state's construction flag, and the link setter runs proxyState.a on the target before
 * linking. copyOrUpdate brings a source object into a Realm by updating the row with the same id
 * or inserting one, sharing its cache with t2_2 for the linked CardRecord; createDetachedCopy
 * builds plain copies depth by depth.
 */
package io.realm;

import app.realm.CachedEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.CardRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy of {@link CachedEntity}, stored in the "CompanyConnection" table.
 */
@SuppressWarnings("all")
public final class o1_2 extends CachedEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the four column keys; K3 copies it from the object context, and createColumnInfo is
     * what fills such an object from a schema.
     */
    public o1_2.a_2 columnInfo;

    public ProxyState<CachedEntity> proxyState;

    public o1_2() {
        // proxyState must already exist when this body runs; clearing the flag here makes setName
        // throw from now on and moves the other setters to their checked branches.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void K3() {
        // Returns early once bound, so only the first context seen is used.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (o1_2.a_2) context.c;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.a;
        proxyState.row = context.b;
        proxyState.f = context.d;
        proxyState.excludeFields = context.e;
    }

    @Override
    public final String getName() {
        proxyState.realm.b();
        return proxyState.row.getString(columnInfo.e);
    }

    @Override
    public final void setName(String value) {
        if (proxyState.b) {
            // the primary key keeps its value while the object is being constructed.
            return;
        }
        // During construction the call is a no-op; afterwards it always throws, whatever the
        // value, so id cannot be changed through this setter.
        throw androidx.compose.foundation.layout.a_2.c(this.proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final CardRecord getAuthor() {
        proxyState.realm.b();
        // A null link gives null; otherwise the CardRecord comes from proxyState.realm.d with the
        // linked object key and an empty list.
        if (proxyState.row.isNullLink(columnInfo.h)) {
            return null;
        }
        return (CardRecord) proxyState.realm.d(CardRecord.class, proxyState.row.getLink(columnInfo.h), Collections.emptyList());
    }

    @Override
    public final void setAuthor(CardRecord value) {
        final Realm realm = (Realm) proxyState.realm;
        if (proxyState.b) {
            // While under construction, values are only written if default values are accepted.
            if (!proxyState.f) {
                return;
            }
            // During construction the link is skipped when "company" is in excludeFields; that
            // list must be non-null here, as it is only cleared when construction finishes.
            if (proxyState.excludeFields.contains("company")) {
                return;
            }
            // An object that is not a proxy is first passed through realm.s, and the result is
            // what gets linked.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.h);
                return;
            }
            // proxyState.a throws unless the target passes RealmObject.k5, is a proxy and shares
            // this object's realm; only then is its object key written.
            proxyState.a(value);
            row.getTable().D(columnInfo.h, row.getObjectKey(), ((RealmObjectProxy) value).X1().row.getObjectKey());
            return;
        }
        // After construction no realm.s step runs, so an object that is not a proxy fails
        // proxyState.a with "'value' is not a valid managed object."
        realm.b();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.h);
            return;
        }
        proxyState.a(value);
        proxyState.row.setLink(columnInfo.h, ((RealmObjectProxy) value).X1().row.getObjectKey());
    }

    @Override
    public final String getNote() {
        proxyState.realm.b();
        return proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void setNote(String value) {
        if (proxyState.b) {
            // While under construction, values are only written if default values are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.row;
            // Null is rejected in both branches; the field name in the message is "group", the
            // column this setter writes.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'group' to null.");
            }
            row$realm.getTable().G(columnInfo.g, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.realm.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'group' to null.");
        }
        proxyState.row.setString(columnInfo.g, value);
    }

    @Override
    public final int getPriority() {
        proxyState.realm.b();
        // The long column is narrowed with a cast, so a stored 4294967297 reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.f);
    }

    @Override
    public final void setPriority(int value) {
        if (proxyState.b) {
            // While under construction, values are only written if default values are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row$realm = proxyState.row;
            // The int is widened to long for the write; no null or range check applies.
            row$realm.getTable().E(columnInfo.f, row$realm.getObjectKey(), value);
            return;
        }
        proxyState.realm.b();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    /**
     * Fills a plain CachedEntity from this proxy's four fields; the company link is handed to
     * t2_2.n5 with currentDepth + 1 and the same cache, so the depth grows by one for each link
     * followed.
     */
    public static CachedEntity createDetachedCopy(CachedEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // Entries pair the depth a source was first copied at (a) with its plain copy (b); a
        // source met again at the same or a greater depth gets that copy back, while a smaller
        // depth refills it and lowers the stored depth.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);

        CachedEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CachedEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CachedEntity) cachedObject.b;
            }
            unmanagedObject = (CachedEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().realm;

        // Deep copy of id
        unmanagedObject.setName(realmObject.getName());

        // Deep copy of status
        unmanagedObject.setPriority(realmObject.getPriority());

        // Deep copy of group
        unmanagedObject.setNote(realmObject.getNote());

        // Deep copy of company
        unmanagedObject.setAuthor(t2_2.n5(realmObject.getAuthor(), currentDepth + 1, cache));

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // The company is passed along only as the text "RealmCompany" or "null", never as its own
        // fields.
        return androidx.camera.camera2.internal.c_2.a(new StringBuilder("CompanyConnection = proxy[{id:").append(getName())
                .append("},{status:").append(getPriority()).append("},{group:").append(getNote()).append("},{company:"),
                getAuthor() != null ? "RealmCompany" : "null", "}]");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another o1_2 can be equal; after that, realm path, j() result, version ID, table
        // name and object key must all match, in that order.
        if (o == null || o1_2.class != o.getClass()) return false;

        o1_2 aCompanyConnection = (o1_2) o;

        final BaseRealm otherRealm = aCompanyConnection.proxyState.realm;
        final BaseRealm thisRealm = proxyState.realm;
        String path = thisRealm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (thisRealm.j() != otherRealm.j()) return false;
        if (!thisRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().p();
        String otherTableName = aCompanyConnection.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aCompanyConnection.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        final BaseRealm realm = proxyState.realm;
        String realmName = realm.i.c;
        String tableName = proxyState.row.getTable().p();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Version ID and j() are left out of the hash, so proxies of one row at different versions
        // share a hash even though equals tells them apart.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // id is the only property given true as its third argument, and it is the one the setters
        // treat as the primary key; company is added separately as an OBJECT link to
        // "RealmCompany".
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CompanyConnection", 4, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("id", stringType, true, false, true);
        builder.b("status", RealmFieldType.INTEGER, false, false, true);
        builder.b("group", stringType, false, false, true);
        builder.a("company", RealmFieldType.OBJECT, "RealmCompany");
        return builder.c();
    }

    public static o1_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column keys are looked up by name in the CompanyConnection schema and stored as e (id),
        // f (status), g (group) and h (company), the fields every accessor uses.
        o1_2.a_2 columnInfo = new o1_2.a_2(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CompanyConnection");
        columnInfo.e = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.b("status", "status", objectSchemaInfo);
        columnInfo.g = columnInfo.b("group", "group", objectSchemaInfo);
        columnInfo.h = columnInfo.b("company", "company", objectSchemaInfo);
        return columnInfo;
    }

    public static CachedEntity copyOrUpdate(Realm realm, o1_2.a_2 columnInfo, CachedEntity object, boolean update, HashMap cache, Set flags) {
        // A proxy whose realm has the same path is returned as is; a realm with a different e
        // field causes an IllegalArgumentException, and a proxy with no realm is copied like a
        // plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().realm != null) {
                final BaseRealm realm$realm = proxy.X1().realm;
                if (realm$realm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext ctx = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source already copied earlier in this call tree returns its earlier copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CachedEntity) cachedRealmObject;
        }

        CachedEntity realmObject = null;
        // canUpdate can drop to false when no row has the source's id, while update keeps its
        // value and is passed on when the company is copied in the insert branch.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(CachedEntity.class);
            // Example: a source with id "x" and no stored row "x" gives -1, so a new row is
            // inserted.
            long rowIndex = table.g(columnInfo.e, object.getName());
            if (rowIndex != -1L) {
                try {
                    // ctx.a is in finally, so it runs even if building the proxy throws; the proxy
                    // is cached before the builder runs.
                    ctx.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new o1_2();
                    cache.put(object, realmObject);
                } finally {
                    ctx.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            Table table = realm.v.e(CachedEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.getName());
            builder.c(columnInfo.f, object.getPriority());
            builder.j(columnInfo.g, object.getNote());
            // With no company the builder gets only the column key; a company already in the cache
            // is reused, and otherwise the value from t2_2.l5, called with true, is used.
            CardRecord companyObj = object.getAuthor();
            if (companyObj == null) {
                builder.f(columnInfo.h);
            } else {
                CardRecord cachecompany = (CardRecord) cache.get(companyObj);
                if (cachecompany != null) {
                    builder.h(columnInfo.h, cachecompany);
                } else {
                    builder.h(columnInfo.h, t2_2.l5(realm, (t2_2.a_2) realm.v.b(CardRecord.class), companyObj, true, cache, flags));
                }
            }
            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (CachedEntity) cachedCopy;
            } else {
                Table table = realm.v.e(CachedEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"link" values
                builder.j(columnInfo.e, object.getName());
                builder.c(columnInfo.f, object.getPriority());
                builder.j(columnInfo.g, object.getNote());

                // Create the underlying object and cache it before setting any object references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                h1_2 schema = realm.v;
                newContext.b(realm, row, schema.b(CachedEntity.class), false, Collections.emptyList());
                o1_2 realmObjectCopy = new o1_2();
                realmObject = realmObjectCopy;
                newContext.a();
                cache.put(object, realmObject);

                // Finally add the field that references another Realm object
                CardRecord companyObj = object.getAuthor();
                if (companyObj == null) {
                    // In the insert branch the link goes through setAuthor after construction has
                    // finished, so it passes realm.b() and the proxyState.a check rather than the
                    // builder.
                    realmObjectCopy.setAuthor(null);
                } else {
                    CardRecord cachecompany = (CardRecord) cache.get(companyObj);
                    if (cachecompany != null) {
                        realmObjectCopy.setAuthor(cachecompany);
                    } else {
                        // Passes the caller's update flag, not canUpdate, which is false in this
                        // branch.
                        realmObjectCopy.setAuthor(t2_2.l5(realm, (t2_2.a_2) schema.b(CardRecord.class), companyObj, update, cache, flags));
                    }
                }
            }
        }
        // In the update branch this is the proxy bound to the found row, not anything returned by
        // the builder.
        return realmObject;
    }

    public static final class a_2 extends ColumnInfo {

        // column key of "id"
        public long e;
        // column key of "status"
        public long f;
        // column key of "group"
        public long g;
        // column key of "company"
        public long h;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 or the casts throw; dst gets all four keys of src.
            final o1_2.a_2 src = (o1_2.a_2) rawSrc;
            final o1_2.a_2 dst = (o1_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }
}
