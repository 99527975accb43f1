/*
 * Binds a SequenceEntity to a row of the RealmEightTeam table, whose only column is the integer
 * primary key teamId, so getSequence reads the row instead of a Java field. The realm, row and
 * column index come from the shared BaseRealm object context. copyOrUpdate sets that context
 * before constructing a proxy and clears it right after. copyOrUpdate either binds to the row
 * whose teamId matches or inserts a new one. createDetachedCopy produces an unmanaged
 * SequenceEntity, always recorded at depth 0 because there are no links to follow.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.SequenceEntity;

/**
 * RealmEightTeam の Realm プロキシ
 */
public final class RealmEightTeamRealmProxy extends SequenceEntity
        implements RealmObjectProxy {

    /**
     * Built once at class load from the property list in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Index of teamId, taken from the context by realm$injectObjectContext.
     */
    public RealmEightTeamColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, yet the constructor already calls into it, so it
     * must be filled before the constructor body.
     */
    public ProxyState<SequenceEntity> proxyState;

    public RealmEightTeamRealmProxy() {
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One persisted property, teamId, of integer type, and no computed properties; the native
        // property handle is placed into the schema info for RealmEightTeam.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("teamId", "", Property.a(RealmFieldType.INTEGER, true),
                true, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmEightTeam");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once; later calls keep the state already bound.
        if (proxyState != null) {
            return;
        }

        // コンテキストの値をフィールドにセット
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmEightTeamColumnInfo)context.columnInfo;

        this.proxyState = new ProxyState<SequenceEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final long getSequence() {
        proxyState.realm.checkIfValid();
        // Reads the teamId column, which holds the sequence value.
        return (long) proxyState.row.getLong(columnInfo.teamIdIndex);
    }

    @Override
    public final void setSequence(long value) {
        // Ignored during construction, since copyOrUpdate writes the key into the builder before
        // the row exists; otherwise every call throws, so teamId cannot change.
        if (proxyState.underConstruction) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'teamId' cannot be changed after object was created.");
        }
    }

    public static RealmEightTeamColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // One column, mutable; the index is looked up by the property name teamId in the
        // RealmEightTeam schema.
        RealmEightTeamColumnInfo columnInfo = new RealmEightTeamColumnInfo(1, true);
        columnInfo.teamIdIndex = columnInfo.addColumnDetails("teamId", "teamId", schemaInfo.getObjectSchemaInfo("RealmEightTeam"));
        return columnInfo;
    }

    /**
     * Returns the managed copy of object. When update is true and a row with the same teamId
     * exists, that row is reused. The result is cached per source object for the rest of the pass.
     */
    public static SequenceEntity copyOrUpdate(Realm realm, RealmEightTeamColumnInfo columnInfo, SequenceEntity object, boolean update, HashMap cache, Set excludeFields) {
        // 同じスレッド・同じRealmで管理されているオブジェクトはそのまま返す
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {

            // Frozen objects and objects without a realm are copied; one from another thread
            // throws before the paths are compared.
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");

                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();

        // nullable
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);

        // A source object already copied in this pass returns its earlier proxy.
        if (cachedRealmObject != null) {
            return (SequenceEntity) cachedRealmObject;
        }

        SequenceEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(SequenceEntity.class);
            long pkColumnIndex = columnInfo.teamIdIndex;
            // Searches the teamId column for the object's sequence; Table.NO_MATCH turns the
            // update into an insert.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnIndex, object.getSequence());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context holds the row only while the proxy constructor runs; the finally
                    // clears it even if construction fails.
                    realmContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmEightTeamRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(SequenceEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // The key is the only value handed to the builder, since teamId is the sole column.
            builder.d(columnInfo.teamIdIndex, object.getSequence());

            builder.q();
            return realmObject;
        } else {

            // The repeated cache lookup returns an earlier copy if one exists.
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                return (SequenceEntity) cachedProxy;
            } else {
                Table table = realm.schema.getTable(SequenceEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.d(columnInfo.teamIdIndex, object.getSequence());
                // o returns the UncheckedRow that the new proxy is then bound to through the
                // context.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext realmContext2 = BaseRealm.objectContext.get();
                realmContext2.set(realm, row, realm.schema.getColumnInfo(SequenceEntity.class), false, Collections.<String> emptyList());
                RealmEightTeamRealmProxy realmObjectCopy = new RealmEightTeamRealmProxy();
                realmContext2.clear();
                // Cached so later references to the same source object in this pass reuse this
                // proxy.
                cache.put(object, realmObjectCopy);
                return realmObjectCopy;
            }
        }
    }

    /**
     * Returns null for null input; otherwise realmObject must be a managed proxy, because its
     * proxy state is read below.
     */
    public static SequenceEntity createDetachedCopy(SequenceEntity realmObject, HashMap cache) {

        if (realmObject == null)
            return null;

        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);

        // 深さ0でコピー済みならそれを返す
        SequenceEntity unmanagedObject = null;
        if (cacheData == null) {
            unmanagedObject = new SequenceEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // For example, a cached copy recorded at minDepth 2 is refilled and recorded as 0,
            // while one at 0 is returned unchanged.
            if (cacheData.minDepth <= 0) {
                return (SequenceEntity) cacheData.object;
            } else {
                unmanagedObject = (SequenceEntity) cacheData.object;
                cacheData.minDepth = 0;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().realm;

        // Written through the new SequenceEntity's own setSequence, not through a proxy.
        unmanagedObject.setSequence(realmObject.getSequence());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints only teamId; reached only for a valid object, since getSequence checks the realm.
        return "RealmEightTeam = proxy[{teamId:" + getSequence() + "}]";
    }

    @Override
    public final int hashCode() {
        // Combines realm path, table name and object key folded from 64 to 32 bits with xor; for
        // example, key 7 contributes 7. These are values equals also compares.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().p();
        long rowIndex = proxyState.row.getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to the same proxy class bound to the same path, frozen state, realm version,
        // table and object key; two null paths or two null table names count as matching.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) {
            return false;
        }

        RealmEightTeamRealmProxy aTeam = (RealmEightTeamRealmProxy)o;

        BaseRealm proxyStateRealm = proxyState.realm;
        BaseRealm aTeamRealm = aTeam.proxyState.realm;
        String proxyStateRealmPath = proxyStateRealm.configuration.canonicalPath;
        String aTeamRealmPath = aTeamRealm.configuration.canonicalPath;

        if (proxyStateRealmPath != null ? !proxyStateRealmPath.equals(aTeamRealmPath) : aTeamRealmPath != null) return false;
        if (proxyStateRealm.isFrozen() != aTeamRealm.isFrozen()) return false;
        if (!proxyStateRealm.sharedRealm.getVersionID().equals(aTeamRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().p();
        String aTeamTableName = aTeam.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(aTeamTableName) : aTeamTableName != null) return false;
        return proxyState.row.getObjectKey() == aTeam.proxyState.row.getObjectKey();
    }

    /**
     * Holds the single teamId column index; copy moves just that one value.
     */
    public static final class RealmEightTeamColumnInfo extends ColumnInfo {
        public long teamIdIndex;

        public RealmEightTeamColumnInfo(int maxColumns, boolean mutable) {
            super(maxColumns, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmEightTeamColumnInfo srcInfo = (RealmEightTeamColumnInfo) src;
            ((RealmEightTeamColumnInfo) dst).teamIdIndex = srcInfo.teamIdIndex;
        }
    }

}
