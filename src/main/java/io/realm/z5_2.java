/*
 * Maps Option objects onto rows of a Realm table and back. copyOrUpdate writes an object's four
 * fields into a new or matched row through OsObjectBuilder. It then wraps the row in a proxy: it
 * fills the thread-local BaseRealm.objectContext, constructs z5_2 so that
 * realm$injectObjectContext picks up that context, and clears it again. createDetachedCopy goes
 * the other way and copies a managed object's fields into a plain Option. equals and hashCode
 * identify a proxy by realm location and row, never by field values.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import zalnemex.Option;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for Option, stored as the "RealmRalriNexOption" table. Each accessor reads or
 * writes the current row through the column keys in columnInfo, not the inherited fields.
 */
public final class z5_2 extends Option implements RealmObjectProxy {

    /**
     * Table schema, built once when the class loads. It marks id as the primary key, and all four
     * fields as required.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys of the four fields, taken from the object context. This is null until
     * realm$injectObjectContext has run.
     */
    public z5_2.a_2 columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null to tell whether it has run already.
     */
    public ProxyState<Option> proxyState;

    static {
        // Sized for the four persisted properties added below and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmRalriNexOption", 4, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // Arguments: name, type, primary key, indexed, required
        builder.addPersistedProperty("id", stringType, true, false, true);
        builder.addPersistedProperty("optionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", stringType, false, false, true);
        builder.addPersistedProperty("isSelected", RealmFieldType.BOOLEAN, false, false, true);
        g = builder.build();
    }

    public z5_2() {
        // Ends the construction phase, during which the setters either write through the table or
        // skip the write. proxyState must already be set by realm$injectObjectContext, or this
        // line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per proxy. A second call keeps the existing state and does not rebind it
        // to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // copyOrUpdate fills this thread-local just before it constructs a proxy and clears it
        // just after, so it holds the intended row only during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (z5_2.a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<Option>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first checks that the realm is still usable before it reads the row. Column
        // e holds the primary key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        // The primary key can only be set while the object is being created
        if (this.proxyState.isUnderConstruction()) {
            // Writes during construction are dropped. For rows made by copyOrUpdate, the id has
            // already reached the row through OsObjectBuilder.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, whatever the value, even one equal to the current
        // id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only when the context accepts default
            // values; otherwise the call is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.g, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is refused in both phases because the column is required.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    @Override
    public long realmGet$optionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.f);
    }

    @Override
    public void realmSet$optionId(long value) {
        // Follows the same construction rules as realmSet$name, but the value is a primitive long,
        // so it needs no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.f, value);
    }

