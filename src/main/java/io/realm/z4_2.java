/*
 * Acts as the Realm proxy for RealmTagGroup, stored in table "RealmLinkedCompanyNews". getKey maps
 * to companyName, getNote to companyId, getItems to the link list articles, and getDescription to
 * personNames. companyName and personNames reject null, while companyId accepts it. No primary-key
 * lookup is done, so copyOrUpdate inserts a new row unless the object is already cached or already
 * belongs to a realm at the same path. q5 builds detached copies down to a requested depth, with a
 * cache keyed by source object that keeps the shallowest depth seen.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ContactRecord;
import app.model.RealmTagGroup;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class z4_2 extends RealmTagGroup implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the four persisted fields, set in K3 from the thread-local object context.
     */
    public z4_2.a_2 columnInfo;
    public ProxyState<RealmTagGroup> proxyState;
    /**
     * Lazily created wrapper for the "articles" list, reused by later getItems calls.
     */
    public RealmList<ContactRecord> articlesRealmList;

    public static final class a_2 extends ColumnInfo {

        public long companyNameColKey;
        public long companyIdColKey;
        public long articlesColKey;
        public long personNamesColKey;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.companyNameColKey = src.companyNameColKey;
            dst.companyIdColKey = src.companyIdColKey;
            dst.articlesColKey = src.articlesColKey;
            dst.personNamesColKey = src.personNamesColKey;
        }
    }

    static {
        // The builder is sized for 4 persisted and 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLinkedCompanyNews", 4, 0);
        // The last flag is true for companyName and personNames, whose setters reject null, and
        // false for companyId, whose setter accepts null.
        builder.b("companyName", RealmFieldType.STRING, false, false, true);
        builder.b("companyId", RealmFieldType.STRING, false, false, false);
        // "articles" is a list of links to table "RealmNewsArticle".
        builder.a("articles", RealmFieldType.LIST, "RealmNewsArticle");
        builder.b("personNames", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.c();
    }

    public z4_2() {
        proxyState.b();
    }

    /**
     * Same binding as the other proxies: it returns if already bound, otherwise it takes realm,
     * row, column info and flags from BaseRealm.u.
     */
    @Override
    public void K3() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (z4_2.a_2) context.c;
        this.proxyState = new ProxyState<RealmTagGroup>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings(value = "cast")
    public String getKey() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.companyNameColKey);
    }

    @Override
    public void setKey(String key) {
        // During construction, the write is skipped when f is false; otherwise it goes through the
        // table by object key without the realm's b() call. Outside construction, b() runs first
        // and then the row is written. Null throws in both paths.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (key == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().G(columnInfo.companyNameColKey, row.getObjectKey(), key);
        } else {
            proxyState.e.b();
            if (key == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            proxyState.c.setString(columnInfo.companyNameColKey, key);
        }
    }

    @Override
    @SuppressWarnings(value = "cast")
    public String getNote() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.companyIdColKey);
    }

    @Override
    public void setNote(String note) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (note == null) {
                // For null, F on the table (during construction) or setNull on the row clears the
                // optional companyId column instead of throwing.
                row.getTable().F(columnInfo.companyIdColKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.companyIdColKey, row.getObjectKey(), note);
            }
        } else {
            proxyState.e.b();
            if (note == null) {
                proxyState.c.setNull(columnInfo.companyIdColKey);
                return;
            }
            proxyState.c.setString(columnInfo.companyIdColKey, note);
        }
    }

    @Override
    public RealmList<ContactRecord> getItems() {
        proxyState.e.b();
        if (articlesRealmList != null) {
            return articlesRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.articlesColKey);
            articlesRealmList = new RealmList<ContactRecord>(proxyState.e, osList, ContactRecord.class);
            return articlesRealmList;
        }
    }

    @Override
    public void setItems(RealmList<ContactRecord> items) {
        // Same rules as the other list setters: skip when f is false or when "articles" is in g,
        // and copy non-proxy items into the realm with realm.q unless items.n() is true.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("articles")) {
                return;
            }
            if (items != null && !items.n()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<ContactRecord> realmList = new RealmList<ContactRecord>();
                for (ContactRecord item : items) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.q(item));
                    }
                }
                items = realmList;
            }
        }

        proxyState.e.b();
        OsList osList = proxyState.c.getModelList(columnInfo.articlesColKey);
        // Equal sizes rewrite the links in place, slot by slot. Otherwise the list is cleared and,
        // unless items is null, refilled in order.
        if (items != null && items.size() == osList.Z()) {
            int objects = items.size();
            for (int index = 0; index < objects;) {
                ContactRecord linkedObject = items.get(index);
                proxyState.a(linkedObject);
                index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, index, index, 1);
            }
        } else {
            osList.K();
            if (items == null) {
                return;
            }
            int objects = items.size();
            ContactRecord item;
            for(int i = 0; i < objects; i = ListIndexAdvancer.advance(((RealmObjectProxy) item).X1().c, osList, i, 1)) {
                item = items.get(i);
                proxyState.a(item);
            }
        }
    }

    @Override
    @SuppressWarnings(value = "cast")
    public String getDescription() {
        proxyState.e.b();
        return (java.lang.String) proxyState.c.getString(columnInfo.personNamesColKey);
    }

    @Override
    public void setDescription(String description) {
        // Same write paths as setKey, applied to the personNames column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (description == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personNames' to null.");
            }
            row.getTable().G(columnInfo.personNamesColKey, row.getObjectKey(), description);
        } else {
            proxyState.e.b();
            if (description == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personNames' to null.");
            }
            proxyState.c.setString(columnInfo.personNamesColKey, description);
        }
    }

    public static RealmTagGroup copyOrUpdate(Realm realm, z4_2.a_2 columnInfo, RealmTagGroup object, boolean update, HashMap cache, Set flags) {
        // A proxy from a realm on another thread is refused. One from a realm at the same path is
        // returned unchanged.
        if (object instanceof RealmObjectProxy
                && !d1_2.j5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                final BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext rc = (BaseRealm.RealmObjectContext) objectContext.get();
        // Both cache lookups use the same key, so a cached copy is returned before any row is
        // created.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);

        if (cachedRealmObject != null) {
            return (RealmTagGroup) cachedRealmObject;
        }
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        if (cachedObject != null) {
            return (RealmTagGroup) cachedObject;
        }

        Table table = realm.v.e(RealmTagGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All three string columns go into the builder, and o() then creates the row. A null
        // companyName or personNames here is passed to the builder as it is; the setters' null
        // checks do not apply.
        builder.j(columnInfo.companyNameColKey, object.getKey());
        builder.j(columnInfo.companyIdColKey, object.getNote());
        builder.j(columnInfo.personNamesColKey, object.getDescription());
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmSchema schema = realm.v;
        copyContext.b(realm, row, schema.b(RealmTagGroup.class), false, Collections.<String> emptyList());
        z4_2 realmObjectCopy = new z4_2();
        copyContext.a();
        // The copy is cached before the articles are processed, so a back-reference resolves to
        // this copy.
        cache.put(object, realmObjectCopy);
        RealmList<ContactRecord> articlesList = object.getItems();
        if (articlesList != null) {
            RealmList<ContactRecord> articlesRealmList = realmObjectCopy.getItems();
            articlesRealmList.clear();
            for (int i = 0; i < articlesList.size(); i++) {
                ContactRecord articlesItem = articlesList.get(i);
                ContactRecord cacheitems = (ContactRecord) cache.get(articlesItem);
                if (cacheitems != null) {
                    articlesRealmList.add(cacheitems);
                } else {
                    // Each uncached article is copied through b5_2.r5, which takes no update flag.
                    articlesRealmList.add(b5_2.r5(realm, (b5_2.a_2) schema.b(ContactRecord.class), articlesItem, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    @SuppressWarnings(value = "cast")
    public static RealmTagGroup q5(RealmTagGroup realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            RealmTagGroup unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new RealmTagGroup();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.a) {
                    return (RealmTagGroup) cachedObject.b;
                }
                unmanagedObject = (RealmTagGroup) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) realmObject).X1().e;
            unmanagedObject.setKey(realmObject.getKey());
            unmanagedObject.setNote(realmObject.getNote());
            // At Integer.MAX_VALUE the article list is set to null. The else branch runs only
            // below that value, so currentDepth + 1 cannot overflow.
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.setItems(null);
            } else {
                RealmList<ContactRecord> managedItemsList = realmObject.getItems();
                RealmList<ContactRecord> unmanagedItemsList = new RealmList<ContactRecord>();
                unmanagedObject.setItems(unmanagedItemsList);
                int nextDepth = currentDepth + 1;
                int size = managedItemsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedItemsList.add(b5_2.s5(managedItemsList.get(i), nextDepth, cache));
                }
            }
            // personNames is copied after the list, in the same order the getters appear in
            // toString.
            unmanagedObject.setDescription(realmObject.getDescription());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    public ProxyState<?> X1() {
        return proxyState;
    }

    @Override
    public String toString() {
        // For a valid object the output lists companyName, companyId (printed as "null" when
        // unset), the size of RealmList<RealmNewsArticle>, and personNames.
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLinkedCompanyNews = proxy[");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        stringBuilder.append("RealmList<RealmNewsArticle>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personNames:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = proxyState.c.getObjectKey();
        // Uses the same formula as the other proxies: seed 17, multiplier 31, and the object key
        // folded to 32 bits by XOR of its two halves.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality requires the same proxy class, the same realm path, the same j() value, the
        // same version ID, and finally the same table name and object key.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        z4_2 aRealmLinkedCompanyNews = (z4_2)obj;
        String path = proxyState.e.i.c;
        String otherPath = aRealmLinkedCompanyNews.proxyState.e.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.j() != aRealmLinkedCompanyNews.proxyState.e.j()) {
            return false;
        }
        if (!proxyState.e.p.getVersionID().equals(aRealmLinkedCompanyNews.proxyState.e.p.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().p();
        String otherTableName = aRealmLinkedCompanyNews.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.c.getObjectKey() == aRealmLinkedCompanyNews.proxyState.c.getObjectKey();
    }

}
