/*
 * Stores Venue values as RealmTargetingFenraBexDetail rows that hold a postId string and two
 * object links, and presents those rows as Venue objects. copyOrUpdate reuses an object already
 * managed in the same file, updates the row whose postId equals getKey(), or inserts a new row.
 * For linked objects not yet in the shared HashMap it recurses into
 * FenraBexRealmProxy.copyOrUpdate and CompanyRealmProxy.copyOrUpdate. Link getters turn a stored
 * object key back into an object, and link setters store the target's object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Venue;
import net.dorviria.datasource.realm.entity.CardRecord;
import net.dorviria.datasource.realm.entity.JobEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy for Venue rows stored as "RealmTargetingFenraBexDetail". getKey maps to
 * postId, getAddress to the fenraBex link and getLocation to the company link.
 */
public final class RealmTargetingFenraBexDetailProxy extends Venue implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public TargetingFenraBexDetailColumnInfo columnInfo;
    public ProxyState<Venue> proxyState;

    public static final class TargetingFenraBexDetailColumnInfo extends ColumnInfo {
        public long companyColumnIndex;
        public long fenraBexColumnIndex;
        public long postIdColumnIndex;

        /**
         * Copies the three column indices; both arguments must be
         * TargetingFenraBexDetailColumnInfo or the casts throw, and a column added to the class
         * must be copied here or the destination keeps its old index.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo destination) {
            TargetingFenraBexDetailColumnInfo sourceInfo = (TargetingFenraBexDetailColumnInfo) source;
            TargetingFenraBexDetailColumnInfo destinationInfo = (TargetingFenraBexDetailColumnInfo) destination;
            destinationInfo.postIdColumnIndex = sourceInfo.postIdColumnIndex;
            destinationInfo.fenraBexColumnIndex = sourceInfo.fenraBexColumnIndex;
            destinationInfo.companyColumnIndex = sourceInfo.companyColumnIndex;
        }

        public TargetingFenraBexDetailColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // postId is a string property. The other two are object links, to "FenraBex" and
        // "RealmCompany". The target names must match those classes' schema names.
        long nativeCreatePersistedProperty = Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true), true, false);
        RealmFieldType realmFieldType = RealmFieldType.OBJECT;
        long nativeCreatePersistedLinkProperty = Property.nativeCreatePersistedLinkProperty("fenraBex", "", Property.a(realmFieldType, false), "FenraBex");
        long[] propertyPointers = {nativeCreatePersistedProperty, nativeCreatePersistedLinkProperty, Property.nativeCreatePersistedLinkProperty("company", "", Property.a(realmFieldType, false), "RealmCompany")};
        // The three pointers are registered in the order postId, fenraBex, company, together with
        // an empty second array.
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RealmTargetingFenraBexDetail");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.d, propertyPointers, new long[0]);
        expectedObjectSchemaInfo = osObjectSchemaInfo;
    }

    public RealmTargetingFenraBexDetailProxy() {
        this.proxyState.b();
    }

    public static Venue copyOrUpdate(Realm realm, TargetingFenraBexDetailColumnInfo columnInfo, Venue venue, boolean update, HashMap hashMap, Set set) {
        // An object already managed by a Realm of the same file is returned as it is.
        if (venue instanceof RealmObjectProxy && !d1_2.j5(venue)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) venue;
            if (managedProxy.X1().e != null) {
                BaseRealm otherRealm = managedProxy.X1().e;
                // A source bound to a realm with a different e is rejected before any row is
                // touched; a source from the same thread but another path falls through and is
                // copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return venue;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) objectContext.get();
        // This hashMap is passed to every recursive copy as well, so each source object in the
        // whole graph yields a single result.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(venue);
        if (cachedProxy != null) {
            return (Venue) cachedProxy;
        }
        boolean updateExisting;
        RealmTargetingFenraBexDetailProxy existingProxy;
        // updateExisting is true only when update was requested and a row with postId equal to
        // getKey() exists, so the lookup did not return -1. If no row is found, updateExisting
        // becomes false while update stays true, and update is what the insert path later hands to
        // the linked copies.
        if (update) {
            Table table = realm.v.e(Venue.class);
            long rowIndex = table.g(columnInfo.postIdColumnIndex, venue.getKey());
            if (rowIndex != -1L) {
                // The found row is bound to a new proxy through the thread-local context; the
                // finally block resets the context even if construction throws, and the proxy is
                // cached before any link is copied.
                try {
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    existingProxy = new RealmTargetingFenraBexDetailProxy();
                    hashMap.put(venue, existingProxy);
                } finally {
                    realmContext.a();
                }
                updateExisting = update;
            } else {
                updateExisting = false;
                existingProxy = null;
            }
        } else {
            updateExisting = update;
            existingProxy = null;
        }
        // The update branch rewrites postId and both links in one builder, finishes it with q(),
        // and returns the proxy bound above.
        if (updateExisting) {
            Table table = realm.v.e(Venue.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.j(columnInfo.postIdColumnIndex, venue.getKey());
            JobEntity address = venue.getAddress();
            h1_2 schema = realm.v;
            // A null link is cleared on the builder. A linked object already in hashMap reuses its
            // result; any other is upserted recursively with update forced to true, so a cycle
            // back to this Venue finds its cached proxy instead of recursing again.
            if (address == null) {
                osObjectBuilder.f(columnInfo.fenraBexColumnIndex);
            } else {
                JobEntity jobEntity = (JobEntity) hashMap.get(address);
                if (jobEntity != null) {
                    osObjectBuilder.h(columnInfo.fenraBexColumnIndex, jobEntity);
                } else {
                    osObjectBuilder.h(columnInfo.fenraBexColumnIndex, FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) schema.b(JobEntity.class), address, true, hashMap, set));
                }
            }
            CardRecord location = venue.getLocation();
            if (location == null) {
                osObjectBuilder.f(columnInfo.companyColumnIndex);
            } else {
                CardRecord cardRecord = (CardRecord) hashMap.get(location);
                if (cardRecord != null) {
                    osObjectBuilder.h(columnInfo.companyColumnIndex, cardRecord);
                } else {
                    osObjectBuilder.h(columnInfo.companyColumnIndex, CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) schema.b(CardRecord.class), location, true, hashMap, set));
                }
            }
            osObjectBuilder.q();
            return existingProxy;
        }
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) hashMap.get(venue);
        if (realmObjectProxy != null) {
            return (Venue) realmObjectProxy;
        }
        // The insert path writes only postId into the new row, binds a proxy to that row with
        // realm.v.b(Venue.class) as column info, and then fills both links through the proxy's own
        // setters.
        Table table = realm.v.e(Venue.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.j(columnInfo.postIdColumnIndex, venue.getKey());
        UncheckedRow row = osObjectBuilder.o();
        BaseRealm.RealmContext newContext = (BaseRealm.RealmContext) objectContext.get();
        h1_2 schema = realm.v;
        newContext.b(realm, row, schema.b(Venue.class), false, Collections.emptyList());
        RealmTargetingFenraBexDetailProxy newProxy = new RealmTargetingFenraBexDetailProxy();
        newContext.a();
        // Caching before the links are copied means a linked object that refers back to this Venue
        // resolves to this proxy rather than inserting the Venue a second time.
        hashMap.put(venue, newProxy);
        JobEntity address = venue.getAddress();
        if (address == null) {
            newProxy.realmSet$address(null);
        } else {
            JobEntity jobEntity = (JobEntity) hashMap.get(address);
            if (jobEntity != null) {
                newProxy.realmSet$address(jobEntity);
            } else {
                // Linked objects missing from hashMap are copied with the caller's update flag, so
                // update true with no existing Venue row still upserts the linked JobEntity.
                newProxy.realmSet$address(FenraBexRealmProxy.copyOrUpdate(realm, (FenraBexRealmProxy.FenraBexColumnInfo) schema.b(JobEntity.class), address, update, hashMap, set));
            }
        }
        CardRecord location = venue.getLocation();
        if (location == null) {
            newProxy.realmSet$location(null);
        } else {
            CardRecord cardRecord = (CardRecord) hashMap.get(location);
            if (cardRecord != null) {
                newProxy.realmSet$location(cardRecord);
            } else {
                newProxy.realmSet$location(CompanyRealmProxy.copyOrUpdate(realm, (CompanyRealmProxy.CompanyColumnInfo) schema.b(CardRecord.class), location, update, hashMap, set));
            }
        }
        return newProxy;
    }

    /**
     * Returns at once if proxyState exists, keeping the first binding. Column info, realm, row and
     * the f and g values come from the thread-local context, which holds this proxy's values only
     * between the fill and reset in copyOrUpdate.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.u.get();
        this.columnInfo = (TargetingFenraBexDetailColumnInfo) realmContext.c;
        ProxyState<Venue> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    /**
     * Requires the exact class, equal realm paths (null matches null), equal j() values and
     * version IDs, equal table names and the same object key; a subclass instance, or the same row
     * at another version, compares unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (RealmTargetingFenraBexDetailProxy.class != obj.getClass()) {
                return false;
            }
            RealmTargetingFenraBexDetailProxy other = (RealmTargetingFenraBexDetailProxy) obj;
            BaseRealm baseRealm = this.proxyState.e;
            BaseRealm otherRealm = other.proxyState.e;
            String path = baseRealm.i.c;
            String otherPath = otherRealm.i.c;
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }
            if (baseRealm.j() != otherRealm.j() || !baseRealm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.c.getTable().p();
            String otherTableName = other.proxyState.c.getTable().p();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }
            if (this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<Venue> proxyState = this.proxyState;
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // Proxies that are equal share path, table name and object key, so they also share this
        // hash code.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }

    /**
     * A null company link returns null without any lookup; otherwise the stored object key is
     * resolved as a CardRecord through proxyState.e.d. getAddress does the same for fenraBex and
     * JobEntity.
     */
    @Override
    public final CardRecord getLocation() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.companyColumnIndex)) {
            return null;
        }
        ProxyState<Venue> proxyState = this.proxyState;
        return (CardRecord) proxyState.e.d(CardRecord.class, proxyState.c.getLink(this.columnInfo.companyColumnIndex), Collections.emptyList());
    }

    @Override
    public final JobEntity getAddress() {
        this.proxyState.e.b();
        if (this.proxyState.c.isNullLink(this.columnInfo.fenraBexColumnIndex)) {
            return null;
        }
        ProxyState<Venue> proxyState = this.proxyState;
        return (JobEntity) proxyState.e.d(JobEntity.class, proxyState.c.getLink(this.columnInfo.fenraBexColumnIndex), Collections.emptyList());
    }

    /**
     * With proxyState.b false, null clears the company link, and any other value goes to
     * proxyState.a and is linked by the object key read through a RealmObjectProxy cast. With b
     * true, nothing happens unless f is true.
     */
    @Override
    public final void realmSet$location(CardRecord cardRecord) {
        ProxyState<Venue> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.b();
            if (cardRecord == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.companyColumnIndex);
                return;
            } else {
                this.proxyState.a(cardRecord);
                this.proxyState.c.setLink(this.columnInfo.companyColumnIndex, ((RealmObjectProxy) cardRecord).X1().c.getObjectKey());
                return;
            }
        }
        // A "company" entry in g leaves the link untouched. An argument that is not a proxy is
        // first replaced by realm.s, and the link is then written through the table at this row's
        // object key.
        if (proxyState.f) {
            if (proxyState.g.contains("company")) {
                return;
            }
            if (cardRecord != null && !(cardRecord instanceof RealmObjectProxy)) {
                cardRecord = realm.s(cardRecord);
            }
            ProxyState<Venue> currentState = this.proxyState;
            Row row = currentState.c;
            if (cardRecord == null) {
                row.nullifyLink(this.columnInfo.companyColumnIndex);
            } else {
                currentState.a(cardRecord);
                row.getTable().D(this.columnInfo.companyColumnIndex, row.getObjectKey(), ((RealmObjectProxy) cardRecord).X1().c.getObjectKey());
            }
        }
    }

    /**
     * Same branches as realmSet$location, applied to the fenraBex column and JobEntity values.
     */
    @Override
    public final void realmSet$address(JobEntity jobEntity) {
        ProxyState<Venue> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.b();
            if (jobEntity == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.fenraBexColumnIndex);
                return;
            } else {
                this.proxyState.a(jobEntity);
                this.proxyState.c.setLink(this.columnInfo.fenraBexColumnIndex, ((RealmObjectProxy) jobEntity).X1().c.getObjectKey());
                return;
            }
        }
        if (proxyState.f) {
            // Skipped when "fenraBex" is listed in proxyState.g.
            if (proxyState.g.contains("fenraBex")) {
                return;
            }
            if (jobEntity != null && !(jobEntity instanceof RealmObjectProxy)) {
                jobEntity = realm.s(jobEntity);
            }
            ProxyState<Venue> currentState = this.proxyState;
            Row row = currentState.c;
            if (jobEntity == null) {
                row.nullifyLink(this.columnInfo.fenraBexColumnIndex);
            } else {
                currentState.a(jobEntity);
                row.getTable().D(this.columnInfo.fenraBexColumnIndex, row.getObjectKey(), ((RealmObjectProxy) jobEntity).X1().c.getObjectKey());
            }
        }
    }

    @Override
    public final String getKey() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.postIdColumnIndex);
    }

    /**
     * Links are shown only by target name, "FenraBex" or "RealmCompany", or as "null", never by
     * their contents; "Invalid object" is returned when d1_2.k5(this) is false.
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("RealmTargetingFenraBexDetail = proxy[{postId:");
        builder.append(getKey());
        builder.append("},{fenraBex:");
        builder.append(getAddress() != null ? "FenraBex" : "null");
        builder.append("},{company:");
        return androidx.camera.camera2.internal.c_2.a(builder, getLocation() != null ? "RealmCompany" : "null", "}]");
    }

    /**
     * postId is never written here: b false throws and b true returns unchanged, so postId stays
     * fixed after the row is created.
     */
    @Override
    public final void realmSet$key(String value) {
        ProxyState<Venue> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }
}
