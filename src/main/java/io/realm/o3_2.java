/*
 * Binds the RealmStamp entity to the "Stamp" table of a Realm database. The schema of five columns
 * is declared once, a_2 holds the resolved column keys, and each instance reads and writes its row
 * through proxyState. Instances take their realm, row and column keys from the thread-local
 * BaseRealm.objectContext, so callers set that context before constructing o3_2 and clear it
 * afterwards, as w5 does. w5 copies an unmanaged RealmStamp into a realm, inserting a row or
 * updating the one with the same code. y5 goes the other way and builds a detached RealmStamp from
 * a managed one, and both keep a cache keyed by the source object so each object is copied once.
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
import net.dorviria.datasource.realm.entity.RealmStamp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "cast", "RedundantSuppression"})
public final class o3_2 extends RealmStamp implements RealmObjectProxy {

    // Built once in the static block; it lists the five columns this class expects the Stamp table
    // to have.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Column keys for the Stamp table, taken from the object context in realm$injectObjectContext;
    // every getter and setter addresses the row with them.
    public a_2 columnInfo;
    // Null until realm$injectObjectContext runs; after that it is never replaced, because that
    // method returns early once it is set.
    public ProxyState<RealmStamp> proxyState;

    // Holds one long column key per persisted property; createColumnInfo fills them, and copy
    // moves all five between instances.
    public static final class a_2 extends ColumnInfo {
        public long codeColKey;
        public long stampPackageIdColKey;
        public long imageUrlColKey;
        public long heightColKey;
        public long widthColKey;

        /**
         * createColumnInfo passes 5 as columnCount, one per persisted property; mutable is handed
         * straight to ColumnInfo.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 instances; any other ColumnInfo subclass makes these
            // casts throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.codeColKey = src.codeColKey;
            dst.stampPackageIdColKey = src.stampPackageIdColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.heightColKey = src.heightColKey;
            dst.widthColKey = src.widthColKey;
        }
    }

    static {
        // The 5 here matches the five properties added below; the first flag is true only for
        // code, the column w5 searches when updating.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Stamp", 5, 0);
        builder.addPersistedProperty("code", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("stampPackageId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("height", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("width", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    // proxyState must already be non-null when this body runs, or setConstructionFinished throws
    // NullPointerException; until this call the setters treat the object as under construction.
    public o3_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The slot is filled by context.set before a proxy is created, as in w5; the cast assumes
        // it holds a RealmObjectContext.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.columnInfo;
        ProxyState<RealmStamp> state = new ProxyState<>(this);
        this.proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludedFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getCode() {
        // Each getter checks the realm before touching the row, so reads never skip that check.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeColKey);
    }

    @Override
    public final void setCode(String value) {
        // Primary key fields cannot be changed once construction has finished
        if (!proxyState.underConstruction) {
            // The exception is built by a helper from the realm and the message, then thrown here;
            // while still under construction the call is accepted and the value is ignored.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'code' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getPackageId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.stampPackageIdColKey);
    }

    @Override
    public final void setPackageId(String value) {
        // During construction the value goes straight into the table only when acceptDefaultValue
        // is set, and is otherwise discarded; after construction the realm is checked first and
        // the row is updated in place.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    // Null is rejected in both branches, since the column is declared required in
                    // the static block.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
                }
                row.getTable().G(columnInfo.stampPackageIdColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stampPackageId' to null.");
            }
            proxyState.row.setString(columnInfo.stampPackageIdColKey, value);
        }
    }

    @Override
    public final String getImageUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageUrlColKey);
    }

    @Override
    public final void setImageUrl(String value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
                }
                row.getTable().G(columnInfo.imageUrlColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            proxyState.row.setString(columnInfo.imageUrlColKey, value);
        }
    }

    @Override
    public final int getHeight() {
        proxyState.realm.checkIfValid();
        // The column stores a long; the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.heightColKey);
    }

    @Override
    public final void setHeight(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                // Unlike the string setters there is no null check, since an int cannot be null.
                row.getTable().E(columnInfo.heightColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.heightColKey, value);
        }
    }

    @Override
    public final int getWidth() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.widthColKey);
    }

    @Override
    public final void setWidth(int value) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().E(columnInfo.widthColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.widthColKey, value);
        }
    }

    // Looks up each property by name in the Stamp schema to get its key; the result is what a
    // RealmObjectContext later hands to each new proxy.
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        a_2 columnInfo = new a_2(5, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Stamp");
        columnInfo.codeColKey = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.stampPackageIdColKey = columnInfo.addColumnDetails("stampPackageId", "stampPackageId", objectSchemaInfo);
        columnInfo.imageUrlColKey = columnInfo.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
        columnInfo.heightColKey = columnInfo.addColumnDetails("height", "height", objectSchemaInfo);
        columnInfo.widthColKey = columnInfo.addColumnDetails("width", "width", objectSchemaInfo);
        return columnInfo;
    }

    // Copies the object into the realm, or updates the row with the same primary key when update is set
    public static RealmStamp w5(Realm realm, a_2 columnInfo, RealmStamp newObject, boolean update, HashMap cache, Set excludeFields) {
        // A proxy not excluded by the d1_2.j5 check and attached to a realm is either rejected,
        // when its realm runs on another thread, or returned unchanged below.
        if (newObject instanceof RealmObjectProxy && !d1_2.j5(newObject)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal configuration.c values mean the object already belongs to this realm, so
                // it is returned as is and nothing is written.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // An object already handled with this cache is returned from it, so repeated references to
        // one source map to one proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmStamp) cachedRealmObject;
        }
        RealmStamp realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(RealmStamp.class);
            // findFirstString returns -1 when no row holds this code; then update is switched off
            // and the object is inserted below instead.
            long objectKey = table.findFirstString(columnInfo.codeColKey, newObject.getCode());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The finally block clears the thread-local context even if the constructor
                    // throws, so a later proxy never picks up this row.
                    context.set(realm, table.r(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new o3_2();
                    // Caching before the fields are written means any later reference to newObject
                    // finds this proxy.
                    cache.put(newObject, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        if (update) {
            Table table = realm.schema.getTable(RealmStamp.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // Every column, code included, is taken from newObject and gathered in the builder
            // before q is called on it; the proxy returned is the one made above for the existing
            // row.
            builder.addString(columnInfo.codeColKey, newObject.getCode());
            builder.addString(columnInfo.stampPackageIdColKey, newObject.getPackageId());
            builder.addString(columnInfo.imageUrlColKey, newObject.getImageUrl());
            builder.addInteger(columnInfo.heightColKey, newObject.getHeight());
            builder.addInteger(columnInfo.widthColKey, newObject.getWidth());
            builder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (RealmStamp) cachedCopy;
            } else {
                Table table = realm.schema.getTable(RealmStamp.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                builder.addString(columnInfo.codeColKey, newObject.getCode());
                builder.addString(columnInfo.stampPackageIdColKey, newObject.getPackageId());
                builder.addString(columnInfo.imageUrlColKey, newObject.getImageUrl());
                builder.addInteger(columnInfo.heightColKey, newObject.getHeight());
                builder.addInteger(columnInfo.widthColKey, newObject.getWidth());
                // createNewObject inserts a fresh row; the context is then set so the o3_2
                // constructor binds to that row, and cleared right after.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // Column info here comes from the realm schema rather than the columnInfo argument
                // used in the update branch.
                newObjectContext.set(realm, row, realm.schema.getColumnInfo(RealmStamp.class), false,
                        Collections.emptyList());
                o3_2 realmObj = new o3_2();
                newObjectContext.clear();
                cache.put(newObject, realmObj);
                realmObject = realmObj;
            }
        }
        return realmObject;
    }

    // Builds an unmanaged copy; the cache keeps the smallest depth at which each object was reached
    public static RealmStamp y5(RealmStamp realmObject, int currentDepth, HashMap cache) {
        // A null source yields null and leaves the cache untouched.
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            RealmStamp realmObjectCopy;
            // First visit: a fresh unmanaged RealmStamp is cached together with the depth at which
            // it was reached.
            if (cachedObject == null) {
                realmObjectCopy = new RealmStamp();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, realmObjectCopy));
            } else {
                int minDepth = cachedObject.minDepth;
                d1_2 cachedCopy = cachedObject.object;
                // Example: first reached at depth 3, then at depth 1, the copy is refilled and
                // minDepth becomes 1; reached again at depth 2, 2 >= 1 so the cached copy is
                // returned unchanged.
                if (currentDepth >= minDepth) {
                    return (RealmStamp) cachedCopy;
                }
                realmObjectCopy = (RealmStamp) cachedCopy;
                cachedObject.minDepth = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            // All five values are read through the managed getters, each of which checks the
            // source realm first.
            realmObjectCopy.setCode(realmObject.getCode());
            realmObjectCopy.setPackageId(realmObject.getPackageId());
            realmObjectCopy.setImageUrl(realmObject.getImageUrl());
            realmObjectCopy.setHeight(realmObject.getHeight());
            realmObjectCopy.setWidth(realmObject.getWidth());
            return realmObjectCopy;
        }
        return null;
    }

    @Override
    public final String toString() {
        // When d1_2.k5 is false the fixed text is returned and no getter runs.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder output = new StringBuilder();
        // Example result: Stamp =
        // proxy[{code:a},{stampPackageId:p},{imageUrl:u},{height:2},{width:3}].
        output.append("Stamp = proxy[");
        output.append("{code:");
        output.append(getCode());
        output.append("}");
        output.append(",");
        output.append("{stampPackageId:");
        output.append(getPackageId());
        output.append("}");
        output.append(",");
        output.append("{imageUrl:");
        output.append(getImageUrl());
        output.append("}");
        output.append(",");
        output.append("{height:");
        output.append(getHeight());
        output.append("}");
        output.append(",");
        output.append("{width:");
        output.append(getWidth());
        output.append("}");
        output.append("]");
        return output.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            // Only the exact o3_2 class matches; a plain RealmStamp or any other class is never
            // equal to a proxy.
            if (o3_2.class == otherClass) {
                o3_2 other = (o3_2) o;
                BaseRealm realm = proxyState.realm;
                BaseRealm otherRealm = other.proxyState.realm;
                // Two proxies are equal only when configuration.c, frozen state, realm version,
                // table name and object key all agree, so proxies of one row read at different
                // versions compare unequal.
                String path = realm.configuration.c;
                String otherPath = otherRealm.configuration.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                // The table name comes from p on each row's table; two null names count as equal.
                String tableName = proxyState.row.getTable().p();
                String otherTableName = other.proxyState.row.getTable().p();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                // Object keys are compared last, once both proxies are known to point into the
                // same table.
                return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<RealmStamp> proxyState = this.proxyState;
        // Hashes configuration.c, table name and object key but not the version, so proxies that
        // equals accepts always hash alike.
        String realmName = proxyState.realm.configuration.c;
        String tableName = proxyState.row.getTable().p();
        long objKey = this.proxyState.row.getObjectKey();
        // 527 is 17 times 31; with both strings null and objKey 5 the result is 527 * 31 * 31 + 5
        // = 506452. The key's high and low 32 bits are XORed before the cast to int.
        return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objKey >>> 32 ^ objKey);
    }
}
