/*
 * Maps ValviLiaGroup onto the RealmWelriNorFenraBexList table, so reads and writes go straight to
 * a database row instead of Java fields. The static schema and createColumnInfo fix the four
 * columns and their indexes. realm$injectObjectContext then binds a new proxy to its realm, row
 * and column info, and every getter and setter works through that ProxyState. copyOrUpdate turns
 * an unmanaged object into a managed one, either updating the row found by id or inserting a new
 * row, and createDetachedCopy goes the other way. Both thread a cache map through the call, and
 * list items are copied through s3_2.
 */
package io.realm;

import app.data.realm.CompanyValviLiaRealm;
import app.data.realm.ValviLiaGroup;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for {@link ValviLiaGroup}, backed by the RealmWelriNorFenraBexList table.
 */
public final class r3_2 extends ValviLiaGroup implements RealmObjectProxy {

    /**
     * Built once in the static block below; it describes the four columns the table must have.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by realm$injectObjectContext from the object context, and its indexes are what every
     * accessor passes to the row. Accessor names differ from column names: the label is stored in
     * "title", the title in "source" and the notices in "hiringRequirements".
     */
    public WelriNorFenraBexListColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it then holds the realm (e), the row (c), and the
     * flag f and excluded field names g copied from the object context.
     */
    public ProxyState<ValviLiaGroup> proxyState;
    /**
     * Filled lazily by getNotices and reused afterwards, so repeated calls return the same
     * RealmList wrapper.
     */
    public RealmList<CompanyValviLiaRealm> hiringRequirementsList;

