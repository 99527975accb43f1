/*
 * Binds the ReferenceListEntity model to a Realm class named "RealmMutualAcquaintance", which has
 * an integer personId, an integer totalCount and a list of links to "PublicPerson". The static
 * block builds the expected schema, and createColumnInfo resolves the three column keys from a
 * live schema into a ReferenceListEntityColumnInfo. K3 takes that column info and the backing Row
 * from the current thread's object context. The accessors then read and write through that row
 * using the cached keys. copyOrUpdate turns plain objects into managed ones, and
 * createDetachedCopy turns managed ones back into plain ones. Both share a cache map keyed by
 * source object and recurse into PublicPersonRealmProxy for list elements.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import net.dorviria.datasource.realm.entity.PersonProfile;
import net.dorviria.datasource.realm.entity.ReferenceListEntity;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ReferenceListEntityRealmProxy extends ReferenceListEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and never reassigned; it holds the three persisted
     * properties and no computed ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Assigned only in K3 from the thread-local context, so it stays null until K3 runs.
     */
    public ReferenceListEntityColumnInfo columnInfo;
    /**
     * Created by K3; its e field is read elsewhere as a BaseRealm and its c field as a Row.
     */
    public ProxyState<ReferenceListEntity> proxyState;
    /**
     * Holds the wrapper that getItems creates on its first call, so later calls return the same
     * instance.
     */
    public RealmList<PersonProfile> itemsList;

    static {
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Properties are declared in the order personId, totalCount, persons; the persons link
        // targets "PublicPerson", which matches the PublicPersonRealmProxy used for list elements
        // below.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("personId", "", Property.a(integerType, true), true, false),
                Property.nativeCreatePersistedProperty("totalCount", "", Property.a(integerType, true), false, false),
                Property.nativeCreatePersistedLinkProperty("persons", "", Property.a(RealmFieldType.LIST, false),
                "PublicPerson")};
        // This class name must be the one createColumnInfo looks up, or the column keys cannot be
        // resolved.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmMutualAcquaintance");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public static final class ReferenceListEntityColumnInfo extends ColumnInfo {
        public long personIdColumn;
        public long totalCountColumn;
        public long personsColumn;

        public ReferenceListEntityColumnInfo(int capacity, boolean computeObjectSchemaInfo) {
            super(capacity, computeObjectSchemaInfo);
        }

        @Override
        public final void c(final ColumnInfo other, final ColumnInfo another) {
            final ReferenceListEntityColumnInfo otherInfo = (ReferenceListEntityColumnInfo) other;
            final ReferenceListEntityColumnInfo anotherInfo = (ReferenceListEntityColumnInfo) another;
            anotherInfo.personIdColumn = otherInfo.personIdColumn;
            anotherInfo.totalCountColumn = otherInfo.totalCountColumn;
            anotherInfo.personsColumn = otherInfo.personsColumn;
        }
    }

    public ReferenceListEntityRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void K3() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (ReferenceListEntityColumnInfo) realmContext.c;

        proxyState = new ProxyState<ReferenceListEntity>(this);
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final long getId() {
        proxyState.e.b();
        // personId is read straight from the backing row, after proxyState.e.b() as in each getter
        // here.
        return proxyState.c.getLong(columnInfo.personIdColumn);
    }

    @Override
    public final void setId(long value) {
        // The value argument is never written. When proxyState.b is false, the call throws with a
        // message naming personId as an unchangeable primary key.
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'personId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int getCount() {
        proxyState.e.b();
        // The column holds a 64-bit value and is narrowed with a plain cast, so values outside the
        // int range wrap; for example, 4294967297 reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.totalCountColumn);
    }

    @Override
    public final void setCount(int value) {
        ProxyState<ReferenceListEntity> state = this.proxyState;
        // With state.b set, the write goes through the table's E call keyed by the object key, and
        // it is skipped entirely unless state.f is also set. Otherwise the row's setLong path is
        // used.
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            row.getTable().E(columnInfo.totalCountColumn, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        proxyState.c.setLong(columnInfo.totalCountColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final RealmList<PersonProfile> getItems() {
        proxyState.e.b();
        // use the cached value if available
        if (itemsList != null) {
            return itemsList;
        } else {
            // Only the first call does the native list lookup; the result is cached in itemsList
            // for every later call.
            OsList osList = proxyState.c.getModelList(columnInfo.personsColumn);
            itemsList = new RealmList<PersonProfile>(proxyState.e, osList, PersonProfile.class);
            return itemsList;
        }
    }

    @Override
    public final void setItems(RealmList<PersonProfile> value) {
        ProxyState<ReferenceListEntity> state = this.proxyState;
        // In the state.b branch, nothing is written unless state.f is set and "persons" is absent
        // from state.g. A list for which n() returns false is rebuilt, passing each element that
        // is neither null nor a proxy through realm.s first.
        if (state.b) {
            if (!state.f) {
                return;
            }
            if (state.g.contains("persons")) {
                return;
            }
            if (value != null && !value.n()) {
                final Realm realm = (Realm) this.proxyState.e;
                RealmList<PersonProfile> original = value;
                value = new RealmList<PersonProfile>();
                for (PersonProfile item : original) {
                    // Nulls and existing proxies are kept as they are, in their original
                    // positions.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }
        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.personsColumn);
        // A null value counts as zero elements.
        final int objects = value != null ? ((int) value.size()) : 0;
        PersonProfile item;
        // When the new list has as many elements as osList, each position is handed to g_2.b
        // together with the element's row, without clearing first. Otherwise osList.K() runs, and
        // each element's row goes through ListIndexAdvancer.addAndAdvance. In both loops the body
        // assigns item before the update step reads its row.
        if (value != null && value.size() == osList.Z()) {
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) item).X1().c, osList, i, i, 1)) {
                item = value.get(i);
                proxyState.a(item);
            }
        } else {
            osList.K();
            // A null value returns here, after osList.K() has already run.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) item).X1().c, osList, i, 1)) {
                item = value.get(i);
                proxyState.a(item);
            }
        }
    }