    @Override
    public boolean realmGet$isSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.h);
    }

    @Override
    public void realmSet$isSelected(boolean value) {
        // Follows the same construction rules as the other setters; as a primitive boolean, the
        // value needs no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.h, value);
    }

    /**
     * Returns a managed Option for object in realm, either reusing, updating or inserting a row.
     * cache maps each source object to its managed copy for one copy pass, so an object met twice
     * gets only one proxy. When update is true, a row whose id matches is overwritten with all
     * four fields. When no row matches, or update is false, a new row is built from the fields.
     */
    @SuppressWarnings("ArrayToString")
    public static Option copyOrUpdate(Realm realm, z5_2.a_2 columnInfo, Option object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy is returned unchanged when it already belongs to a realm at the same path.
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread test comes before the path test, so the same file opened on another
                // thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getConfiguration().getPath().equals(realm.getConfiguration().getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied in this pass returns its earlier copy without writing
        // again.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (Option) realmObject;
        }
        Option realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(Option.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long objKey = table.findFirstString(pkColumnIndex, value);
            // With no row for this id, the method falls back to inserting. For example, an id "x"
            // with no matching row sets update to false, and the else branch below creates the
            // row.
            if (objKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The context must be set before new z5_2() runs, so that the constructor's
                    // injection binds the proxy to the found row. The finally block clears the
                    // context even if construction throws, so no later proxy on this thread picks
                    // up this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new z5_2();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (update) {
            Table table = realm.getTable(Option.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.e, object.realmGet$id());
            builder.addInteger(columnInfo.f, object.realmGet$optionId());
            builder.addString(columnInfo.g, object.realmGet$name());
            builder.addBoolean(columnInfo.h, object.realmGet$isSelected());

            // Overwrites the matched row with the source values. The proxy cached above already
            // points at that row, so it reads the new values.
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObjectCopy = (Option) cachedRealmObject;
            } else {
                Table table = realm.getTable(Option.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addString(columnInfo.e, object.realmGet$id());
                builder.addInteger(columnInfo.f, object.realmGet$optionId());
                builder.addString(columnInfo.g, object.realmGet$name());
                builder.addBoolean(columnInfo.h, object.realmGet$isSelected());

                // Create the underlying object and cache it
                UncheckedRow row = builder.createNewObject();
                // Follows the same set, construct and clear sequence as the update path, but takes
                // the column info from the realm's schema rather than from the columnInfo
                // argument.
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Option.class), false, Collections.<String>emptyList());
                z5_2 proxyCopy = new z5_2();
                newObjectContext.clear();
                cache.put(object, proxyCopy);
                realmObjectCopy = proxyCopy;
            }
        }
        return realmObjectCopy;
    }

    /**
     * Copies a managed Option into a plain unmanaged one and returns null for a null object. cache
     * maps each managed object to its copy and to the smallest depth at which it was reached, so
     * an object reached more than once yields a single copy.
     */
    public static Option createDetachedCopy(Option realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Option unmanagedObject;
        if (cachedObject == null) {
            // Reachable but not in cache -> copy
            unmanagedObject = new Option();

            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));

        } else {
            // Reachable and in cache -> compare and possibly update
            if (currentDepth >= cachedObject.minDepth) {
                // Cached copy was made at the same or a lower depth, reuse it
                return (Option) cachedObject.object;
            } else {
                // Reachable and in cache but lower depth -> Set unmanaged depth correctly
                unmanagedObject = (Option) cachedObject.object;
                // For example, an object first reached at depth 2 is cached with minDepth 2. When
                // it is then reached at depth 1, 1 is below 2, so the same copy is kept, minDepth
                // becomes 1 and its fields are written again below. A later visit at depth 3
                // returns it untouched.
                cachedObject.minDepth = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Update unmanaged object
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$optionId(realmObject.realmGet$optionId());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$isSelected(realmObject.realmGet$isSelected());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A realm or row that is no longer valid yields "Invalid object" and no columns are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RealmRalriNexOption =
        // proxy[{id:a},{optionId:3},{name:b},{isSelected:true}].
        StringBuilder stringBuilder = new StringBuilder("RealmRalriNexOption = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionId:");
        stringBuilder.append(realmGet$optionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelected:");
        stringBuilder.append(realmGet$isSelected());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object $that) {
        // Step 1: Check for reference equality.
        if (this == $that) {
            return true;
        }

        // Step 2: Check for null.
        if ($that == null) {
            return false;
        }

        // Step 3: Check for same class.
        if (this.getClass() != $that.getClass()) {
            return false;
        }

        // Step 4: "Cast" $that to type T.
        z5_2 $that2 = (z5_2)$that;

        // Step 5: Compare realm path, version, table name and object key.
        BaseRealm $realm = this.proxyState.getRealm$realm();
        BaseRealm $otherRealm = $that2.proxyState.getRealm$realm();
        String $path = $realm.getConfiguration().getPath();
        String $otherPath = $otherRealm.getConfiguration().getPath();
        if ($path != null ? !$path.equals($otherPath) : $otherPath != null) {
        return false;
    }

        // The frozen state must match too, so frozen and live proxies of the same row are not
        // equal.
        if ($realm.isFrozen() != $otherRealm.isFrozen()) {
        return false;
    }

        // Proxies read at different realm versions are unequal even when they point to the same
        // row.
        if (!$realm.sharedRealm.getVersionID().equals($otherRealm.sharedRealm.getVersionID())) {
        return false;
    }

        String $tableName = proxyState.getRow$realm().getTable().getName();
        String $otherTableName = $that2.proxyState.getRow$realm().getTable().getName();
        if ($tableName != null ? !$tableName.equals($otherTableName) : $otherTableName != null) {
        return false;
    }

        // Two proxies are equal only when path, frozen state, version, table name and object key
        // all match.
        if (proxyState.getRow$realm().getObjectKey() != $that2.proxyState.getRow$realm().getObjectKey()) {
        return false;
    }

        return true;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public int hashCode() {
        // Combine the realm path, the table name and the object key.
        int $result = 17;

        // Frozen state and version are left out of the hash. Equal proxies therefore always hash
        // alike, and proxies that equals rejects only for those two reasons share a hash code.
        BaseRealm $realm = this.proxyState.getRealm$realm();
        String $path = $realm.getConfiguration().getPath();
        $result = 31 * $result + ($path != null ? $path.hashCode() : 0);

        String $tableName = this.proxyState.getRow$realm().getTable().getName();
        $result = 31 * $result + ($tableName != null ? $tableName.hashCode() : 0);

        long $objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Folds the 64-bit key into an int by XORing its high and low halves. For example, key 1
        // contributes 1, and key 2^32 also contributes 1.
        $result = 31 * $result + (int) ($objectKey ^ ($objectKey >>> 32));

        return $result;
    }

    /**
     * Holds one long column key for each of the four fields. copy moves all four keys from src to
     * dst; both must be a_2, or the casts throw ClassCastException.
     */
    public static final class a_2 extends ColumnInfo {
        // Column keys: e = id, f = optionId, g = name, h = isSelected
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final z5_2.a_2 srcInfo = (z5_2.a_2) src;
            final z5_2.a_2 dstInfo = (z5_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }
}
