/*
 * Binds a ContactEntity to a row of the CompanyPersonalContact table, so its getters and setters
 * read and write that row's columns instead of Java fields. A proxy takes its realm, row, column
 * indexes and default-value flags from the shared BaseRealm object context. Callers must set that
 * context before constructing a proxy and clear it afterwards, as copyOrUpdate does. copyOrUpdate
 * makes an entity managed, either by reusing the row whose contactId matches or by inserting a new
 * row, and recurses into PublicPersonRealmProxy for the two person links. createDetachedCopy goes
 * the other way and builds a plain ContactEntity.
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
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.ContactEntity;
import net.dorviria.datasource.realm.entity.PersonProfile;

/** CompanyPersonalContact の Realm プロキシ */
public final class CompanyPersonalContactRealmProxy extends ContactEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads; it declares four persisted properties, with contactId as
     * the primary key and contactedAt required.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes resolved by createColumnInfo; every accessor reads its column position from
     * here, so this must be set before any getter or setter runs.
     */
    public CompanyPersonalContactColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy; it stays null until
     * realm$injectObjectContext fills it.
     */
    public ProxyState<ContactEntity> proxyState;

    public CompanyPersonalContactRealmProxy() {
        // Calls into proxyState, so proxyState must already have been filled from the object
        // context by the time this body runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per proxy: a second call keeps the existing state rather than
        // rebinding to whatever the context holds at that moment.
        if (proxyState != null) {
            return;
        }

        // コンテキストの値をフィールドにセット
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info, as copyOrUpdate
        // does; any other ColumnInfo subclass would fail here with ClassCastException.
        this.columnInfo = (CompanyPersonalContactColumnInfo)context.columnInfo;

        this.proxyState = new ProxyState<ContactEntity>(this);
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
    public final String getName() {
        proxyState.realm.checkIfValid();
        // Despite the getter's name, the value comes from the contactId column, which is the
        // primary key.
        return proxyState.row.getString(columnInfo.contactIdIndex);
    }

    @Override
    public final void setName(String value) {
        // During construction the call is ignored, because copyOrUpdate writes the key into the
        // builder before the row exists; afterwards every call throws whatever the value, so the
        // primary key never changes on a managed object.
        if (proxyState.underConstruction) {
            return;
        } else {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'contactId' cannot be changed after object was created.");
        }
    }

    @Override
    public final PersonProfile getSecondary() {
        proxyState.realm.checkIfValid();
        // A null link yields null; otherwise the linked row's key is passed to the realm's d
        // method with an empty excluded-field list, and the result is cast to PersonProfile.
        if (proxyState.row.isNullLink(columnInfo.contactedPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.realm.d(PersonProfile.class, proxyState.row.getLink(columnInfo.contactedPersonIndex), Collections.<String>emptyList());
    }

    @Override
    public final void setSecondary(PersonProfile person) {
        // Cast to Realm up front because the construction branch may need it to turn an unmanaged
        // person into something with a row.
        final Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            // During construction the link is written only if the context allowed default values
            // and contactedPerson is not in the excluded field set; otherwise the call does
            // nothing.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("contactedPerson")) {
                return;
            }

            // A person that is not a RealmObjectProxy has no proxy state to read a row key from,
            // so it is first passed to realm.s and the result is used instead; a proxy is used as
            // is.
            if (person != null && !(person instanceof RealmObjectProxy)) {
                person = realm.s(person);
            }

            final Row row = proxyState.row;
            if (person == null) {
                row.nullifyLink(columnInfo.contactedPersonIndex);
            } else {
                proxyState.checkValidObject(person);
                row.getTable().D(columnInfo.contactedPersonIndex, row.getObjectKey(), ((RealmObjectProxy) person).realmGet$proxyState().row.getObjectKey());
            }
        }

        else {
            // Outside construction the value is always written: null clears the link, and any
            // other person must already be a managed proxy, because the cast to RealmObjectProxy
            // below would fail for an unmanaged object.
            proxyState.realm.checkIfValid();
            if (person == null) {
                proxyState.row.nullifyLink(columnInfo.contactedPersonIndex);
            } else {
                proxyState.checkValidObject(person);
                proxyState.row.setLink(columnInfo.contactedPersonIndex, ((RealmObjectProxy) person).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public final PersonProfile getPrimary() {
        proxyState.realm.checkIfValid();
        // Same as getSecondary but over the sharedPerson column.
        if (proxyState.row.isNullLink(columnInfo.sharedPersonIndex)) {
            return null;
        }
        return (PersonProfile) proxyState.realm.d(PersonProfile.class, proxyState.row.getLink(columnInfo.sharedPersonIndex), Collections.<String>emptyList());
    }

    /**
     * Mirrors setSecondary, but writes the sharedPerson column and checks sharedPerson against the
     * excluded fields.
     */
    @Override
    public final void setPrimary(PersonProfile person) {
        final Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("sharedPerson")) {
                return;
            }

            if (person != null && !(person instanceof RealmObjectProxy)) {
                person = realm.s(person);
            }

            final Row row = proxyState.row;
            if (person == null) {
                row.nullifyLink(columnInfo.sharedPersonIndex);
            } else {
                proxyState.checkValidObject(person);
                row.getTable().D(columnInfo.sharedPersonIndex, row.getObjectKey(), ((RealmObjectProxy) person).realmGet$proxyState().row.getObjectKey());
            }
        }

        else {
            proxyState.realm.checkIfValid();
            if (person == null) {
                proxyState.row.nullifyLink(columnInfo.sharedPersonIndex);
            } else {
                proxyState.checkValidObject(person);
                proxyState.row.setLink(columnInfo.sharedPersonIndex, ((RealmObjectProxy) person).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public final Date getCreatedAt() {
        proxyState.realm.checkIfValid();
        // Reads the contactedAt column.
        return proxyState.row.getDate(columnInfo.contactedAtIndex);
    }

    @Override
    public final void setCreatedAt(Date value) {
        if (proxyState.underConstruction) {
            // When default values are not accepted the call returns before the null check, so in
            // that case a null value is ignored rather than rejected.
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                // contactedAt is declared required in the schema, so null is refused in both
                // branches.
                throw new IllegalArgumentException("Trying to set non-nullable field 'contactedAt' to null.");
            }
            row.getTable().C(columnInfo.contactedAtIndex, row.getObjectKey(), value);
        }

        else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contactedAt' to null.");
            }
            proxyState.row.setDate(columnInfo.contactedAtIndex, value);
        }
    }

    public static CompanyPersonalContactColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Sizes the info for four columns and marks it mutable; each index is looked up by
        // property name in the CompanyPersonalContact object schema, so these strings must match
        // the names in createExpectedObjectSchemaInfo.
        CompanyPersonalContactColumnInfo columnInfo = new CompanyPersonalContactColumnInfo(4, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanyPersonalContact");
        columnInfo.contactIdIndex = columnInfo.addColumnDetails("contactId", "contactId", objectSchemaInfo);
        columnInfo.sharedPersonIndex = columnInfo.addColumnDetails("sharedPerson", "sharedPerson", objectSchemaInfo);
        columnInfo.contactedPersonIndex = columnInfo.addColumnDetails("contactedPerson", "contactedPerson", objectSchemaInfo);
        columnInfo.contactedAtIndex = columnInfo.addColumnDetails("contactedAt", "contactedAt", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a managed ContactEntity for object inside realm. update asks to reuse an existing
     * row with the same contactId. cache maps source objects to their managed copies across the
     * whole recursive copy, so shared or cyclic links resolve to one row. excludeFields is handed
     * to every builder and nested copy.
     */
    public static ContactEntity copyOrUpdate(Realm realm, CompanyPersonalContactColumnInfo columnInfo, ContactEntity object, boolean update, HashMap cache, Set excludeFields) {

        // 同じスレッド・同じRealmで管理されているオブジェクトはそのまま返す
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {

            // Frozen objects skip this shortcut and are copied like unmanaged ones; an object from
            // another thread throws even when the paths match.
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");

                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        // Fetched once here and reused to bind the existing-row proxy below.
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();

        // nullable
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);

        // A source object already copied in this pass maps to its managed proxy, which is returned
        // without touching the table again.
        if (cachedRealmObject != null) {
            return (ContactEntity) cachedRealmObject;
        }

        ContactEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(ContactEntity.class);
            long pkColumnIndex = columnInfo.contactIdIndex;
            // Searches the primary key column for object's contactId; on Table.NO_MATCH the method
            // falls back to inserting, even though update was requested.
            long rowIndex = table.g(pkColumnIndex, object.getName());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold the realm, row and column info while the proxy
                    // constructor runs; the finally clears it so a failure cannot leave a stale
                    // row for the next proxy built on this path.
                    realmContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CompanyPersonalContactRealmProxy();
                    // Cached before the links are copied, so a nested copy that reaches this same
                    // object again gets this proxy back instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.clear();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(ContactEntity.class);
            // Rewrites every column of the matched row from object (contactId, both links and
            // contactedAt), all collected in one builder that also carries the excluded fields.
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

            builder.j(columnInfo.contactIdIndex, object.getName());

            PersonProfile primaryShardPerson = object.getPrimary();
            RealmSchema schema = realm.schema;
            if (primaryShardPerson == null) {
                builder.f(columnInfo.sharedPersonIndex);
            } else {
                // A linked person already copied in this pass is reused; otherwise it goes through
                // PublicPersonRealmProxy.copyOrUpdate with update fixed to true and the same
                // cache.
                PersonProfile cachedSharedPerson = (PersonProfile)cache.get(primaryShardPerson);
                if (cachedSharedPerson != null) {
                    builder.h(columnInfo.sharedPersonIndex, cachedSharedPerson);
                } else {
                    PublicPersonRealmProxy.PublicPersonColumnInfo primaryColumnInfo = (PublicPersonRealmProxy.PublicPersonColumnInfo)schema.getColumnInfo(PersonProfile.class);
                    builder.h(columnInfo.sharedPersonIndex, PublicPersonRealmProxy.copyOrUpdate(realm, primaryColumnInfo, primaryShardPerson, true, cache, excludeFields));
                }
            }

            PersonProfile secondaryContactedPerson = object.getSecondary();

            if (secondaryContactedPerson == null) {
                builder.f(columnInfo.contactedPersonIndex);
            } else {
                PersonProfile cachedContactedPerson = (PersonProfile)cache.get(secondaryContactedPerson);
                if (cachedContactedPerson != null) {
                    builder.h(columnInfo.contactedPersonIndex, cachedContactedPerson);
                } else {
                    PublicPersonRealmProxy.PublicPersonColumnInfo secondaryColumnInfo = (PublicPersonRealmProxy.PublicPersonColumnInfo)schema.getColumnInfo(PersonProfile.class);
                    builder.h(columnInfo.contactedPersonIndex, PublicPersonRealmProxy.copyOrUpdate(realm, secondaryColumnInfo, secondaryContactedPerson, true, cache, excludeFields));
                }
            }

            builder.b(columnInfo.contactedAtIndex, object.getCreatedAt());
            // q is called only after every column has been added; the caller gets the proxy that
            // was bound to the existing row before the builder was filled.
            builder.q();

            return realmObject;
        } else {

            // Repeats the cache lookup for the insert path; a hit returns the earlier copy.
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                return (ContactEntity) cachedProxy;
            } else {
                Table table = realm.schema.getTable(ContactEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
                // Only the scalar columns go into the builder for the new row; the links are
                // written afterwards through the new proxy's setters, once the row exists.
                builder.j(columnInfo.contactIdIndex, object.getName());
                builder.b(columnInfo.contactedAtIndex, object.getCreatedAt());
                // o returns the UncheckedRow the new proxy is bound to; the context is set just
                // long enough to construct the proxy and is cleared right after.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext realmContext2 = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                realmContext2.set(realm, row, schema.getColumnInfo(ContactEntity.class), false, Collections.<String> emptyList());
                CompanyPersonalContactRealmProxy realmObjectCopy = new CompanyPersonalContactRealmProxy();
                realmContext2.clear();
                // Cached before the links are copied, for the same reason as on the update path: a
                // link back to object finds this proxy.
                cache.put(object, realmObjectCopy);

                // Each link is copied with the caller's update flag, unlike the update path, which
                // always passes true; a null link is cleared explicitly.
                final PersonProfile primaryObject = object.getPrimary();
                if (primaryObject == null) {
                    realmObjectCopy.setPrimary(null);
                } else {
                    final PersonProfile cachePrimaryRealm = (PersonProfile)cache.get(primaryObject);
                    if (cachePrimaryRealm != null) {
                        realmObjectCopy.setPrimary(cachePrimaryRealm);
                    } else {
                        PublicPersonRealmProxy.PublicPersonColumnInfo primaryColumnInfo = (PublicPersonRealmProxy.PublicPersonColumnInfo)schema.getColumnInfo(PersonProfile.class);
                        realmObjectCopy.setPrimary(PublicPersonRealmProxy.copyOrUpdate(realm, primaryColumnInfo, primaryObject, update, cache, excludeFields));
                    }
                }

                final PersonProfile secondaryObject = object.getSecondary();
                if (secondaryObject == null) {
                    realmObjectCopy.setSecondary(null);
                } else {
                    final PersonProfile cacheSecondaryRealm = (PersonProfile)cache.get(secondaryObject);
                    if (cacheSecondaryRealm != null) {
                        realmObjectCopy.setSecondary(cacheSecondaryRealm);
                    } else {
                        PublicPersonRealmProxy.PublicPersonColumnInfo secondaryColumnInfo = (PublicPersonRealmProxy.PublicPersonColumnInfo)schema.getColumnInfo(PersonProfile.class);
                        realmObjectCopy.setSecondary(PublicPersonRealmProxy.copyOrUpdate(realm, secondaryColumnInfo, secondaryObject, update, cache, excludeFields));
                    }
                }
                return realmObjectCopy;
            }
        }
    }

    /**
     * Builds an unmanaged ContactEntity holding realmObject's values. realmObject must be a
     * managed proxy, because its proxy state is read below. cache maps each managed object to the
     * copy made for it and the depth at which it was made.
     */
    public static ContactEntity createDetachedCopy(ContactEntity realmObject, int maxDepth, HashMap cache) {

        if (maxDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);

        // 同じかより浅い深さでコピー済みならそれを返す
        ContactEntity unmanagedObject = null;
        // Example: an object first copied at depth 2 and reached again at depth 3 returns the
        // depth-2 copy untouched; reached again at depth 1, the same copy is refilled and its
        // recorded depth lowered to 1.
        if (cacheData == null) {
            unmanagedObject = new ContactEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(maxDepth, unmanagedObject));
        } else {
            if (maxDepth >= cacheData.minDepth) {
                return (ContactEntity) cacheData.object;
            } else {
                unmanagedObject = (ContactEntity) cacheData.object;
                cacheData.minDepth = maxDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().realm;

        unmanagedObject.setName(realmObject.getName());
        // Both person links are detached through PublicPersonRealmProxy one level deeper (maxDepth
        // + 1), with Integer.MAX_VALUE as the other depth argument and the same cache.
        unmanagedObject.setPrimary(PublicPersonRealmProxy.createDetachedCopy(realmObject.getPrimary(), maxDepth + 1, Integer.MAX_VALUE, cache));
        unmanagedObject.setSecondary(PublicPersonRealmProxy.createDetachedCopy(realmObject.getSecondary(), maxDepth + 1, Integer.MAX_VALUE, cache));
        unmanagedObject.setCreatedAt(realmObject.getCreatedAt());

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Four persisted properties and no computed ones; the flags mark contactId as the primary
        // key and contactedAt as required, matching the null checks in setCreatedAt. Both links
        // point at the PublicPerson class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CompanyPersonalContact", 4, 0);
        builder.addPersistedProperty("contactId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("sharedPerson", RealmFieldType.OBJECT, "PublicPerson");
        builder.addPersistedLinkProperty("contactedPerson", RealmFieldType.OBJECT, "PublicPerson");
        builder.addPersistedProperty("contactedAt", RealmFieldType.DATE, false, false, true);
        return builder.build();
    }

    @Override
    public final String toString() {
        // Checked first because every getter used below runs checkIfValid on the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyPersonalContact = proxy[");
        stringBuilder.append("{contactId:").append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Links print only the target class name or null, so the string never walks into the
        // linked objects.
        stringBuilder.append("{sharedPerson:").append(getPrimary() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactedPerson:").append(getSecondary() != null ? "PublicPerson" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactedAt:").append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines realm path, table name and object key with the usual 17 and 31 multipliers. The
        // key's high and low 32 bits are folded with xor, so key 5 contributes 5 and key 2^32
        // contributes 1. All three are also compared by equals, so equal proxies hash alike.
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
        // Only another instance of this exact proxy class can be equal; realm path, frozen state,
        // realm version, table name and object key must then all match.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) {
            return false;
        }

        CompanyPersonalContactRealmProxy aContact = (CompanyPersonalContactRealmProxy)o;

        BaseRealm proxyStateRealm = proxyState.realm;
        BaseRealm aContactRealm = aContact.proxyState.realm;
        String proxyStateRealmPath = proxyStateRealm.configuration.canonicalPath;
        String aContactRealmPath = aContactRealm.configuration.canonicalPath;

        // Two null paths count as equal; a single null path does not.
        if (proxyStateRealmPath != null ? !proxyStateRealmPath.equals(aContactRealmPath) : aContactRealmPath != null) return false;
        if (proxyStateRealm.isFrozen() != aContactRealm.isFrozen()) return false;
        if (!proxyStateRealm.sharedRealm.getVersionID().equals(aContactRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().p();
        String aContactTableName = aContact.proxyState.row.getTable().p();
        if (tableName != null ? !tableName.equals(aContactTableName) : aContactTableName != null) return false;
        return proxyState.row.getObjectKey() == aContact.proxyState.row.getObjectKey();
    }

    /**
     * Index of each column in the CompanyPersonalContact table, filled by createColumnInfo.
     */
    public static final class CompanyPersonalContactColumnInfo extends ColumnInfo {
        public long contactIdIndex;
        public long sharedPersonIndex;
        public long contactedPersonIndex;
        public long contactedAtIndex;

        public CompanyPersonalContactColumnInfo(int maxColumns, boolean mutable) {
            super(maxColumns, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Copies all four indexes; a field added to this class must also be copied here, or
            // the destination keeps its old value.
            final CompanyPersonalContactColumnInfo srcInfo = (CompanyPersonalContactColumnInfo) src;
            final CompanyPersonalContactColumnInfo dstInfo = (CompanyPersonalContactColumnInfo) dst;
            dstInfo.contactIdIndex = srcInfo.contactIdIndex;
            dstInfo.sharedPersonIndex = srcInfo.sharedPersonIndex;
            dstInfo.contactedPersonIndex = srcInfo.contactedPersonIndex;
            dstInfo.contactedAtIndex = srcInfo.contactedAtIndex;
        }
    }

}
