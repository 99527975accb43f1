/*
 * Managed proxy for LabelEntity that reads and writes five fields through a row of the
 * RealmURLPreview table, using the column keys held in the nested column-info class. Its realm,
 * row, column info and default-value flags are copied from the per-thread object context by
 * realm$injectObjectContext, so copyOrUpdate sets that context, constructs the proxy and then
 * clears the context. copyOrUpdate turns a LabelEntity into a managed row, either by updating the
 * row that already has the same url key or by inserting one, while createDetachedCopy goes the
 * other way and builds a plain LabelEntity. Each getter first checks that the realm is still
 * valid, and so do setDescription, setColor, setPosition and setSize once construction has
 * finished.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.LabelEntity;

public final class i3_2 extends LabelEntity implements RealmObjectProxy {

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public i3_2() {
        // The constructor uses proxyState at once, so the state must already have been injected
        // from the object context before this body runs; setConstructionFinished ends the phase in
        // which the setters take their underConstruction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void setName(String value) {
        // The primary key may only be written while the object is being created
        if (!proxyState.underConstruction) {
            // What gets thrown is the helper's return value, so once construction has finished a
            // write to the url key fails here.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm,
                    "Primary key field 'url' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getName() {
        proxyState.realm.checkIfValid();
        // Reads the url column, which is the same key that copyOrUpdate looks up with
        // findFirstString.
        return proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    public final void setDescription(String value) {
        if (proxyState.underConstruction) {
            // During construction a value is stored only when the context accepted default values;
            // otherwise the call returns without writing.
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            // While the row is still being created, the value is passed to the table's G call
            // together with the row's object key rather than through the row itself. Null is
            // rejected in both branches because title is non-nullable.
            row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public final String getDescription() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public final void setColor(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            // This is the same two-branch write as setDescription, but it targets the imageUrl
            // column.
            row.getTable().G(columnInfo.imageUrlIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            proxyState.row.setString(columnInfo.imageUrlIndex, value);
        }
    }

    @Override
    public final String getColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageUrlIndex);
    }

    @Override
    public final void setPosition(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            // The int widens to long for the integer column, and getPosition narrows it back.
            row.getTable().E(columnInfo.imageHeightIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.imageHeightIndex, value);
        }
    }

    @Override
    public final int getPosition() {
        proxyState.realm.checkIfValid();
        // The cast keeps only the low 32 bits, so a stored 4294967303 (2^32 + 7) comes back as 7.
        return (int) proxyState.row.getLong(columnInfo.imageHeightIndex);
    }

    @Override
    public final void setSize(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            // This follows the same pattern as setPosition, on the imageWidth column.
            row.getTable().E(columnInfo.imageWidthIndex, row.getObjectKey(), value);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.imageWidthIndex, value);
        }
    }

    @Override
    public final int getSize() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.imageWidthIndex);
    }

    /**
     * Returns a managed LabelEntity for object. If object is already managed by a realm at the
     * same canonical path, object itself is returned. If this copy already handled object, the
     * cached proxy is returned. Otherwise the result is a proxy for the existing row with the same
     * url (when update is true) or for a newly inserted row. cache maps each source object to its
     * managed copy, so repeated references resolve to one row.
     */
    @SuppressWarnings("cast")
    public static LabelEntity copyOrUpdate(Realm realm, a_2 columnInfo, LabelEntity object, boolean update, HashMap cache, Set flags) {
        // Frozen objects skip this shortcut and fall through to the copy path even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache is checked before any database work, so an object met twice in one copy yields
        // the same managed proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (LabelEntity) cachedRealmObject;
        }

        LabelEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(LabelEntity.class);
            // Finds the row whose url column equals object's name. A result of -1 means there is
            // no such row, and the method then falls back to inserting one.
            long pkColumnIndex = table.findFirstString(columnInfo.urlIndex, object.getName());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only while the proxy is constructed and is cleared in
                    // finally, so a failure during construction does not leave this row in the
                    // per-thread context.
                    realmObjectContext.set(realm, table.r(pkColumnIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new i3_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmObjectContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(LabelEntity.class);
            // All five columns are written from the source object into the found row, including
            // the url key, which already matches because the row was found by it.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.urlIndex, object.getName());
            builder.addString(columnInfo.titleIndex, object.getDescription());
            builder.addString(columnInfo.imageUrlIndex, object.getColor());
            builder.addInteger(columnInfo.imageHeightIndex, object.getPosition());
            builder.addInteger(columnInfo.imageWidthIndex, object.getSize());
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
            if (cachedRealmObject2 != null) {
                return (LabelEntity) cachedRealmObject2;
            } else {
                Table table = realm.schema.getTable(LabelEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.urlIndex, object.getName());
                builder.addString(columnInfo.titleIndex, object.getDescription());
                builder.addString(columnInfo.imageUrlIndex, object.getColor());
                builder.addInteger(columnInfo.imageHeightIndex, object.getPosition());
                builder.addInteger(columnInfo.imageWidthIndex, object.getSize());
                // Inserts a new row holding the five values. The proxy is then bound to that row
                // through the object context as in the update branch, but with column info taken
                // from the schema rather than from the argument.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                context.set(realm, row, realm.schema.getColumnInfo(LabelEntity.class), false, Collections.emptyList());
                i3_2 realmObjectCopy = new i3_2();
                context.clear();
                // Caching the new proxy under the source object makes later references to that
                // source return this row.
                cache.put(object, (RealmObjectProxy) realmObjectCopy);
                return realmObjectCopy;
            }
        }
    }

    /**
     * Builds an unmanaged LabelEntity holding the current values of a managed one. cache maps each
     * managed object to its copy and to the smallest depth at which it was copied.
     */
    public static LabelEntity createDetachedCopy(LabelEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        LabelEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LabelEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // If a copy was made at depth 3 and is met again at depth 3 or deeper, it is returned
            // unchanged. If it is met at depth 1, the same object is refilled and minDepth becomes
            // 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (LabelEntity) cachedObject.object;
            }
            unmanagedObject = (LabelEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // The five values are read from the live row through the proxy getters, so the source's
        // realm must still be valid here.
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setColor(realmObject.getColor());
        unmanagedObject.setPosition(realmObject.getPosition());
        unmanagedObject.setSize(realmObject.getSize());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid object prints fixed text instead of reading any columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form RealmURLPreview =
        // proxy[{url:a},{title:b},{imageUrl:c},{imageHeight:10},{imageWidth:20}].
        StringBuilder stringBuilder = new StringBuilder("RealmURLPreview = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageWidth:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call has any effect; later calls keep the state that is already bound.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Column info, realm, row and flags all come from the per-thread context, so that context
        // must be set, and must hold the intended row, before this runs.
        columnInfo = (a_2) context.columnInfo;

        proxyState = new ProxyState<LabelEntity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal when they refer to the same object key in the same table, of a
        // realm at the same canonical path, with the same frozen state and the same version.
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        i3_2 aLabelEntity = (i3_2) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aLabelEntity.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aLabelEntity.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getObjectKey() == aLabelEntity.proxyState.row.getObjectKey();
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and object key using the 17/31 scheme. Frozen state and
        // version, which equals also checks, are left out, so equal proxies still hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves. For example, key 0x100000002
        // gives 0x100000003, whose low int is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the column keys of the five RealmURLPreview columns; createColumnInfo fills them by
     * name and copy transfers them field by field.
     */
    public static final class a_2 extends ColumnInfo {
        public long urlIndex;
        public long titleIndex;
        public long imageUrlIndex;
        public long imageHeightIndex;
        public long imageWidthIndex;

        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to this class, so src and dst must be instances of it.
            final a_2 rasrc = (a_2) src;
            final a_2 radst = (a_2) dst;
            radst.urlIndex = rasrc.urlIndex;
            radst.titleIndex = rasrc.titleIndex;
            radst.imageUrlIndex = rasrc.imageUrlIndex;
            radst.imageHeightIndex = rasrc.imageHeightIndex;
            radst.imageWidthIndex = rasrc.imageWidthIndex;
        }
    }

    public ProxyState<LabelEntity> proxyState;
    public a_2 columnInfo;

    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        // The class name and the five field names given here match those that createColumnInfo
        // looks up, and the 5 passed to the builder matches the five calls that follow.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmURLPreview", 5, 0);
        // Only url gets true as its first flag; it is the field that setName guards and that
        // copyOrUpdate searches with findFirstString.
        builder.b("url", RealmFieldType.STRING, true, false, true);
        builder.b("title", RealmFieldType.STRING, false, false, true);
        builder.b("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.b("imageHeight", RealmFieldType.INTEGER, false, false, true);
        builder.b("imageWidth", RealmFieldType.INTEGER, false, false, true);

        SCHEMA_INFO = builder.c();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The 5 matches the five addColumnDetails calls below; each call's returned key is kept in
        // the field of the same name.
        final a_2 columnInfo = new a_2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmURLPreview");
        columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
        columnInfo.titleIndex = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
        columnInfo.imageUrlIndex = columnInfo.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
        columnInfo.imageHeightIndex = columnInfo.addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
        columnInfo.imageWidthIndex = columnInfo.addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
        return columnInfo;
    }

}
