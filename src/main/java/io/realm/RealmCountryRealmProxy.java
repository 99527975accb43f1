/*
 * Binds a KeyValueEntity model to one row of the "RealmCountry" table, which has three non-null
 * string columns: code, which is the primary key, then name and timeZonesJson. The model's key,
 * value and label accessors read and write those columns in that order, through indices held in
 * RealmCountryColumnInfo. A proxy takes its realm, row and column info from the thread's
 * BaseRealm.objectContext in realm$injectObjectContext. Static helpers build the expected schema,
 * resolve the indices, copy a managed row out into a plain KeyValueEntity, and insert or upsert an
 * object by its code. The model has no links, so both copy paths handle only the three strings.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.KeyValueEntity;

/**
 * Instances are made by copyOrUpdate after it loads the target row and column info into
 * BaseRealm.objectContext.
 */
public final class RealmCountryRealmProxy extends KeyValueEntity
    implements RealmObjectProxy {

    /**
     * Indices of the code, name and timeZonesJson columns, filled in by createColumnInfo.
     */
    public static final class RealmCountryColumnInfo extends ColumnInfo {
        public long codeIndex;
        public long nameIndex;
        public long timeZonesJsonIndex;

        public RealmCountryColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three indices; both arguments must be RealmCountryColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmCountryColumnInfo src2 = (RealmCountryColumnInfo) src;
            final RealmCountryColumnInfo dst2 = (RealmCountryColumnInfo) dst;
            dst2.codeIndex = src2.codeIndex;
            dst2.nameIndex = src2.nameIndex;
            dst2.timeZonesJsonIndex = src2.timeZonesJsonIndex;
        }
    }

    /**
     * Expected "RealmCountry" schema, built once when the class is initialised.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public RealmCountryColumnInfo columnInfo;
    public ProxyState<KeyValueEntity> proxyState;

    public RealmCountryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its setup only once; while proxyState is set, later calls change nothing.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCountryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KeyValueEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * key is read from the code column.
     */
    @Override
    public final String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * code is the primary key: while the proxy is under construction this is a no-op, and
     * afterwards it throws RealmException once the realm passes its validity check.
     */
    @Override
    public final void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // Don't change primary key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    /**
     * value is read from the name column.
     */
    @Override
    public final String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes value to the name column, which rejects null both during and after construction.
     */
    @Override
    public final void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes after the default-value test, so during construction a null is
            // silently ignored when defaults are not accepted and rejected with
            // IllegalArgumentException when they are.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().G(columnInfo.nameIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * label is read from the timeZonesJson column.
     */
    @Override
    public final String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeZonesJsonIndex);
    }

    /**
     * Same rules as realmSet$value, applied to the timeZonesJson column.
     */
    @Override
    public final void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeZonesJson' to null.");
            }
            row.getTable().G(columnInfo.timeZonesJsonIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeZonesJson' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.timeZonesJsonIndex, value);
    }

    /**
     * All three columns share the STRING type; only code is marked as primary key, and there are
     * no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("code", "", Property.convertFromRealmFieldType(type, true), true, false),
                Property.nativeCreatePersistedProperty("name", "", Property.convertFromRealmFieldType(type, true), false, false),
                Property.nativeCreatePersistedProperty("timeZonesJson", "", Property.convertFromRealmFieldType(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmCountry");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Looks up the three columns by name in the live schema's "RealmCountry" entry; the count of 3
     * matches these three lookups.
     */
    public static RealmCountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        RealmCountryColumnInfo columnInfo = new RealmCountryColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCountry");
        columnInfo.codeIndex = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.timeZonesJsonIndex = columnInfo.addColumnDetails("timeZonesJson", "timeZonesJson", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies a managed row into a new plain KeyValueEntity. An entry cached with minDepth 0 or
     * less is returned as it is; one with a larger minDepth is refilled and lowered to 0. Returns
     * null for a null input.
     */
    public static KeyValueEntity createDetachedCopy(KeyValueEntity realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedRow = cache.get(realmObject);
        KeyValueEntity unmanagedObject;
        if (cachedRow == null) {
            unmanagedObject = new KeyValueEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
        } else {
            int minDepth = cachedRow.minDepth;
            RealmModel cachedObject = cachedRow.object;
            if (minDepth <= 0) {
                return (KeyValueEntity) cachedObject;
            }
            unmanagedObject = (KeyValueEntity) cachedObject;
            cachedRow.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        return unmanagedObject;
    }

    /**
     * Stores object in realm and returns its managed form. With update true, a row whose code
     * equals the object's key is overwritten; otherwise, or when no row matches, a new row is
     * created.
     */
    public static KeyValueEntity copyOrUpdate(Realm realm, RealmCountryColumnInfo columnInfo, KeyValueEntity object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already stored in the same file comes back unchanged; a proxy owned by
        // another thread raises IllegalArgumentException.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KeyValueEntity) cachedRealmObject;
        }

        KeyValueEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(KeyValueEntity.class);
            // Looks up the primary key; NO_MATCH drops the call into the insert branch.
            long rowIndex = table.findFirstString(columnInfo.codeIndex, object.realmGet$key());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context holds the found row only while the constructor runs and is
                    // cleared in finally, even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new RealmCountryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Upsert: all three strings are written to the existing row with the same code.
        if (canUpdate) {
            Table table = realm.getTable(KeyValueEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.codeIndex, object.realmGet$key());
            builder.addString(columnInfo.nameIndex, object.realmGet$value());
            builder.addString(columnInfo.timeZonesJsonIndex, object.realmGet$label());

            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (KeyValueEntity) cachedCopy;
            } else {
                Table table = realm.getTable(KeyValueEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.codeIndex, object.realmGet$key());
                builder.addString(columnInfo.nameIndex, object.realmGet$value());
                builder.addString(columnInfo.timeZonesJsonIndex, object.realmGet$label());
                // All three columns are filled before the row is created, so the non-null columns
                // are never left empty.
                UncheckedRow row = builder.createNewObject();

                // Wrap the new row in a managed proxy
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                // The new row is loaded into the context just long enough to construct its proxy,
                // and the copy is then cached against the source object.
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(KeyValueEntity.class), false,
                        Collections.<String>emptyList());
                RealmCountryRealmProxy managedCopy = new RealmCountryRealmProxy();
                newObjectContext.clear();
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    /**
     * Proxies are equal when file path, frozen state, snapshot version, table name and object key
     * all match; objects of any other class are never equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RealmCountryRealmProxy.class != o.getClass()) {
            return false;
        }
        RealmCountryRealmProxy other = (RealmCountryRealmProxy) o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Shows the stored column names with their values; an invalid object yields a fixed text and
     * none of its fields are read.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "RealmCountry = proxy[{code:" + realmGet$key() + "},{name:" + realmGet$value() + "},{timeZonesJson:"
                + realmGet$label() + "}]";
    }

    /**
     * Combines path, table name and the object key folded to 32 bits; every input is also compared
     * by equals, so equal proxies get equal hashes.
     */
    @Override
    public final int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }
}
