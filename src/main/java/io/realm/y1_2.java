/*
 * Maps FileListEntity onto a managed Realm row of the CompanyPersonalContactHolder table, which
 * has a long primary key personId and a contacts list of ContactEntity links. n5 copies an object
 * into a Realm: with update set it rewrites the row found by primary key, and otherwise it creates
 * a row. o5 resolves the two column keys that the accessors read through field c, and p5 builds an
 * unmanaged copy of a managed object. n5 sets the thread-local object context around each new
 * y1_2() and clears it afterwards, and realm$injectObjectContext reads realm, row and column info
 * from that context. Both copy paths share a cache map, so each source object is converted once.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.ContactEntity;
import net.dorviria.datasource.realm.entity.FileListEntity;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class y1_2 extends FileListEntity implements RealmObjectProxy {
    /**
     * Schema description for this class, built once in the static block below and shared by every
     * instance.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext;
     * getId reads column e and the list accessors read column f through it.
     */
    public y1_2.a_2 c;
    /**
     * Holds the realm, the row and the construction state; it is assigned once in
     * realm$injectObjectContext, and later calls there return early and keep that first binding.
     */
    public ProxyState<FileListEntity> d;
    /**
     * Lazily built wrapper over the contacts OsList, returned again by every later getFiles call.
     */
    public RealmList<ContactEntity> e;

    // Expected schema: primary key "personId" and the "contacts" list.
    static {
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("personId", "", Property.a(RealmFieldType.INTEGER, true),
                true, false),
                Property.nativeCreatePersistedLinkProperty("contacts", "", Property.a(RealmFieldType.LIST, false),
                "CompanyPersonalContact")};
        // This class name is the same one o5 looks up in the OsSchemaInfo to resolve the column
        // keys.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("CompanyPersonalContactHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        f = info;
    }

    public y1_2()
    {
        // Ends the construction phase; after this point setId throws, and setFiles skips its
        // default-value checks and its copy of unmanaged items.
        d.setConstructionFinished();
    }

    /**
     * Returns a managed FileListEntity for newObject. A live, unfrozen proxy from this same Realm
     * file is returned as it is, and one from another thread is rejected. Otherwise, with update
     * set, the row whose personId equals newObject.getId() is looked up. A match is overwritten
     * with the key and the contacts, and a miss falls through to creating a new row. cache maps
     * each source object to its managed result, so a repeated reference is copied once, and flags
     * are handed to every OsObjectBuilder.
     */
    public static FileListEntity n5(Realm realm, y1_2.a_2 columnInfo, FileListEntity newObject, boolean update,
            HashMap cache, Set flags) {
        // Frozen objects skip this shortcut, so they are copied like unmanaged ones even when they
        // come from this Realm.
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // A source object that was already converted earlier in this call tree returns its earlier
        // result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FileListEntity) cachedRealmObject;
        }
        int i = 0;
        y1_2 realmObjectCopy = null;
        FileListEntity result;
        boolean canUpdate;
        if (update) {
            Table table = realm.getSchema().getTable(FileListEntity.class);
            long pkColumnKey = columnInfo.e;
            long pkValue = newObject.getId();
            // Example: update is true and getId() is 42, but no row has key 42, so this gives
            // NO_MATCH; canUpdate becomes false, and the code below creates a new row keyed 42.
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, pkValue);
            if (rowIndex == Table.NO_MATCH) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // The context is set around the constructor and cleared in finally, so it
                    // never outlives this proxy's creation, even when an exception is thrown.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new y1_2();
                    // Cached here so that later lookups of newObject in this call tree return this
                    // proxy.
                    cache.put(newObject, realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
                result = realmObjectCopy;
                canUpdate = update;
            }
        } else {
            // Without update, result starts as null and canUpdate is false, so a new row is
            // created unless the cache already has a result.
            result = realmObjectCopy;
            canUpdate = update;
        }
        if (canUpdate) {
            // Update the existing row with the primary key and a managed copy of the list
            Table table = realm.getSchema().getTable(FileListEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, newObject.getId());
            RealmList<ContactEntity> contactsList = newObject.getFiles();
            if (contactsList != null) {
                RealmList<ContactEntity> contactsManagedCopy = new RealmList<>();
                // Items already in the cache are reused; the others are passed to z1_2.t5 with
                // update set to true, and the results form the list that addObjectList writes.
                for (; i < contactsList.size(); i++) {
                    ContactEntity contactsItem = contactsList.get(i);
                    ContactEntity cacheContacts = (ContactEntity) cache.get(contactsItem);
                    if (cacheContacts != null) {
                        contactsManagedCopy.add(cacheContacts);
                    } else {
                        contactsManagedCopy.add(z1_2.t5(realm, (z1_2.a_2) realm.getSchema().getColumnInfo(ContactEntity.class), contactsItem,
                                true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.f, contactsManagedCopy);
            } else {
                // A null source list takes this branch instead of addObjectList.
                o_2.a(builder, columnInfo.f);
            }
            // Writes the key and the list into the row found above; the result is the proxy that
            // was built for that row.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                result = (FileListEntity) cachedCopy;
            } else {
                // Create the row and cache the proxy before copying the list, so circular references resolve
                Table table = realm.getSchema().getTable(FileListEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.e, newObject.getId());
                // The row is created holding only the primary key; the contacts are added
                // afterwards through the new proxy's list.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                RealmSchema schema = realm.getSchema();
                newObjectContext.set(realm, row, schema.getColumnInfo(FileListEntity.class), false, Collections.emptyList());
                y1_2 newProxy = new y1_2();
                result = newProxy;
                newObjectContext.clear();
                cache.put(newObject, result);
                RealmList<ContactEntity> contactsList = newObject.getFiles();
                if (contactsList != null) {
                    RealmList<ContactEntity> contactsRealmList = newProxy.getFiles();
                    // Clearing the new list before adding to it makes the copy hold exactly the
                    // source items, in their order.
                    contactsRealmList.clear();
                    for (; i < contactsList.size(); i++) {
                        ContactEntity contactsItem = contactsList.get(i);
                        ContactEntity cacheContacts = (ContactEntity) cache.get(contactsItem);
                        if (cacheContacts != null) {
                            contactsRealmList.add(cacheContacts);
                        } else {
                            // Here update is passed on unchanged: it is true when an update found
                            // no matching row, and false otherwise.
                            contactsRealmList.add(z1_2.t5(realm, (z1_2.a_2) schema.getColumnInfo(ContactEntity.class), contactsItem, update,
                                    cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds the column-key table for this class from the schema. It passes capacity 2 for the two
     * columns and true for mutable, then stores the personId key in e and the contacts key in f.
     */
    public static y1_2.a_2 o5(OsSchemaInfo schemaInfo) {
        y1_2.a_2 columnInfo = new y1_2.a_2(2, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanyPersonalContactHolder");
        columnInfo.e = columnInfo.addColumnDetails("personId", "personId", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("contacts", "contacts", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Builds an unmanaged copy of a managed realmObject; a null input gives null. cache holds
     * CacheData entries that carry a minDepth. An entry at depth 0 or less is returned as it is,
     * while a deeper one is reused, refilled and lowered to depth 0. For example, an entry with
     * minDepth 2 is refilled here and set to 0. The id is copied, and each contact is passed to
     * z1_2.v5 at depth 1 together with the same cache.
     */
    public static FileListEntity p5(FileListEntity realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = (RealmObjectProxy.CacheData<RealmObject>) cache.get(realmObject);
        int i = 0;
        FileListEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FileListEntity();
            // Registered at depth 0 before the contacts are copied, so the cache already holds
            // this object when it is handed to z1_2.v5.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.minDepth;
            RealmObject cached = cachedObject.object;
            if (minDepth <= 0) {
                return (FileListEntity) cached;
            }
            unmanagedObject = (FileListEntity) cached;
            cachedObject.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setId(realmObject.getId());
        RealmList<ContactEntity> managedContactsList = realmObject.getFiles();
        RealmList<ContactEntity> unmanagedContactsList = new RealmList<>();
        unmanagedObject.setFiles(unmanagedContactsList);
        int size = managedContactsList.size();
        for (; i < size; i++) {
            unmanagedContactsList.add(z1_2.v5(managedContactsList.get(i), 1, cache));
        }
        return unmanagedObject;
    }

    @Override
    public final void setId(long value)
    {
        // The primary key can only be set while the object is under construction.
        ProxyState<FileListEntity> proxyState = this.d;
        // Outside construction every call throws the exception returned by that helper. During
        // construction nothing is written here, because n5 writes personId through
        // OsObjectBuilder.
        if (!proxyState.isUnderConstruction()) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.getRealm$realm(),
                    "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realm$injectObjectContext()
    {
        // The body runs only once; a second call sees d already set and keeps the first binding.
        if (d != null)
        {
            return;
        }

        // The realm, row, column info, default-value flag and excluded fields all come from the
        // thread-local context that n5 sets before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        c = (y1_2.a_2) context.getColumnInfo();
        d = new ProxyState<>(this);
        d.setRealm$realm(context.getRealm());
        d.setRow$realm(context.getRow());
        d.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        d.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return d;
    }

    /**
     * Two proxies are equal only when they share the Realm path, the Realm version and version ID,
     * the table name and the row's object key. Two proxies of one row that are read at different
     * versions are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        y1_2 aCompanyPersonalContactHolder = (y1_2) o;

        final BaseRealm thisRealm = d.getRealm$realm();
        final BaseRealm otherRealm = aCompanyPersonalContactHolder.d.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (thisRealm.getVersion() != otherRealm.getVersion()) {
            return false;
        }

        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = d.getRow$realm().getTable().getName();
        String otherTableName = aCompanyPersonalContactHolder.d.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return d.getRow$realm().getObjectKey() == aCompanyPersonalContactHolder.d.getRow$realm().getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState<FileListEntity> proxyState = this.d;
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.d.getRow$realm().getObjectKey();

        // Combines the path, the table name and the object key, which are the fields that equals
        // compares apart from the versions, so equal proxies get the same hash. The long key is
        // folded into an int by XOR of its high and low 32 bits, and a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public final RealmList<ContactEntity> getFiles()
    {
        // Validity is checked on every call, even when the cached list is returned.
        d.getRealm$realm().checkIfValid();

        if (e != null) {
            return e;
        } else {
            // Runs on the first call only: it wraps the row's link list for column f, so all later
            // calls share one RealmList.
            final OsList osList = d.getRow$realm().getModelList(c.f);
            e = new RealmList<>(d.getRealm$realm(), osList, ContactEntity.class);
            return e;
        }
    }

    @Override
    public final void setFiles(RealmList<ContactEntity> value)
    {
        ProxyState<FileListEntity> proxyState = this.d;
        boolean underConstruction = proxyState.isUnderConstruction();
        int i = 0;
        if (underConstruction) {
            // During construction the list is applied only when default values are accepted and
            // contacts is not excluded; otherwise the call returns without any change.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contacts")) {
                return;
            }
            // Copy unmanaged items into the Realm before linking them
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.d.getRealm$realm();
                final RealmList<ContactEntity> managedList = new RealmList<>();
                for (final ContactEntity item : value) {
                    // Nulls and existing proxies are kept as they are; only plain objects are
                    // copied in with copyToRealm.
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealm(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        this.d.getRealm$realm().checkIfValid();
        // Example: with 3 stored links, a new value of 3 items takes the in-place branch below,
        // while a value of 2 items or null empties the stored list first.
        final OsList osList = this.d.getRow$realm().getModelList(c.f);
        // For lists of equal size, the links are replaced in place
        if (value != null && value.size() == osList.size()) {
            final int objects = value.size();
            ContactEntity linkedObject;
            // The index advances to the value returned by g_2.b, which receives the linked row,
            // the list and the index. That update runs after the body, so linkedObject has already
            // been assigned and checked by checkValidObject before it is used.
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(),
                    osList, index, index, 1)) {
                linkedObject = value.get(index);
                this.d.checkValidObject(linkedObject);
            }
        } else {
            // Delete all items, and copy the new list
            osList.removeAll();
            // A null value leaves the list empty, and so does an empty value, since the loop below
            // never runs.
            if (value == null) {
                return;
            }
            final int objects = value.size();
            ContactEntity linkedObject;
            // Same order as above: each item is read and checked in the body, then its row goes to
            // ListIndexAdvancer.addAndAdvance, whose result becomes the next index.
            for (; i < objects; i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm(), osList, i, 1)) {
                linkedObject = value.get(i);
                this.d.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for key 42 with three contacts: CompanyPersonalContactHolder =
        // proxy[{personId:42},{contacts:RealmList<CompanyPersonalContact>[3]}]. An invalid object
        // gives only the fixed text above.
        StringBuilder stringBuilder = new StringBuilder("CompanyPersonalContactHolder = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contacts:");
        stringBuilder.append("RealmList<CompanyPersonalContact>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @SuppressWarnings("cast")
    @Override
    public final long getId()
    {
        d.getRealm$realm().checkIfValid();
        // Reads the personId column through key c.e, after the validity check.
        return (long) d.getRow$realm().getLong(c.e);
    }

    /**
     * Column keys for this class, filled by o5 and read by the accessors.
     */
    public static final class a_2 extends ColumnInfo
    {
        // column key of "personId"
        public long e;
        // column key of "contacts"
        public long f;

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Copies both keys from src to dst; both arguments must be y1_2.a_2, or the casts
            // throw ClassCastException.
            final y1_2.a_2 src = (y1_2.a_2) rawSrc;
            final y1_2.a_2 dst = (y1_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }

        public a_2(int capacity, boolean mutable)
        {
            // Both arguments go straight to ColumnInfo; o5 passes 2 and true.
            super(capacity, mutable);
        }
    }
}
