/*
 * Managed proxy for Category, backed by a Realm row in the "PersonsHolder" table, which has a
 * string id, an integer totalCount and a list of links named persons. Getters and setters read and
 * write that row through proxyState, using the column keys held in columnInfo. Both fields are
 * null until realm$injectObjectContext copies them from the thread-local BaseRealm.u context, so
 * every accessor depends on that call. The static helpers build column info, copy an unmanaged
 * Category into a Realm (inserting, or overwriting a row with the same id), and build detached
 * copies, with a shared cache that maps each source object to its result.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import lists.ModelListRows;
import net.dorviria.datasource.realm.entity.Category;
import net.dorviria.datasource.realm.entity.PersonProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class i2_2 extends Category implements RealmObjectProxy {

    /**
     * Expected schema for the "PersonsHolder" class, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for id, totalCount and persons, taken from the thread-local context on
     * injection.
     */
    public i2_2.a_2 columnInfo;
    public ProxyState<Category> proxyState;
    /**
     * List wrapper built on the first getItems call and returned again on later calls.
     */
    public RealmList<PersonProfile> personsList;

    static {
        long[] computedProperties = new long[0];
        // Three persisted properties and no computed ones; the persons link list targets the class
        // name "PublicPerson".
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true,
                        false),
                Property.nativeCreatePersistedProperty("totalCount", "", Property.a(RealmFieldType.INTEGER, true),
                        false, false),
                Property.nativeCreatePersistedLinkProperty("persons", "", Property.a(RealmFieldType.LIST, false),
                        "PublicPerson")};
        // The schema is registered under "PersonsHolder", the name that createColumnInfo looks up
        // and toString prints, not under Category.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("PersonsHolder");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public i2_2() {
        proxyState.b();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the context captured by the first call.
        if (proxyState != null) {
            return;
        }

        // The context on this thread is the one that copyOrUpdate fills through context.b just
        // before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (i2_2.a_2) context.c;
        proxyState = new ProxyState<Category>(this);
        // The realm goes into proxyState.e and the row into proxyState.c; the accessors below read
        // both of them.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;

    }

    @Override
    public String getTitle() {
        // The title is stored in the id column, so title and primary key are the same value.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void setTitle(String value) {
        // When proxyState.b is set the call does nothing; otherwise it always throws, so the proxy
        // never changes id after creation.
        if (proxyState.b) {
            return;
        }
        // default value of the primary key is always ignored.
        throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int getPriority() {
        proxyState.e.b();
        // The stored long is narrowed to int, so 4294967297 is read back as 1.
        return (int) proxyState.c.getLong(columnInfo.totalCountIndex);
    }

    @Override
    public void setPriority(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // On this path the value goes through the row's table with the object key, not through
            // the row setter used below.
            row.getTable().E(columnInfo.totalCountIndex, row.getObjectKey(), (long) value);
            return;
        }

        proxyState.e.b();
        proxyState.c.setLong(columnInfo.totalCountIndex, (long) value);
    }

    @Override
    public RealmList<PersonProfile> getItems() {
        proxyState.e.b();
        // The first call wraps the row's OsList for persons; later calls return the same wrapper.
        if (personsList != null) {
            return personsList;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.personsIndex);
        personsList = new RealmList<PersonProfile>(proxyState.e, osList, PersonProfile.class);
        return personsList;
    }

    @Override
    public void setItems(RealmList<PersonProfile> value) {
        RealmList<PersonProfile> listTarget = value;
        // When proxyState.b is set, the call is dropped if proxyState.f is clear or if
        // proxyState.g contains "persons".
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("persons")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before they are linked.
            if (value != null && !value.n()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<PersonProfile> original = value;
                listTarget = new RealmList<PersonProfile>();
                for (PersonProfile person : original) {
                    // Nulls and elements that are already proxies are kept as they are; each other
                    // element is replaced by the result of realm.s.
                    if (person == null || person instanceof RealmObjectProxy) {
                        listTarget.add(person);
                    } else {
                        PersonProfile realmObject = realm.s(person);
                        listTarget.add(realmObject);
                    }
                }
            }
        }

        proxyState.e.b();
        OsList oldList = proxyState.c.getModelList(columnInfo.personsIndex);
        // With equal sizes, elements are written in place one position at a time; otherwise the
        // list is cleared and rebuilt. For example, 3 old and 3 new items give three in-place
        // writes, while 3 old and 2 new give a clear followed by two appends.
        if (listTarget != null && listTarget.size() == oldList.Z()) {
            int objects = listTarget.size();
            PersonProfile linkedObject;
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, oldList, i, i, 1)) {
                linkedObject = listTarget.get(i);
                // Each element goes through proxyState.a before its row is read through the proxy
                // cast in the loop step.
                proxyState.a(linkedObject);
            }
        } else {
            // The clear runs before the null check, so setItems(null) leaves the persons list
            // empty.
            oldList.K();
            if (listTarget == null) {
                return;
            }
            int objects = listTarget.size();
            PersonProfile linkedObject;
            for (int i = 0; i < objects; i = ModelListRows.addRowAndAdvance(
                    ((RealmObjectProxy) linkedObject).realmGet$proxyState().c, oldList, i, 1)) {
                linkedObject = listTarget.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    public static i2_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Capacity 3 matches the three columns registered below.
        i2_2.a_2 columnInfo = new i2_2.a_2(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PersonsHolder");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.totalCountIndex = columnInfo.addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
        columnInfo.personsIndex = columnInfo.addColumnDetails("persons", "persons", objectSchemaInfo);
        return columnInfo;
    }

    public static Category copyOrUpdate(Realm realm, i2_2.a_2 columnInfo, Category object, boolean update,
            HashMap cache, Set flags) {
        // A live proxy from another thread's Realm is rejected. A proxy whose Realm has the same
        // path as the target is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps each source object to its copy, so shared or cyclic references are copied
        // only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }
        int i = 0;
        i2_2 realmObject = null;
        Category result;
        boolean canUpdate;
        if (update) {
            Table table = realm.v.e(Category.class);
            // Looks up an existing row by primary key, using the title value; -1 means no match,
            // and the insert path is taken.
            long objKey = table.g(columnInfo.idIndex, object.getTitle());
            if (objKey == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // context.a runs in finally, so it runs even when building the proxy throws.
                    context.b(realm, table.r(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new i2_2();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                result = realmObject;
                canUpdate = update;
            }
        } else {
            result = realmObject;
            canUpdate = update;
        }
        // canUpdate is true only when update was requested and a row with this id exists.
        if (canUpdate) {
            // Overwrite the existing object that has the same primary key.
            Table table = realm.v.e(Category.class);
            // Overwrites every column of the existing row. Each list item is taken from the cache
            // or passed to l2_2.copyOrUpdate with update set to true.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, object.getTitle());
            builder.c(columnInfo.totalCountIndex, object.getPriority());
            RealmList childItems = object.getItems();
            if (childItems != null) {
                RealmList managedItems = new RealmList<>();
                for (; i < childItems.size(); i++) {
                    PersonProfile linkedItem = (PersonProfile) childItems.get(i);
                    PersonProfile cachePerson = (PersonProfile) cache.get(linkedItem);
                    if (cachePerson != null) {
                        managedItems.add(cachePerson);
                    } else {
                        managedItems.add(l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.v.b(PersonProfile.class),
                                linkedItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.personsIndex, managedItems);
            } else {
                // With a null item list, the column is handled by o_2.a instead of being given a
                // list.
                o_2.a(builder, columnInfo.personsIndex);
            }
            builder.q();
        } else {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                result = (Category) cachedProxy;
            } else {
                Table table = realm.v.e(Category.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.idIndex, object.getTitle());
                builder.c(columnInfo.totalCountIndex, object.getPriority());
                // The row is created with id and totalCount only. The links are added after the
                // proxy exists, and the source is cached before its children, so a child that
                // refers back resolves to this result.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                newContext.b(realm, row, schema.b(Category.class), false, Collections.emptyList());
                i2_2 target = new i2_2();
                result = target;
                newContext.a();
                cache.put(object, result);
                RealmList childItems = object.getItems();
                if (childItems != null) {
                    RealmList<PersonProfile> targetList = target.getItems();
                    // The new row's list is cleared before the copied items are appended.
                    targetList.clear();
                    for (; i < childItems.size(); i++) {
                        PersonProfile linkedItem = (PersonProfile) childItems.get(i);
                        PersonProfile cachePerson = (PersonProfile) cache.get(linkedItem);
                        if (cachePerson != null) {
                            targetList.add(cachePerson);
                        } else {
                            // Unlike the update branch, this call passes on the caller's update
                            // flag.
                            targetList.add(l2_2.copyOrUpdate(realm, (l2_2.a_2) schema.b(PersonProfile.class),
                                    linkedItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static Category createDetachedCopy(Category realmSource, HashMap cache) {
        // A null source gives a null copy.
        if (realmSource == null) {
            return null;
        }
        // A cached entry whose depth is 0 or less is returned as is. A deeper entry is reused, its
        // depth is set to 0 and its fields are filled again.
        final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
        int i = 0;
        final Category unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Category();
            cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            int minDepth = cachedObject.a;
            RealmObject cached = cachedObject.b;
            if (minDepth <= 0) {
                return (Category) cached;
            }
            unmanagedObject = (Category) cached;
            cachedObject.a = 0;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().e;

        unmanagedObject.setTitle(realmSource.getTitle());
        unmanagedObject.setPriority(realmSource.getPriority());

        RealmList objectList = realmSource.getItems();
        RealmList boundList = new RealmList<>();
        // The empty list is attached first; items added below appear in the copy through the same
        // list.
        unmanagedObject.setItems(boundList);
        int size = objectList.size();
        for (; i < size; i++) {
            // Each child is passed to l2_2.createDetachedCopy with depth 1, a limit of
            // Integer.MAX_VALUE and the shared cache.
            boundList.add(l2_2.createDetachedCopy((PersonProfile) objectList.get(i), 1, Integer.MAX_VALUE, cache));
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints "Invalid object" and its fields are not read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, id "a", totalCount 2 and three persons print as PersonsHolder =
        // proxy[{id:a},{totalCount:2},{persons:RealmList<PublicPerson>[3]}].
        final StringBuilder stringBuilder = new StringBuilder("PersonsHolder = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        stringBuilder.append("RealmList<PublicPerson>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses Realm path, table name and object key, which equals also compares, so
        // equal proxies hash alike.
        final String realmName = proxyState.e.i.c;
        final String tableName = proxyState.c.getTable().p();
        final long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; for key 5 the high half is zero and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an unmanaged Category never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        final i2_2 aPersonsHolder = (i2_2) o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aPersonsHolder.proxyState.e;
        final String path = realm.i.c;
        final String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.j() != otherRealm.j()) return false;
        // The same row seen at different versions of the Realm is not equal.
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        final String tableName = proxyState.c.getTable().p();
        final String otherTableName = aPersonsHolder.proxyState.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aPersonsHolder.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column keys for the three columns; copy transfers all three from one instance to
     * another.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long totalCountIndex;
        public long personsIndex;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final i2_2.a_2 src = (i2_2.a_2) rawSrc;
            final i2_2.a_2 dst = (i2_2.a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.totalCountIndex = src.totalCountIndex;
            dst.personsIndex = src.personsIndex;
        }
    }
}
