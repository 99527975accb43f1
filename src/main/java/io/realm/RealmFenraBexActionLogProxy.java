/*
 * Stores Badge values in the four-column RealmFenraBexActionLog schema built in the static block,
 * and presents stored rows as Badge objects. copyOrUpdate reuses an object already managed in the
 * same file, refreshes the row whose id equals getName(), or inserts a new row. Both row paths
 * fill the thread-local BaseRealm.u context, construct a proxy whose K3 reads that context, and
 * then reset it. createDetachedCopy copies column values back into a plain Badge, and a HashMap
 * shared across one copy maps each source to one result.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Badge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy for Badge rows stored as "RealmFenraBexActionLog". The Java accessors map
 * to persisted columns as getName to id, getTimestamp to requirementIdRaw, getPriority to
 * routeKindRaw and getCount to actionKindRaw.
 */
public final class RealmFenraBexActionLogProxy extends Badge implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Indices of the four columns; K3 takes this from the context, and every getter and setter
     * addresses the row through it.
     */
    public FenraBexActionLogColumnInfo columnInfo;
    public ProxyState<Badge> proxyState;

    public static final class FenraBexActionLogColumnInfo extends ColumnInfo {
        public long actionKindColumnIndex;
        public long idColumnIndex;
        public long requirementIdColumnIndex;
        public long routeKindColumnIndex;

        /**
         * Copies all four indices from source to destination. Both arguments must be
         * FenraBexActionLogColumnInfo or the casts throw ClassCastException, and a column added to
         * the class must be copied here too or the destination keeps its previous index.
         */
        @Override
        public final void c(ColumnInfo source, ColumnInfo destination) {
            FenraBexActionLogColumnInfo sourceInfo = (FenraBexActionLogColumnInfo) source;
            FenraBexActionLogColumnInfo destinationInfo = (FenraBexActionLogColumnInfo) destination;
            destinationInfo.idColumnIndex = sourceInfo.idColumnIndex;
            destinationInfo.requirementIdColumnIndex = sourceInfo.requirementIdColumnIndex;
            destinationInfo.routeKindColumnIndex = sourceInfo.routeKindColumnIndex;
            destinationInfo.actionKindColumnIndex = sourceInfo.actionKindColumnIndex;
        }

        public FenraBexActionLogColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // id is the only STRING column and the only one with the second argument set to true; the
        // primary-key message in realmSet$name names this same column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFenraBexActionLog", 4, 0);
        builder.b("id", RealmFieldType.STRING, true, false, true);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.b("requirementIdRaw", realmFieldType, false, false, true);
        builder.b("routeKindRaw", realmFieldType, false, false, true);
        builder.b("actionKindRaw", realmFieldType, false, false, true);
        expectedObjectSchemaInfo = builder.c();
    }

    public RealmFenraBexActionLogProxy() {
        this.proxyState.b();
    }

    public static Badge copyOrUpdate(Realm realm, FenraBexActionLogColumnInfo columnInfo, Badge badge, boolean update, HashMap hashMap, Set set) {
        // An object already managed by a Realm of the same file is returned as it is.
        if (badge instanceof RealmObjectProxy && !d1_2.j5(badge)) {
            RealmObjectProxy managedProxy = (RealmObjectProxy) badge;
            if (managedProxy.X1().e != null) {
                BaseRealm otherRealm = managedProxy.X1().e;
                // A source bound to a realm whose e field differs from this realm's e is rejected
                // before anything is written; a source from the same thread but another path falls
                // through and is copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return badge;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) objectContext.get();
        // Results already produced in this copy are returned directly, so a source seen twice
        // yields one proxy rather than a second row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(badge);
        if (cachedProxy != null) {
            return (Badge) cachedProxy;
        }
        Badge result = null;
        // The row whose id column matches getName() is looked up; a result of -1 means there is no
        // such row, so update is cleared and the insert branch runs. For example, getName() "a"
        // with no row "a" inserts a new row.
        if (update) {
            Table table = realm.v.e(Badge.class);
            long rowIndex = table.g(columnInfo.idColumnIndex, badge.getName());
            if (rowIndex == -1L) {
                update = false;
            } else {
                // K3 reads realm, row and columnInfo from the context, so the context must be
                // filled before the proxy is constructed. The finally block resets it even if
                // construction throws, so a later construction on this thread cannot bind to this
                // row.
                try {
                    realmContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    result = new RealmFenraBexActionLogProxy();
                    hashMap.put(badge, result);
                } finally {
                    realmContext.a();
                }
            }
        }
        // Only an existing row reaches this branch: all four columns are overwritten from the
        // source's getters and the builder is finished, while the proxy made above stays bound to
        // that row.
        if (update) {
            Table table = realm.v.e(Badge.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.j(columnInfo.idColumnIndex, badge.getName());
            osObjectBuilder.d(columnInfo.requirementIdColumnIndex, Long.valueOf(badge.getTimestamp()));
            osObjectBuilder.c(columnInfo.routeKindColumnIndex, Integer.valueOf(badge.getPriority()));
            osObjectBuilder.c(columnInfo.actionKindColumnIndex, Integer.valueOf(badge.getCount()));
            osObjectBuilder.q();
        } else {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) hashMap.get(badge);
            if (realmObjectProxy != null) {
                result = (Badge) realmObjectProxy;
            } else {
                // The new row gets all four values, and the proxy is bound to it using column info
                // from realm.v.b(Badge.class) rather than the columnInfo argument.
                Table table = realm.v.e(Badge.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.j(columnInfo.idColumnIndex, badge.getName());
                osObjectBuilder.d(columnInfo.requirementIdColumnIndex, Long.valueOf(badge.getTimestamp()));
                osObjectBuilder.c(columnInfo.routeKindColumnIndex, Integer.valueOf(badge.getPriority()));
                osObjectBuilder.c(columnInfo.actionKindColumnIndex, Integer.valueOf(badge.getCount()));
                UncheckedRow row = osObjectBuilder.o();
                BaseRealm.RealmContext newContext = (BaseRealm.RealmContext) objectContext.get();
                newContext.b(realm, row, realm.v.b(Badge.class), false, Collections.emptyList());
                RealmFenraBexActionLogProxy newProxy = new RealmFenraBexActionLogProxy();
                newContext.a();
                hashMap.put(badge, newProxy);
                result = newProxy;
            }
        }
        return result;
    }

    /**
     * Returns null for null input. hashMap maps each source to CacheData whose a is a depth and b
     * the copy: a missing entry gets a new Badge cached at depth 0, an entry at depth 0 or below
     * is returned as it is, and one with a positive depth has its copy refilled and its depth set
     * to 0.
     */
    public static Badge createDetachedCopy(Badge badge, HashMap hashMap) {
        if (badge == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(badge);
        Badge copy;
        if (cacheData == null) {
            copy = new Badge();
            hashMap.put(badge, new RealmObjectProxy.CacheData<>(0, copy));
        } else {
            int minDepth = cacheData.a;
            d1_2 cachedObject = cacheData.b;
            if (minDepth <= 0) {
                return (Badge) cachedObject;
            }
            copy = (Badge) cachedObject;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) badge).X1().e;
        // copy is a plain Badge, so Badge's own setters run here: getTimestamp feeds
        // requirementId, getPriority routeKind and getCount actionKind.
        copy.realmSet$name(badge.getName());
        copy.realmSet$requirementId(badge.getTimestamp());
        copy.realmSet$routeKind(badge.getPriority());
        copy.realmSet$actionKind(badge.getCount());
        return copy;
    }

    /**
     * Returns at once if proxyState exists, so a second call keeps the first binding. The context
     * fields c, a, b, d and e become columnInfo, realm, row, f and g; they hold this proxy's
     * values only between the fill and reset calls in copyOrUpdate.
     */
    @Override
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmContext realmContext = (BaseRealm.RealmContext) BaseRealm.u.get();
        this.columnInfo = (FenraBexActionLogColumnInfo) realmContext.c;
        ProxyState<Badge> proxyState = new ProxyState<>(this);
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
     * Equal only when both are exactly this class, with equal realm paths (two nulls count as
     * equal), equal j() values and version IDs, equal table names and the same object key; the
     * same row read at two versions is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (RealmFenraBexActionLogProxy.class != obj.getClass()) {
                return false;
            }
            RealmFenraBexActionLogProxy other = (RealmFenraBexActionLogProxy) obj;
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
        ProxyState<Badge> proxyState = this.proxyState;
        String path = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        // Folds path, table name and object key, using 0 for a null string and XOR-ing the key's
        // two halves. With null path and table and key 5: (527*31+0)*31+5 = 506452; key 4294967297
        // folds to 4294967296, whose int cast is 0.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32))));
    }

    /**
     * actionKindRaw is read as a long and narrowed to int, so a stored 4294967297 comes back as 1;
     * getPriority narrows routeKindRaw the same way.
     */
    @Override
    public final int getCount() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.actionKindColumnIndex);
    }

    @Override
    public final long getTimestamp() {
        this.proxyState.e.b();
        return this.proxyState.c.getLong(this.columnInfo.requirementIdColumnIndex);
    }

    @Override
    public final int getPriority() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.routeKindColumnIndex);
    }

    /**
     * With proxyState.b true and f false the value is ignored; with b and f both true it is
     * written through the table at the row's object key; with b false, e.b() runs and then the
     * row's column is set. The requirementId and routeKind setters branch the same way.
     */
    @Override
    public final void realmSet$actionKind(int value) {
        ProxyState<Badge> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(this.columnInfo.actionKindColumnIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.proxyState.c.setLong(this.columnInfo.actionKindColumnIndex, value);
    }

    @Override
    public final void realmSet$requirementId(long value) {
        ProxyState<Badge> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(this.columnInfo.requirementIdColumnIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.proxyState.c.setLong(this.columnInfo.requirementIdColumnIndex, value);
    }

    @Override
    public final void realmSet$routeKind(int value) {
        ProxyState<Badge> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(this.columnInfo.routeKindColumnIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.proxyState.c.setLong(this.columnInfo.routeKindColumnIndex, value);
    }

    /**
     * Returns "Invalid object" without reading columns when d1_2.k5(this) is false; otherwise id
     * "a" and values 5, 1, 2 give RealmFenraBexActionLog =
     * proxy[{id:a},{requirementIdRaw:5},{routeKindRaw:1},{actionKindRaw:2}].
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("RealmFenraBexActionLog = proxy[{id:");
        builder.append(getName());
        builder.append("},{requirementIdRaw:");
        builder.append(getTimestamp());
        builder.append("},{routeKindRaw:");
        builder.append(getPriority());
        builder.append("},{actionKindRaw:");
        builder.append(getCount());
        builder.append("}]");
        return builder.toString();
    }

    @Override
    public final String getName() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.idColumnIndex);
    }

    /**
     * The id column is never written here: b false throws and b true returns unchanged, so an
     * update matched on id leaves id as it was.
     */
    @Override
    public final void realmSet$name(String value) {
        ProxyState<Badge> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }
}
