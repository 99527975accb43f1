/*
 * Maps a PostReference object onto a row of the RealmPostShareDetail table, reading and writing
 * its string primary key and its single link to a PostEntity through column indexes kept in
 * ColumnInfo. A proxy takes its realm, row and column info from the shared object context: the
 * caller sets that context, constructs the proxy, which picks it up in realm$injectObjectContext,
 * and then clears it, and copyOrUpdate follows this order. copyOrUpdate copies an object into a
 * realm, reusing the row with the same postId when updating and recursing into the linked post,
 * with a cache shared across the recursion so each source object is copied once. equals and
 * hashCode identify a proxy by realm path, table name and object key rather than by field values.
 */
package io.realm;

import app.model.PostEntity;
import app.model.PostReference;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy for {@link PostReference}, backed by the "RealmPostShareDetail" table.
 */
public final class RealmPostShareDetailProxy extends PostReference
        implements RealmObjectProxy {

    /**
     * Holds the column indexes of the table's two properties so accessors can reach cells by
     * index; copy needs both arguments to be this ColumnInfo type and overwrites both indexes in
     * dest with those of other.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long postIdIndex;
        public long sourceIndex;

        public ColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dest) {
            RealmPostShareDetailProxy.ColumnInfo src = (RealmPostShareDetailProxy.ColumnInfo) other;
            RealmPostShareDetailProxy.ColumnInfo dst = (RealmPostShareDetailProxy.ColumnInfo) dest;
            dst.postIdIndex = src.postIdIndex;
            dst.sourceIndex = src.sourceIndex;
        }
    }

    /**
     * Schema this proxy expects the table to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the table: a string primary key "postId" and a link "source" to RealmPost.
    static {
        // The table has no computed properties, so an empty array goes alongside the persisted
        // ones.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(RealmFieldType.STRING, true),
                        true, false),
                Property.nativeCreatePersistedLinkProperty("source", "", Property.a(RealmFieldType.OBJECT, false),
                        "RealmPost")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmPostShareDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Set by realm$injectObjectContext rather than through a constructor argument; every accessor
     * dereferences these fields, so they must be set before any getter or setter runs.
     */
    public ColumnInfo columnInfo;
    public ProxyState<PostReference> proxyState;

    /**
     * Ends the construction window in which setRefId accepts a call and setSource takes its
     * construction branch; proxyState must already be set when this body runs, or the call throws
     * NullPointerException.
     */
    public RealmPostShareDetailProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once if the proxy is already injected, so a second call cannot rebind it to
        // another row.
        if (proxyState != null) {
            return;
        }
        // Reads the context that the caller filled through objectContext.set before constructing
        // the proxy; copyOrUpdate clears it right after construction, so it holds these values
        // only during that window.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) context.columnInfo;
        proxyState = new ProxyState<PostReference>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getRefId() {
        // The realm is checked before the row is touched, since the row belongs to it.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.postIdIndex);
    }

    @Override
    public final void setRefId(String value) {
        // The primary key can only be assigned while the object is being constructed.
        if (!proxyState.underConstruction) {
            // Outside construction any call throws the exception built from the realm and the
            // message; during construction the value is ignored, because copyOrUpdate writes
            // postId through the object builder.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final PostEntity getTarget() {
        proxyState.realm.checkIfValid();
        // An empty link column yields null instead of an object.
        if (proxyState.row.isNullLink(columnInfo.sourceIndex)) {
            return null;
        }
        // The object key stored in the link is handed to realm.d with the PostEntity class, and
        // the result is cast to PostEntity; no excluded fields are passed.
        return (PostEntity) proxyState.realm.d(PostEntity.class, proxyState.row.getLink(columnInfo.sourceIndex), Collections.emptyList());
    }

    @Override
    public final void setSource(PostEntity value) {
        final Realm realm = (Realm) proxyState.realm;
        // During construction the link is written only when default values are accepted and
        // "source" is not excluded; otherwise the call returns without changing the row.
        // copyOrUpdate builds its proxies with acceptDefaultValue false and calls setSource after
        // construction, so its calls reach the later branch.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            } else if (proxyState.excludeFields.contains("source")) {
                return;
            }
            // A value that is not a RealmObjectProxy is first passed to realm.s, and the result is
            // then used as a proxy so its row key can be read.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.sourceIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Writes the link through the table, using this row's object key and the target row's
            // key.
            row.getTable().D(columnInfo.sourceIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            return;
        }
        // After construction the realm must be valid; null clears the link, and any other value
        // must pass checkValidObject before its object key is linked.
        realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.sourceIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.sourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    /**
     * Returns a managed PostReference for newObject. With update true and a row whose postId
     * matches newObject.getRefId(), that row is wrapped, cached and overwritten; with no match
     * table.g gives -1, canUpdate drops to false and a new row is inserted. cache maps source
     * objects to their copies, and flags goes to every OsObjectBuilder.
     */
    public static PostReference copyOrUpdate(Realm realm, ColumnInfo columnInfo, PostReference newObject, boolean update, HashMap cache, Set flags) {
        // A live, non-frozen proxy already in a realm at the same canonical path on this thread
        // needs no copy and is returned unchanged; one from another thread is rejected.
        if (newObject instanceof RealmObjectProxy
                && !RealmObject.isFrozen(newObject)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) newObject;
            if (objProxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cached copy means this object was already handled in the current recursion, so that
        // copy is returned and links forming a cycle do not create duplicate rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostReference) cachedRealmObject;
        }

        PostReference realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(PostReference.class);
            final long pkColumnIndex = columnInfo.postIdIndex;
            final long rowIndex = table.g(pkColumnIndex, newObject.getRefId());
            // -1 means no row has this primary key, so the update becomes an insert.
            if (rowIndex != -1L) {
                try {
                    // The context is cleared in finally, so a failure while constructing the proxy
                    // does not leave it set for the next construction.
                    objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new RealmPostShareDetailProxy();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of newObject.
            Table table = realm.schema.getTable(PostReference.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The builder takes the primary key, then the link; the linked post is copied with
            // update true whatever the caller passed.
            builder.j(columnInfo.postIdIndex, newObject.getRefId());
            PostEntity target = newObject.getTarget();
            if (target == null) {
                // A null target clears the link column of the existing row.
                builder.f(columnInfo.sourceIndex);
            } else {
                PostEntity cachetarget = (PostEntity) cache.get(target);
                if (cachetarget != null) {
                    builder.h(columnInfo.sourceIndex, cachetarget);
                } else {
                    builder.h(columnInfo.sourceIndex, RealmPostRealmProxy.copyOrUpdate(realm, (RealmPostRealmProxy.ColumnInfo) realm.schema.getColumnInfo(PostEntity.class), target, true, cache, flags));
                }
            }
            // q applies the collected values to the existing row.
            builder.q();
        } else {
            // The cache is checked again before inserting.
            cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
            if (cachedRealmObject != null) {
                realmObject = (PostReference) cachedRealmObject;
            } else {
                Table table = realm.schema.getTable(PostReference.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.postIdIndex, newObject.getRefId());
                // The new row is created holding only the primary key; the link is set afterwards
                // through the proxy.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                newObjectContext.set(realm, row, schema.getColumnInfo(PostReference.class), false, Collections.emptyList());
                RealmPostShareDetailProxy source = new RealmPostShareDetailProxy();
                realmObject = source;
                newObjectContext.clear();
                // Caching the new proxy before copying the linked post lets a path from that post
                // back to newObject resolve to this copy instead of recursing again.
                cache.put(newObject, realmObject);
                PostEntity target = newObject.getTarget();
                if (target == null) {
                    source.setSource(null);
                } else {
                    PostEntity cachetarget = (PostEntity) cache.get(target);
                    if (cachetarget != null) {
                        source.setSource(cachetarget);
                    } else {
                        // The linked post is copied with the caller's update flag, whereas the
                        // update branch always passes true.
                        source.setSource(RealmPostRealmProxy.copyOrUpdate(realm, (RealmPostRealmProxy.ColumnInfo) schema.getColumnInfo(PostEntity.class), target, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid object prints a fixed marker instead of reading from its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPostShareDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getRefId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        // The link is shown only as "RealmPost" or "null", never as the linked object's contents,
        // so printing does not follow the link.
        return androidx.camera.camera2.internal.c_2.a(stringBuilder, getTarget() != null ? "RealmPost" : "null", "}]");
    }

    @Override
    public final int hashCode() {
        // The hash combines canonical path, table name and object key in the 17/31 scheme; the key
        // is folded to an int by XOR of its halves, so key 5 gives 5, while key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        ProxyState<PostReference> realmObjectProxy = proxyState;
        String realmName = realmObjectProxy.realm.configuration.canonicalPath;
        String tableName = realmObjectProxy.row.getTable().p();
        long rowIndex = realmObjectProxy.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged PostReference never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmPostShareDetailProxy aPostReference = (RealmPostShareDetailProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aPostReference.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row differ, as do objects read at different
        // versions of the realm.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().p();
        String otherTableName = aPostReference.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and object key mean the same row.
        if (proxyState.row.getObjectKey() != aPostReference.proxyState.row.getObjectKey()) return false;

        return true;
    }

}
