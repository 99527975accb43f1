/*
 * Backs CompanyTimeline objects with rows of a Realm table named CompanyTimeline. The static block
 * declares the table's three persisted columns, createColumnInfo resolves their keys into an a_2,
 * and each proxy instance reads and writes its row through proxyState using those keys.
 * copyOrUpdate moves an outside object into a Realm, either overwriting the row with the same
 * companyId or creating a new row, while createDetachedCopy builds an unmanaged copy in the other
 * direction. Both walk the postsHolder link and share a cache keyed by the source object, so
 * repeated or cyclic references resolve to one copy. In this file each proxy is constructed right
 * after the shared object context is set, and realm$injectObjectContext reads that context.
 */
package io.realm;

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

import net.dorviria.datasource.realm.entity.CompanyTimeline;
import net.dorviria.datasource.realm.entity.PostsHolder;

public final class b2_2 extends CompanyTimeline
    implements RealmObjectProxy {

    /**
     * Native schema for the CompanyTimeline class, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] noLinks = new long[0];
        // Declares three persisted columns: a required string companyId, a link postsHolder to
        // class "PostsHolder", and a required boolean hasUnread. companyId is the only one flagged
        // true in the fourth argument, which matches its use as the primary-key lookup in
        // copyOrUpdate.
        final long[] columns = new long[] {
                Property.nativeCreatePersistedProperty(
                        "companyId",
                        "",
                        Property.convertFromRealmFieldType(RealmFieldType.STRING, true),
                        true,
                        false),
                Property.nativeCreatePersistedLinkProperty(
                        "postsHolder",
                        "",
                        Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false),
                        "PostsHolder"),
                Property.nativeCreatePersistedProperty(
                        "hasUnread",
                        "",
                        Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true),
                        false,
                        false),
        };

        // This name must match the one createColumnInfo looks up. Otherwise the column keys cannot
        // be resolved.
        final String persistedClassName = "CompanyTimeline";

        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo(
                persistedClassName);
        OsObjectSchemaInfo.a(
                objectSchemaInfo.d, columns, noLinks);
        schemaInfo = objectSchemaInfo;
    }

    /**
     * Column keys for this proxy's table, cast from the object context's column info when the
     * context is injected.
     */
    public b2_2.a_2 columnInfo;

    /**
     * Binds this proxy to its realm and row. It is null until realm$injectObjectContext runs.
     */
    public ProxyState<CompanyTimeline> proxyState;

    public b2_2() {
        // proxyState must already be non-null here. Marking construction finished is what makes
        // the setters write through normally instead of taking their construction-time paths.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed CompanyTimeline for object. A proxy already in this Realm comes back
     * unchanged. Otherwise, with update set and a row matching its companyId, that row is
     * overwritten. In all other cases a new row is created. The cache maps source objects to their
     * managed copies so a shared or cyclic PostsHolder graph is copied only once.
     */
    public static CompanyTimeline copyOrUpdate(Realm realm, b2_2.a_2 columnInfo, CompanyTimeline object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
                // Managed objects cannot cross threads. A proxy bound to another thread's Realm is
                // rejected before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Objects of this Realm are returned as they are.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied earlier in this same call tree is returned as-is. This is what
        // stops cycles from recursing forever.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CompanyTimeline) cachedRealmObject;
        }

        CompanyTimeline realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(CompanyTimeline.class);
            // Looks up the row by primary key. If no row has this companyId, the code falls
            // through to the create path, so an update of a missing object becomes an insert.
            long pkColumnKey = table.findFirstString(columnInfo.companyIdColKey, object.getLabel());
            if (pkColumnKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold the existing row before the proxy is constructed. The
                    // finally block clears it even on failure, so a later construction never picks
                    // up this stale row.
                    objectContext.set(realm, table.getUncheckedRow(pkColumnKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new b2_2();
                    // The proxy is cached before the link is copied. A PostsHolder that leads back
                    // to this object then resolves to this proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing object with the same primary key.
            Table table = realm.schema.getTable(CompanyTimeline.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.companyIdColKey, object.getLabel());

            PostsHolder linkedRealmObject = object.getOwner();
            if (linkedRealmObject == null) {
                builder.addNull(columnInfo.postsHolderColKey);
            } else {
                PostsHolder cachedpostsHolder = (PostsHolder) cache.get(linkedRealmObject);
                if (cachedpostsHolder != null) {
                    builder.addObject(columnInfo.postsHolderColKey, cachedpostsHolder);
                }
                else {
                    // An uncached linked object is copied with update forced to true, because this
                    // branch is already overwriting.
                    builder.addObject(columnInfo.postsHolderColKey, j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.schema.getColumnInfo(PostsHolder.class), linkedRealmObject, true, cache, flags));
                }
            }

            builder.addBoolean(columnInfo.hasUnreadColKey, object.isEnabled());
            // All three columns are written in one step onto the row found by primary key.
            builder.updateExistingTopLevelObject();
        }
        else {
            // Reached when update was false or no row matched.
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
            if (realmObjectProxy != null) {
                realmObject = (CompanyTimeline) realmObjectProxy;
            } else {
                // Create a new object and copy the values into it.
                Table table = realm.schema.getTable(CompanyTimeline.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // The new row gets only the scalar columns. The link is set after the proxy
                // exists, through the normal setOwner path.
                builder.addString(columnInfo.companyIdColKey, object.getLabel());
                builder.addBoolean(columnInfo.hasUnreadColKey, object.isEnabled());
                UncheckedRow row = builder.createNewObject();

                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                h1_2 schema = realm.schema;
                newObjectContext.set(realm, row, schema.getColumnInfo(CompanyTimeline.class), false, Collections.<String> emptyList());
                b2_2 realmObjectCopy = new b2_2();
                realmObject = realmObjectCopy;
                newObjectContext.clear();
                // The copy is cached before the linked object is copied, for the same cycle reason
                // as in the update branch.
                cache.put(object, realmObject);

                PostsHolder linkedRealmObject = object.getOwner();
                if (linkedRealmObject == null) {
                    realmObjectCopy.setOwner(null);
                } else {
                    PostsHolder cachedpostsHolder = (PostsHolder) cache.get(linkedRealmObject);
                    if (cachedpostsHolder != null) {
                        realmObjectCopy.setOwner(cachedpostsHolder);
                    }
                    else {
                        // Unlike the update branch, this passes on the caller's own update flag.
                        realmObjectCopy.setOwner(j2_2.copyOrUpdate(realm, (j2_2.a_2) schema.getColumnInfo(PostsHolder.class), linkedRealmObject, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Resolves the three column keys by name from the CompanyTimeline object schema. The capacity
     * of 3 matches the three columns declared in the static block.
     */
    public static b2_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        final OsObjectSchemaInfo realmObjectSchema = schemaInfo.getObjectSchemaInfo("CompanyTimeline");
        final b2_2.a_2 columnInfo = new b2_2.a_2(3, true);
        columnInfo.companyIdColKey = columnInfo.addColumnDetails("companyId", "companyId", realmObjectSchema);
        columnInfo.postsHolderColKey = columnInfo.addColumnDetails("postsHolder", "postsHolder", realmObjectSchema);
        columnInfo.hasUnreadColKey = columnInfo.addColumnDetails("hasUnread", "hasUnread", realmObjectSchema);
        return columnInfo;
    }

    /**
     * Builds an unmanaged copy of a managed object. The cache holds CacheData entries recording
     * the depth at which each object was copied. A null input returns null.
     */
    public static CompanyTimeline createDetachedCopy(CompanyTimeline realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        CompanyTimeline unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CompanyTimeline();
            // The new copy is registered at depth 0 before its link is copied, so a cycle back to
            // this object reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // An entry already at depth 0 is complete and is reused. An entry recorded deeper is
            // reused but refilled from depth 0.
            if (cachedObject.minDepth <= 0) {
                return (CompanyTimeline) cachedObject.object;
            } else {
                unmanagedObject = (CompanyTimeline) cachedObject.object;
                cachedObject.minDepth = 0;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.setLabel(realmObject.getLabel());

        // Deep copy of postsHolder
        unmanagedObject.setOwner(j2_2.createDetachedCopy(realmObject.getOwner(), 1, cache));

        // The hasUnread column is read through isEnabled and written back through setEnabled.
        unmanagedObject.setEnabled(realmObject.isEnabled());
        return unmanagedObject;
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs at most once. A proxy that already has state keeps its original row.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (b2_2.a_2) context.columnInfo;

        proxyState = new ProxyState<CompanyTimeline>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    public void setLabel(String value) {

        // During construction the builder has already written companyId, so this call is ignored.
        // After construction any change throws, because the primary key is fixed.
        if (this.proxyState.underConstruction) {
            return;
        }
        throw androidx.compose.foundation.layout.a_2.c(this.proxyState.realm, "Primary key field 'companyId' cannot be changed after object was created.");
    }

    @Override
    public String getLabel() {

        // Validity is checked before the row is touched. getLabel returns the companyId column.
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.companyIdColKey);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality needs the same proxy class, the same Realm file, the same frozen state, the
        // same Realm version, the same table and the same object key. Two proxies of one row read
        // at different versions are therefore not equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        b2_2 that = (b2_2) o;

        BaseRealm realm = this.proxyState.realm;
        BaseRealm otherRealm = that.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = that.proxyState.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.row.getObjectKey() != that.proxyState.row.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        ProxyState<CompanyTimeline> pr = this.proxyState;
        String realmName = pr.realm.configuration.canonicalPath;
        String tableName = pr.row.getTable().getName();
        long rowIndex = pr.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int. For example, key 0x100000002 gives 0x100000002
        // ^ 0x1 = 0x100000003, which truncates to 3. Path and table are hashed too, so objects
        // that are equal always share a hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean isEnabled() {

        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getBoolean(this.columnInfo.hasUnreadColKey);
    }

    @Override
    public PostsHolder getOwner() {
        this.proxyState.realm.checkIfValid();
        // A null link returns null instead of a proxy.
        if (this.proxyState.row.isNullLink(columnInfo.postsHolderColKey)) {
            return null;
        }
        return (PostsHolder)this.proxyState.realm.d(PostsHolder.class, this.proxyState.row.getLink(columnInfo.postsHolderColKey),
                Collections.<String>emptyList());
    }

    @Override
    public void setEnabled(boolean value) {

        if (this.proxyState.underConstruction) {
            // During construction a value is stored only when the context accepts defaults. It is
            // then written by object key straight through the table, skipping the validity check.
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().B(this.columnInfo.hasUnreadColKey, row.getObjectKey(), value);
            return;
        }
        // After construction every write is preceded by a validity check.
        this.proxyState.realm.checkIfValid();

        this.proxyState.row.setBoolean(this.columnInfo.hasUnreadColKey, value);
    }

    @Override
    public void setOwner(PostsHolder value) {
        final BaseRealm baseRealm = this.proxyState.realm;
        final Realm realm = (Realm) baseRealm;

        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }

            // Excluded fields are left untouched.
            if (proxyState.excludeFields.contains("postsHolder")) {
                return;
            }
            // An unmanaged object is copied into the Realm first.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.s(value);
            }
            final Row realmObjectTarget = this.proxyState.row;
            if (value == null) {
                realmObjectTarget.nullifyLink(this.columnInfo.postsHolderColKey);
                return;
            } else {
                // Before the link is stored, the value must pass checkValidObject. The link stores
                // the target row's object key.
                this.proxyState.checkValidObject(value);
                realmObjectTarget.getTable().D(this.columnInfo.postsHolderColKey, realmObjectTarget.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
                return;
            }
        }

        // This is the same sequence as the construction path but goes through the row's own link
        // setters.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(this.columnInfo.postsHolderColKey);
        } else {
            this.proxyState.checkValidObject(value);
            this.proxyState.row.setLink(this.columnInfo.postsHolderColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
        }
    }

    @Override
    public String toString() {
        // Invalid objects are not read, so toString never throws on a deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyTimeline = proxy[");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postsHolder:");
        // The linked object is shown only as its class name or null and is never expanded. A
        // cyclic graph therefore cannot loop here, and output looks like CompanyTimeline =
        // proxy[{companyId:x},{postsHolder:null},{hasUnread:false}].
        stringBuilder.append(getOwner() != null ? "PostsHolder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUnread:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column keys for the three CompanyTimeline columns.
     */
    public static final class a_2 extends ColumnInfo {
        public long companyIdColKey;
        public long postsHolderColKey;
        public long hasUnreadColKey;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b2_2.a_2 src = (b2_2.a_2) rawSrc;
            final b2_2.a_2 dst = (b2_2.a_2) rawDst;
            dst.companyIdColKey = src.companyIdColKey;
            dst.postsHolderColKey = src.postsHolderColKey;
            dst.hasUnreadColKey = src.hasUnreadColKey;
        }
    }
}