/**
 * Returns a managed object for the input. A proxy of the same realm is returned unchanged, and a
 * cached source returns its cached copy. With update set and a row holding the same personId, that
 * row is rewritten. In every other case a new row is inserted and the persons list is copied
 * element by element.
 */
public static ReferenceListEntity copyOrUpdate(Realm realm, ReferenceListEntityColumnInfo columnInfo, ReferenceListEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> imports) {
if (((object instanceof RealmObjectProxy)) && (!RealmObject.j5(object))) {
RealmObjectProxy proxy = (RealmObjectProxy)object;
if (proxy.X1().e != null) {
BaseRealm otherRealm = proxy.X1().e;
// A differing e field on the two realms throws. With equal e and an equal i.c string, the one that
// hashCode and equals also compare, the object is returned as is.
if (otherRealm.e != realm.e) {
throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
} else if (otherRealm.i.c.equals(realm.i.c)) {
return object;
}}
}
ThreadLocal objectContext = BaseRealm.u;
BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
RealmObjectProxy cachedRealmObject = cache.get(object);
if (cachedRealmObject != null) {
return (ReferenceListEntity)cachedRealmObject;
}
ReferenceListEntityRealmProxy realmObject = null;
boolean canUpdate = update;
if (canUpdate) {
Table table = realm.v.e(ReferenceListEntity.class);
long pkColumnKey = columnInfo.personIdColumn;
long value = object.getId();
// Finds the first row whose personId equals the object's id; -1 means no such row, which turns the
// call into an insert.
long objKey = Table.nativeFindFirstInt(table.d, pkColumnKey, value);
if (objKey == -1) {
canUpdate = false;
} else {
try {
// The proxy is constructed between context.b, which receives the found row and column info, and
// context.a, which the finally block reaches even if construction throws.
context.b(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
realmObject = new ReferenceListEntityRealmProxy();
// Caching before the persons list is copied means any recursive copyOrUpdate given this same
// object gets this proxy back from the cache.
cache.put(object, realmObject);
} finally {
context.a();
}
}
}
if (canUpdate) {
Table table = realm.v.e(ReferenceListEntity.class);
OsObjectBuilder builder = new OsObjectBuilder(table, imports);
// The id written equals the key just searched for, so the row keeps its primary key.
builder.d(columnInfo.personIdColumn, object.getId());
builder.c(columnInfo.totalCountColumn, object.getCount());
RealmList<PersonProfile> itemsList = object.getItems();
if (itemsList != null) {
RealmList<PersonProfile> itemsRealmList = new RealmList<PersonProfile>();
for (int i = 0; i < itemsList.size(); i++) {
PersonProfile itemsItem = itemsList.get(i);
PersonProfile cachePersonProfile = (PersonProfile) cache.get(itemsItem);
if (cachePersonProfile != null) {
itemsRealmList.add(cachePersonProfile);
} else {
// The update path passes true for update to nested copies, while the insert path passes the
// caller's flag through.
itemsRealmList.add(PublicPersonRealmProxy.copyOrUpdate(realm,
(PublicPersonRealmProxy.PublicPersonColumnInfo) realm.v.b(
PersonProfile.class), itemsItem, true, cache, imports));
}
}
builder.i(columnInfo.personsColumn, itemsRealmList);
} else {
o_2.a(builder, columnInfo.personsColumn);
}
// realmObject was bound to the found row before the builder ran, so it is returned as is.
builder.q();
return realmObject;
} else {
RealmObjectProxy cachedCopy = cache.get(object);
if (cachedCopy != null) {
return (ReferenceListEntity)cachedCopy;
}
Table table = realm.v.e(ReferenceListEntity.class);
OsObjectBuilder builder = new OsObjectBuilder(table, imports);
builder.d(columnInfo.personIdColumn, object.getId());
builder.c(columnInfo.totalCountColumn, object.getCount());
// Only the scalar columns go through the builder here. The persons list is filled afterwards
// through the new proxy's getItems.
UncheckedRow row = builder.o();
BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
RealmSchema schema = realm.v;
copyContext.b(realm, row, schema.b(ReferenceListEntity.class), false, Collections.<String> emptyList());
ReferenceListEntityRealmProxy managedObject = new ReferenceListEntityRealmProxy();
copyContext.a();
cache.put(object, managedObject);
// In the case of copy, we need to copy all the RealmList data.
RealmList<PersonProfile> itemsList = object.getItems();
if (itemsList != null) {
RealmList<PersonProfile> itemsRealmList = managedObject.getItems();
// Elements are appended in source order, so index i of the copy matches index i of the source.
itemsRealmList.clear();
for (int i = 0; i < itemsList.size(); i++) {
PersonProfile itemsItem = itemsList.get(i);
PersonProfile cachePersonProfile = (PersonProfile) cache.get(itemsItem);
if (cachePersonProfile != null) {
itemsRealmList.add(cachePersonProfile);
} else {
itemsRealmList.add(PublicPersonRealmProxy.copyOrUpdate(realm,
(PublicPersonRealmProxy.PublicPersonColumnInfo) schema.b(
PersonProfile.class), itemsItem, update, cache, imports));
}
}
}
return managedObject;
}
}

    @Override
    @SuppressWarnings("cast")
    public final String toString() {
        // When RealmObject.k5 returns false, a fixed marker is returned and no getter runs. For id
        // 5, count 2 and three persons the result is RealmMutualAcquaintance =
        // proxy[{personId:5},{totalCount:2},{persons:RealmList<PublicPerson>[3]}].
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmMutualAcquaintance = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        stringBuilder.append("RealmList<PublicPerson>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (ReferenceListEntityRealmProxy.class != o.getClass()) return false;
        ReferenceListEntityRealmProxy other = (ReferenceListEntityRealmProxy) o;

        BaseRealm aRealm = this.proxyState.e;
        BaseRealm bRealm = other.proxyState.e;
        String aPath = aRealm.i.c;
        String bPath = bRealm.i.c;

        if (aPath == null ? bPath != null : !aPath.equals(bPath)) return false;
        if (aRealm.j() != bRealm.j()) {
            return false;
        }
        if (!aRealm.p.getVersionID().equals(bRealm.p.getVersionID())) {
            return false;
        }

        String aTableName = this.proxyState.c.getTable().p();
        String bTableName = other.proxyState.c.getTable().p();
        if (aTableName == null ? bTableName != null : !aTableName.equals(bTableName)) return false;

        if (this.proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

        return true;
    }
    public static ReferenceListEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Capacity 3 gives one slot per property, and each key is found by the same name the
        // static block declares.
        ReferenceListEntityColumnInfo columnInfo = new ReferenceListEntityColumnInfo(3, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmMutualAcquaintance");
        columnInfo.personIdColumn = columnInfo.b("personId", "personId", objectSchemaInfo);
        columnInfo.totalCountColumn = columnInfo.b("totalCount", "totalCount", objectSchemaInfo);
        columnInfo.personsColumn = columnInfo.b("persons", "persons", objectSchemaInfo);
        return columnInfo;
    }

    @SuppressWarnings("cast")
    public static ReferenceListEntity createDetachedCopy(ReferenceListEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        ReferenceListEntity unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new ReferenceListEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An entry at an equal or shallower depth is returned as is; a shallower visit refills
            // the same instance. For example, with maxDepth 2, an object first met at depth 2 gets
            // null items; met again at depth 1, it is refilled with its persons copied at depth 2.
            if (currentDepth >= cacheData.a) {
                return (ReferenceListEntity) cacheData.b;
            }
            unmanagedObject = (ReferenceListEntity) cacheData.b;
            cacheData.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setCount(realmObject.getCount());

        // At the limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.setItems(null);
        } else {
            RealmList<PersonProfile> items = realmObject.getItems();
            RealmList<PersonProfile> detachedItems = new RealmList<PersonProfile>();
            // The list is attached before its elements are copied, so a nested copy that reaches
            // this object through the cache already sees it.
            unmanagedObject.setItems(detachedItems);
            int nextDepth = currentDepth + 1;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                detachedItems.add(PublicPersonRealmProxy.createDetachedCopy(items.get(i), nextDepth, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }
}
