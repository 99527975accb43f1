/*
 * Binds app.model.CardUpdate to a row of the RealmCardUpdateDetail table, and each realmGet$ and
 * realmSet$ method reads or writes one column through proxyState using keys kept in a_2.
 * realm$injectObjectContext takes the realm, row and column info from a thread-local context that
 * copyOrUpdate sets just before constructing a proxy and clears afterwards. copyOrUpdate either
 * overwrites the row found by postId, when asked to update and that key exists, or inserts a new
 * row. createDetachedCopy copies a managed object into a plain CardUpdate. Both share a cache map
 * keyed by the source object, so each source yields a single copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class b4_2 extends app.model.CardUpdate implements RealmObjectProxy {

    /**
     * Built once when the class loads, this describes the RealmCardUpdateDetail layout with six
     * properties, matching the 6 passed to the builder.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, set from the thread-local context in realm$injectObjectContext.
     */
    public b4_2.a_2 columnInfo;
    public ProxyState<app.model.CardUpdate> proxyState;

    /**
     * Holds the column key of each of the six stored fields. postIdColumn is also the key
     * copyOrUpdate searches by.
     */
    public static final class a_2 extends ColumnInfo {
        public long postIdColumn;
        public long rawBeforeAttributesColumn;
        public long rawUpdateAttributesColumn;
        public long updateCardIdColumn;
        public long isCardImageChangedColumn;
        public long subMessageColumn;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 instances or the casts throw. All six keys are copied, so
            // a column added to this class needs a line here as well.
            final b4_2.a_2 src = (b4_2.a_2) rawSrc;
            final b4_2.a_2 dst = (b4_2.a_2) rawDst;
            dst.postIdColumn = src.postIdColumn;
            dst.rawBeforeAttributesColumn = src.rawBeforeAttributesColumn;
            dst.rawUpdateAttributesColumn = src.rawUpdateAttributesColumn;
            dst.updateCardIdColumn = src.updateCardIdColumn;
            dst.isCardImageChangedColumn = src.isCardImageChangedColumn;
            dst.subMessageColumn = src.subMessageColumn;
        }
    }

    public b4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call has any effect; once proxyState exists, the context it came from is
        // kept.
        if (this.proxyState != null) {
            return;
        }
        // Field c of the context supplies the column keys, while fields a, b, d and e become the
        // realm, row and two flags on proxyState.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (b4_2.a_2) context.c;
        this.proxyState = new ProxyState<app.model.CardUpdate>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$postId() {
        // Checks the realm before reading postId, as every getter here does.
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.postIdColumn);
    }

    @Override
    public final void realmSet$postId(String value) {
        // the primary key cannot be changed once the object exists
        if (!proxyState.b) {
            // When proxyState.b is set, the call returns without writing anything. Otherwise the
            // exception the helper builds from the realm and this message is thrown, so postId
            // keeps the value it was inserted with.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$rawBeforeAttributes() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.rawBeforeAttributesColumn);
    }

    @Override
    public final void realmSet$rawBeforeAttributes(String value) {
        // When proxyState.b is set, a false proxyState.f drops the write. Otherwise null is
        // rejected and the string goes to the table by object key.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            row.getTable().G(columnInfo.rawBeforeAttributesColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            // In this branch checkIfValid runs before the null check, so an unusable realm is
            // reported ahead of a null value.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawBeforeAttributes' to null.");
            }
            proxyState.c.setString(columnInfo.rawBeforeAttributesColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$rawUpdateAttributes() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.rawUpdateAttributesColumn);
    }

    @Override
    public final void realmSet$rawUpdateAttributes(String value) {
        // Same rules as rawBeforeAttributes: the write is gated on proxyState.b and proxyState.f,
        // and null is rejected on both paths.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            row.getTable().G(columnInfo.rawUpdateAttributesColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rawUpdateAttributes' to null.");
            }
            proxyState.c.setString(columnInfo.rawUpdateAttributesColumn, value);
        }
    }

    @Override
    public final long realmGet$updateCardId() {
        proxyState.e.checkIfValid();
        // updateCardId is kept as a full long with no narrowing, unlike the int accessors in
        // GroupListEntity proxies.
        return (long) proxyState.c.getLong(columnInfo.updateCardIdColumn);
    }

    @Override
    public final void realmSet$updateCardId(long value) {
        // When proxyState.b is set and proxyState.f is false, the write is skipped. With f true it
        // goes to the table by object key, and otherwise through the row after checkIfValid.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().E(columnInfo.updateCardIdColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            proxyState.c.setLong(columnInfo.updateCardIdColumn, (long) value);
        }
    }

    @Override
    public final boolean realmGet$isCardImageChanged() {
        proxyState.e.checkIfValid();
        return (boolean) proxyState.c.getBoolean(columnInfo.isCardImageChangedColumn);
    }

    @Override
    public final void realmSet$isCardImageChanged(boolean value) {
        // Same two-branch write as updateCardId, applied to a boolean column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.isCardImageChangedColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            proxyState.c.setBoolean(columnInfo.isCardImageChangedColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$subMessage() {
        proxyState.e.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.subMessageColumn);
    }

    @Override
    public final void realmSet$subMessage(String value) {
        // subMessage follows the same null rule as the other non-key string fields.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().G(columnInfo.subMessageColumn, row.getObjectKey(), value);
        } else {
            proxyState.e.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            proxyState.c.setString(columnInfo.subMessageColumn, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // postId is the only property whose first flag is true, and it is the column copyOrUpdate
        // looks rows up by. Every property passes true as its last flag.
        OsObjectSchemaInfo.Builder builder =
            new OsObjectSchemaInfo.Builder("RealmCardUpdateDetail", 6, 0);
        builder.b("postId", RealmFieldType.STRING, true, false, true);
        builder.b("rawBeforeAttributes", RealmFieldType.STRING, false, false, true);
        builder.b("rawUpdateAttributes", RealmFieldType.STRING, false, false, true);
        builder.b("updateCardId", RealmFieldType.INTEGER, false, false, true);
        builder.b("isCardImageChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("subMessage", RealmFieldType.STRING, false, false, true);
        return builder.c();
    }

    public static app.model.CardUpdate createDetachedCopy(app.model.CardUpdate realmObject,
            HashMap cache) {
        // A null source maps to null.
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        app.model.CardUpdate unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            d1_2 cachedCopy = cachedObject.b;
            // An entry whose a is 0 or less is returned as it is. A positive a keeps the same
            // copy, refills all six fields and resets a to 0.
            if (cachedObject.a <= 0) {
                return (app.model.CardUpdate) cachedCopy;
            } else {
                unmanagedObject = (app.model.CardUpdate) cachedCopy;
                cachedObject.a = 0;
            }
        } else {
            unmanagedObject = new app.model.CardUpdate();
            // The entry is stored before the fields are copied, so any later lookup of the same
            // source within this copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Deep copy of postId
        unmanagedObject.realmSet$postId(realmObject.realmGet$postId());

        // Deep copy of rawBeforeAttributes
        unmanagedObject.realmSet$rawBeforeAttributes(realmObject.realmGet$rawBeforeAttributes());

        // Deep copy of rawUpdateAttributes
        unmanagedObject.realmSet$rawUpdateAttributes(realmObject.realmGet$rawUpdateAttributes());

        // Deep copy of updateCardId
        unmanagedObject.realmSet$updateCardId(realmObject.realmGet$updateCardId());

        // Deep copy of isCardImageChanged
        unmanagedObject.realmSet$isCardImageChanged(realmObject.realmGet$isCardImageChanged());

        // Deep copy of subMessage
        unmanagedObject.realmSet$subMessage(realmObject.realmGet$subMessage());

        return unmanagedObject;
    }

    public static app.model.CardUpdate copyOrUpdate(Realm realm, b4_2.a_2 columnInfo, app.model.CardUpdate object, boolean update, HashMap cache, Set flags) {
        // A proxy not flagged by d1_2.j5 is compared with this realm. A different value in field e
        // throws, and the same path returns the object as it is.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already handled with this cache returns its earlier result, whether that came
        // from an update or an insert.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (app.model.CardUpdate) cachedRealmObject;
        }

        app.model.CardUpdate realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is looked up by postId. A result of -1 means no row has
        // that key, and the method falls back to inserting.
        if (canUpdate) {
            Table table = realm.v.e(app.model.CardUpdate.class);
            long pkColumnInfo = columnInfo.postIdColumn;
            String value = object.realmGet$postId();
            long rowIndex = table.g(pkColumnInfo, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block clears the thread-local context even if building the proxy
                // throws, so no stale realm or row is left for the next construction.
                try {
                    objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new b4_2();
                    // The proxy for the existing row is cached before its values are written, so a
                    // repeated source object returns it from the lookup above.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            Table table = realm.v.e(app.model.CardUpdate.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every column is set, postId included, and builder.q then writes these values onto
            // the existing row found above. The proxy already bound to that row is returned.
            builder.j(columnInfo.postIdColumn, object.realmGet$postId());
            builder.j(columnInfo.rawBeforeAttributesColumn, object.realmGet$rawBeforeAttributes());
            builder.j(columnInfo.rawUpdateAttributesColumn, object.realmGet$rawUpdateAttributes());
            builder.d(columnInfo.updateCardIdColumn, object.realmGet$updateCardId());
            builder.a(columnInfo.isCardImageChangedColumn, object.realmGet$isCardImageChanged());
            builder.j(columnInfo.subMessageColumn, object.realmGet$subMessage());

            builder.q();
            return realmObject;
        } else {
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(object);
            if (cached != null) {
                return (app.model.CardUpdate) cached;
            } else {
                // Insert path: the same six values are set, and builder.o creates the row that the
                // new proxy is bound to.
                Table table = realm.v.e(app.model.CardUpdate.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.postIdColumn, object.realmGet$postId());
                builder.j(columnInfo.rawBeforeAttributesColumn, object.realmGet$rawBeforeAttributes());
                builder.j(columnInfo.rawUpdateAttributesColumn, object.realmGet$rawUpdateAttributes());
                builder.d(columnInfo.updateCardIdColumn, object.realmGet$updateCardId());
                builder.a(columnInfo.isCardImageChangedColumn, object.realmGet$isCardImageChanged());
                builder.j(columnInfo.subMessageColumn, object.realmGet$subMessage());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                // The new proxy takes its realm, row and column info from this context. clear
                // follows so the next construction starts without them.
                objectContext.set(realm, row, realm.v.b(app.model.CardUpdate.class), false, Collections.<String> emptyList());
                b4_2 realmObjectCopy = new b4_2();
                objectContext.clear();
                cache.put(object, realmObjectCopy);

                return realmObjectCopy;
            }
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed text when d1_2.k5 rejects this object, so no column is read from an
        // unusable row.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCardUpdateDetail = proxy[");
        stringBuilder.append("{postId:");
        // All six fields are printed with their stored values, postId first.
        stringBuilder.append(realmGet$postId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawBeforeAttributes:");
        stringBuilder.append(realmGet$rawBeforeAttributes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawUpdateAttributes:");
        stringBuilder.append(realmGet$rawUpdateAttributes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateCardId:");
        stringBuilder.append(realmGet$updateCardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCardImageChanged:");
        stringBuilder.append(realmGet$isCardImageChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMessage:");
        stringBuilder.append(realmGet$subMessage());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a plain CardUpdate
        // never equals it.
        if (o == null || getClass() != o.getClass()) return false;

        b4_2 aRealmCardUpdateDetail = (b4_2)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aRealmCardUpdateDetail.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // A null path equals only another null path. Frozen state, version ID, table name and
        // object key must then match as well.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmCardUpdateDetail.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmCardUpdateDetail.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and object key, each of which equals also compares, so equal
        // proxies hash alike.
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. A key of -1 gives all ones XOR the low 32 ones,
        // leaving only the high half set, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