    static {
        // The 4 matches the four columns declared below: three string columns and one list.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWelriNorFenraBexList", 4, 0);
        // id is the only column with its first flag set, and the rest of the code treats it as the
        // primary key: rows are looked up by it, and setId refuses to change it.
        builder.b("id", RealmFieldType.STRING, true, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("source", RealmFieldType.STRING, false, false, true);
        // The list's items live in the RealmWelriNorFenraBex table, which is why list
        // items are copied through s3_2.
        builder.a("hiringRequirements", RealmFieldType.LIST, "RealmWelriNorFenraBex");
        schemaInfo = builder.c();
    }

    public r3_2() {
        proxyState.b();
    }

    /**
     * Returns a managed ValviLiaGroup for object. That is the object itself if it already belongs
     * to this realm, a copy already in cache, the existing row with the same id when update is
     * true, or a newly inserted row. cache maps each source object to its managed copy for the
     * whole pass.
     */
    public static ValviLiaGroup copyOrUpdate(Realm realm, WelriNorFenraBexListColumnInfo columnInfo, ValviLiaGroup object, boolean update, HashMap cache, Set excludeFields) {
        // An object that is already a proxy can be returned without copying, but only after the
        // checks below.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // Objects whose realm has a different e value than this realm are refused with an
                // exception rather than copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching realm path means the object already lives in this realm, so it is
                // returned unchanged and no row is written.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal realmContexts = BaseRealm.u;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) realmContexts.get();
        // A hit means this object was already copied earlier in the same pass, for example when a
        // list refers back to it; reusing it avoids a second row and endless recursion.
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        if (cachedObject != null) {
            return (ValviLiaGroup) cachedObject;
        }

        ValviLiaGroup realmObject = null;
        boolean updateExisting = false;
        if (update) {
            final Table table = realm.v.e(ValviLiaGroup.class);
            // Looks up the row whose id column holds the object's id. A result of -1 means no such
            // row, and the code then falls through to inserting, even though update was requested.
            final long objectKey = table.g(columnInfo.idIndex, object.getId());
            if (objectKey != -1L) {
                try {
                    // The context is filled before the proxy is constructed and cleared in
                    // finally. The new proxy therefore picks up this row and column info, and the
                    // thread-local context does not stay set if construction throws.
                    objectContext.b(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new r3_2();
                    // Cached before the list items are copied, so an item that links back here
                    // resolves to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                updateExisting = true;
            }
        }

        if (updateExisting) {
            final Table table = realm.v.e(ValviLiaGroup.class);
            // Values are staged in the builder and written to the existing row in one step by
            // builder.q(); excludeFields is handed to the builder as well.
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            // Add all non-"object reference" fields
            builder.j(columnInfo.idIndex, object.getId());
            builder.j(columnInfo.titleIndex, object.getLabel());
            builder.j(columnInfo.sourceIndex, object.getTitle());

            // Create Realm objects for reference fields
            RealmList<CompanyValviLiaRealm> notices = object.getNotices();
            // Each item is taken from the cache if it was already copied. Otherwise it is copied
            // with update set to true, so linked rows are also matched and updated by their own
            // keys.
            if (notices != null) {
                RealmList<CompanyValviLiaRealm> managedCopy = new RealmList<>();
                for (int i = 0; i < notices.size(); i++) {
                    CompanyValviLiaRealm notice = notices.get(i);
                    CompanyValviLiaRealm cacheNotice = (CompanyValviLiaRealm) cache.get(notice);
                    if (cacheNotice != null) {
                        managedCopy.add(cacheNotice);
                    } else {
                        managedCopy.add(s3_2.copyOrUpdate(realm, (io.realm.WelriNorFenraBexColumnInfo) realm.v.b(CompanyValviLiaRealm.class), notice, true, cache, excludeFields));
                    }
                }
                builder.i(columnInfo.hiringRequirementsIndex, managedCopy);
            } else {
                o_2.a(builder, columnInfo.hiringRequirementsIndex);
            }

            // Update the existing row with all changes collected in the builder
            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (ValviLiaGroup) cachedCopy;
            } else {
                final Table table = realm.v.e(ValviLiaGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                // Add all non-"object reference" fields
                builder.j(columnInfo.idIndex, object.getId());
                builder.j(columnInfo.titleIndex, object.getLabel());
                builder.j(columnInfo.sourceIndex, object.getTitle());

                // builder.o() inserts the new row with only the three string columns; the list is
                // filled afterwards through the managed proxy rather than the builder.
                final UncheckedRow row = builder.o();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) realmContexts.get();
                final h1_2 schema = realm.v;
                // As in the update branch, the context must be set before new r3_2() runs, so that
                // the injected proxy binds to this row and column info.
                newObjectContext.b(realm, row, schema.b(ValviLiaGroup.class), false, Collections.emptyList());
                r3_2 realmObjectCopy = new r3_2();
                realmObject = realmObjectCopy;
                newObjectContext.a();
                // Caching here, before the list loop, lets a list item that refers back to this
                // object find the managed copy instead of starting a second insert.
                cache.put(object, realmObject);

                // Copy the linked objects into the list of the new managed object
                RealmList<CompanyValviLiaRealm> notices = object.getNotices();
                if (notices != null) {
                    RealmList<CompanyValviLiaRealm> managedNotices = realmObjectCopy.getNotices();
                    // managedNotices is the live list of the new row, so clearing it and adding
                    // managed items writes the links directly. Items not yet cached are copied
                    // with the caller's update flag.
                    managedNotices.clear();
                    for (int i = 0; i < notices.size(); i++) {
                        CompanyValviLiaRealm notice = notices.get(i);
                        CompanyValviLiaRealm cacheNotice = (CompanyValviLiaRealm) cache.get(notice);
                        if (cacheNotice != null) {
                            managedNotices.add(cacheNotice);
                        } else {
                            managedNotices.add(s3_2.copyOrUpdate(realm, (io.realm.WelriNorFenraBexColumnInfo) schema.b(CompanyValviLiaRealm.class), notice, update, cache, excludeFields));
                        }
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Resolves each of the four column names against the table schema taken from schemaInfo and
     * stores the resulting index. The second constructor argument makes the returned info mutable.
     */
    public static WelriNorFenraBexListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        WelriNorFenraBexListColumnInfo columnInfo = new WelriNorFenraBexListColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmWelriNorFenraBexList");
        columnInfo.idIndex = columnInfo.b("id", "id", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.b("title", "title", objectSchemaInfo);
        columnInfo.sourceIndex = columnInfo.b("source", "source", objectSchemaInfo);
        columnInfo.hiringRequirementsIndex = columnInfo.b("hiringRequirements", "hiringRequirements", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds an unmanaged ValviLiaGroup from a managed one, copying the three strings and
     * deep-copying the list; a null input gives null.
     */
    public static ValviLiaGroup createDetachedCopy(ValviLiaGroup realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        ValviLiaGroup unmanagedObject;
        // The cache maps each managed object to a CacheData that pairs a depth (a) with the
        // unmanaged copy (b).
        final RealmObjectProxy.CacheData<ValviLiaGroup> cachedCopy = (RealmObjectProxy.CacheData<ValviLiaGroup>) cache.get(realmObject);
        if (cachedCopy != null) {
            // Reuse existing unmanaged copy
            if (cachedCopy.a <= 0) {
                return cachedCopy.b;
            }

            // A copy cached deeper, for example at depth 1 when this object was first reached as a
            // list item, is reused but refilled here. Its depth is lowered to 0 so the shallower
            // request wins.
            unmanagedObject = cachedCopy.b;
            cachedCopy.a = 0;
        } else {
            unmanagedObject = new ValviLiaGroup();
            // Registered before the fields and list are copied, so cycles through the list resolve
            // to this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setLabel(realmObject.getLabel());
        unmanagedObject.setTitle(realmObject.getTitle());

        // Deep copy of hiringRequirements
        RealmList<CompanyValviLiaRealm> managedhiringRequirementsList = realmObject.getNotices();
        RealmList<CompanyValviLiaRealm> unmanagedhiringRequirementsList = new RealmList<CompanyValviLiaRealm>();
        unmanagedObject.setNotices(unmanagedhiringRequirementsList);
        // List items are copied one level below this object, at depth 1.
        int nextDepth = 1;
        for (int i = 0, size = managedhiringRequirementsList.size(); i < size; i++) {
            CompanyValviLiaRealm item = s3_2.createDetachedCopy(managedhiringRequirementsList.get(i), nextDepth, cache);
            unmanagedhiringRequirementsList.add(item);
        }

        return unmanagedObject;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once bound, so repeated calls keep the first realm and row.
        if (this.proxyState != null) {
            return;
        }

        // This only works while a caller has filled the thread-local context, as copyOrUpdate does
        // around each new r3_2().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (WelriNorFenraBexListColumnInfo) context.c;

        this.proxyState = new ProxyState<ValviLiaGroup>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final void setLabel(String value) {
        // While proxyState.b is true, a write happens only if f is true, and it then goes to the
        // table by object key. Otherwise the realm's b() check runs first and the string is set on
        // the row. Null is rejected on both paths because the column is non-nullable.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().G(this.columnInfo.titleIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.titleIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getLabel() {
        // Every getter calls the realm's b() before reading the row, so each read passes the same
        // check.
        this.proxyState.e.b();
        return (java.lang.String) this.proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public final String getId() {
        this.proxyState.e.b();
        return (java.lang.String) this.proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void setId(String value) {
        // While proxyState.b is true the call is ignored, which leaves the id that copyOrUpdate
        // wrote through the builder. At any other time, changing the id throws.
        if (this.proxyState.b) {
            return;
        } else {
            // Primary Key
            throw androidx.compose.foundation.layout.a_2.c(this.proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another r3_2 can be equal; a plain ValviLiaGroup never is, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        r3_2 aRealmWelriNorFenraBexList = (r3_2) o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aRealmWelriNorFenraBexList.proxyState.e;
        String path1 = realm.i.c;
        String path2 = otherRealm.i.c;
        // Equality requires the same realm path, the same j() result, the same version ID of p,
        // the same table and the same object key. The null-safe comparisons treat two null paths
        // or two null table names as matching.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID()
                .equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.c.getTable().p();
        String otherTableName = aRealmWelriNorFenraBexList.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.c.getObjectKey() != aRealmWelriNorFenraBexList.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, table name and object key, all of which equals also compares,
        // so objects that are equal get equal hashes.
        String realmName = this.proxyState.e.i.c;
        String tableName = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half: a key of 5
        // stays 5, and 1L << 32 becomes 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final RealmList<CompanyValviLiaRealm> getNotices() {
        this.proxyState.e.b();
        // The wrapper is built from the row's list once and cached in hiringRequirementsList;
        // later calls only repeat the realm check.
        if (hiringRequirementsList != null) {
            return hiringRequirementsList;
        }
        OsList osList = this.proxyState.c.getModelList(this.columnInfo.hiringRequirementsIndex);
        hiringRequirementsList = new RealmList<CompanyValviLiaRealm>(this.proxyState.e, osList, CompanyValviLiaRealm.class);
        return hiringRequirementsList;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getTitle() {
        this.proxyState.e.b();
        return (java.lang.String) this.proxyState.c.getString(columnInfo.sourceIndex);
    }

    @Override
    public final void setNotices(RealmList<CompanyValviLiaRealm> value) {
        // While proxyState.b is true, nothing is written if f is false or if "hiringRequirements"
        // is among the excluded field names in g.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            if (this.proxyState.g.contains("hiringRequirements")) {
                return;
            }
            // When value.n() is false, a new list is built. Null items and items that are already
            // proxies are kept, any other item is replaced by realm.s(item), and the caller's list
            // is left untouched.
            if (value != null && !value.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<CompanyValviLiaRealm> original = value;
                value = new RealmList<CompanyValviLiaRealm>();
                for (CompanyValviLiaRealm item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        this.proxyState.e.b();
        OsList links = this.proxyState.c.getModelList(this.columnInfo.hiringRequirementsIndex);
        // When value's size equals links.Z(), the links are rewritten position by position, and i
        // advances by whatever g_2.b returns.
        if ((value != null) && (value.size() == links.Z())) {
            // Lists of equal length are updated element by element.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                CompanyValviLiaRealm linkedObject = value.get(i);
                // Each item goes through proxyState.a before its row is linked, and the cast below
                // needs every item to be a RealmObjectProxy.
                this.proxyState.a(linkedObject);
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, i, 1);
            }
        } else {
            // Otherwise links.K() runs first. A null value stops right after it, and any other
            // list is added item by item, with the next index taken from
            // ListIndexAdvancer.setAndAdvance.
            links.K();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; ) {
                CompanyValviLiaRealm linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = ListIndexAdvancer.setAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().c, links, i, 1);
            }
        }
    }

    @Override
    public final void setTitle(String value) {
        // Same write rules as setLabel, but applied to the "source" column.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            }
            row.getTable().G(this.columnInfo.sourceIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.sourceIndex, (String) value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // When d1_2.k5 rejects this object, no field is read and fixed text is returned.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        // Produces text such as RealmWelriNorFenraBexList =
        // proxy[{id:a},{title:b},{source:c},{hiringRequirements:RealmList<RealmWelriNorFenraBex>[2]}],
        // which shows only the list's size and not its items.
        StringBuilder stringBuilder = new StringBuilder("RealmWelriNorFenraBexList = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiringRequirements:");
        stringBuilder.append("RealmList<RealmWelriNorFenraBex>[").append(getNotices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column index for each of the four columns, as filled in by createColumnInfo.
     */
    public static final class WelriNorFenraBexListColumnInfo extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long sourceIndex;
        public long hiringRequirementsIndex;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final WelriNorFenraBexListColumnInfo srcInfo = (WelriNorFenraBexListColumnInfo) src;
            final WelriNorFenraBexListColumnInfo dstInfo = (WelriNorFenraBexListColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.sourceIndex = srcInfo.sourceIndex;
            dstInfo.hiringRequirementsIndex = srcInfo.hiringRequirementsIndex;
        }

        /**
         * createColumnInfo passes 4 as valueLength, one for each column.
         */
        public WelriNorFenraBexListColumnInfo(int valueLength, boolean mutable) {
            super(valueLength, mutable);
        }
    }

}
