/*
 * Realm proxy that backs CategoryItem objects with rows of the "RealmWelrerioTargetRelatedCompany"
 * table: two string columns plus one object link to ContactRecord. The a_2 column info holds the
 * three column keys, and each getter and setter uses them on the row kept in ProxyState e. The
 * static n5 copies an unmanaged CategoryItem into a Realm as a new row and proxy. The static o5
 * builds a detached CategoryItem copy from a proxy. K3 must run before any accessor, because it
 * fills d and e from the thread-local object context.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.CategoryItem;
import app.model.ContactRecord;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class p5_2 extends CategoryItem implements RealmObjectProxy {
    /**
     * Built once when the class loads and shared by all instances; it describes the table's three
     * persisted properties.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys: e holds iconUrl, f holds name and g holds the detail link.
     */
    public p5_2.a_2 d;
    public ProxyState<CategoryItem> e;

    static {
        // The schema has no computed properties, so an empty array is passed alongside the
        // persisted ones.
        final long[] computedProperties = new long[0];
        final RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Property names are listed in column order; the link property names "RealmNewsArticle" as
        // its target class.
        final long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("companyId", "", Property.a(realmFieldType, false), false, false),
                Property.nativeCreatePersistedProperty("companyName", "", Property.a(realmFieldType, true), false, false),
                Property.nativeCreatePersistedLinkProperty("article", "", Property.a(RealmFieldType.OBJECT, false), "RealmNewsArticle")};
        final OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("RealmWelrerioTargetRelatedCompany");
        OsObjectSchemaInfo.a(objectSchemaInfo.d, persistedProperties, computedProperties);

        f = objectSchemaInfo;
    }

    public p5_2() {
        this.e.b();
    }

    /**
     * Returns the input unchanged if it is already a managed proxy of a Realm with the same e
     * field and the same path. If its Realm's e field differs, an IllegalArgumentException is
     * thrown. Otherwise a cached copy from newObject2 is reused, or a new row is built and its
     * proxy returned.
     */
    public static CategoryItem n5(Realm realm, p5_2.a_2 relatedCompanyColumnInfo, CategoryItem category, boolean update, HashMap newObject2, Set importCurrentRow) {
        Object obj;
        if (category instanceof RealmObjectProxy && !RealmObject.j5(category)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) category;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm realm2 = realmObjectProxy.X1().e;
                if (realm2.e == realm.e) {
                    if (realm2.i.c.equals(realm.i.c)) {
                        return category;
                    }
                } else {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        // This local context is fetched but not read later in this method.
        BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) newObject2.get(category);
        if (realmObjectProxy2 != null) {
            return (CategoryItem) realmObjectProxy2;
        }
        realmObjectProxy2 = (RealmObjectProxy) newObject2.get(category);
        if (realmObjectProxy2 != null) {
            return (CategoryItem) realmObjectProxy2;
        }
        {
            // The two string values are written through the builder, so the row is created with
            // them in one step; the link is set afterwards on the proxy.
            Table realmObject = realm.v.e(CategoryItem.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realmObject, importCurrentRow);
            osObjectBuilder.j(relatedCompanyColumnInfo.e, category.getIconUrl());
            osObjectBuilder.j(relatedCompanyColumnInfo.f, category.getName());

            UncheckedRow row = osObjectBuilder.o();
            // The thread-local context receives the realm, the new row and the CategoryItem column
            // info before the proxy is constructed; K3 reads its fields from that same context.
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
            RealmSchema schema = realm.v;
            newObjectContext.b(realm, row, schema.b(CategoryItem.class), false, Collections.emptyList());
            p5_2 realmObjectProxy3 = new p5_2();
            newObjectContext.a();
            // Recording the new proxy before the detail is copied means a cycle leading back to
            // this category resolves to this proxy, not to another copy.
            newObject2.put(category, realmObjectProxy3);
            ContactRecord realmObject2 = category.getDetail();
            if (realmObject2 == null) {
                realmObjectProxy3.setDetail(null);
            } else {
                // A ContactRecord already copied in this call is reused; otherwise b5_2.r5 copies
                // it using the ContactRecord column info from the schema.
                ContactRecord contactRecord = (ContactRecord) newObject2.get(realmObject2);
                if (contactRecord != null) {
                    realmObjectProxy3.setDetail(contactRecord);
                } else {
                    obj = schema.b(ContactRecord.class);
                    realmObjectProxy3.setDetail(b5_2.r5(realm, (b5_2.a_2) obj, realmObject2, newObject2, importCurrentRow));
                }
            }
            return realmObjectProxy3;
        }
    }

    /**
     * Each source maps to CacheData that stores a depth and a copy. Example: the first visit at
     * depth 2 stores depth 2. A later visit at depth 3 returns that copy unchanged. A visit at
     * depth 1 refills the same copy and lowers the stored depth to 1.
     */
    public static CategoryItem o5(CategoryItem relatedCompany, int currentDepth, HashMap newObject2) {
        if (currentDepth <= Integer.MAX_VALUE && relatedCompany != null) {
            RealmObjectProxy.CacheData cachedEntry = (RealmObjectProxy.CacheData) newObject2.get(relatedCompany);
            CategoryItem detachedCopy;
            if (cachedEntry == null) {
                detachedCopy = new CategoryItem();
                // The copy is cached before its fields are filled, so a reference cycle back to
                // this object finds it instead of recursing forever.
                newObject2.put(relatedCompany, new RealmObjectProxy.CacheData<>(currentDepth, detachedCopy));
            } else {
                if (currentDepth >= cachedEntry.a) {
                    return (CategoryItem) cachedEntry.b;
                }
                detachedCopy = (CategoryItem) cachedEntry.b;
                cachedEntry.a = currentDepth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) relatedCompany).X1().e;
            detachedCopy.setIconUrl(relatedCompany.getIconUrl());
            detachedCopy.setName(relatedCompany.getName());
            ContactRecord nextDepth = relatedCompany.getDetail();
            // The linked ContactRecord is copied one level deeper through b5_2.s5, sharing the
            // same cache map.
            int adjustedDepth = currentDepth + 1;
            detachedCopy.setDetail(b5_2.s5(nextDepth, adjustedDepth, newObject2));
            return detachedCopy;
        }
        return null;
    }

    @Override
    public final void K3() {
        // Only the first call sets up state; later calls leave d and e as they are.
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.d = (p5_2.a_2) realmObjectContext.c;
        (this.e = new ProxyState<CategoryItem>(this)).e = realmObjectContext.a;
        this.e.c = realmObjectContext.b;
        this.e.f = realmObjectContext.d;
        this.e.g = realmObjectContext.e;
    }

    @Override
    public final String getName() {
        this.e.e.b();
        return this.e.c.getString(this.d.f);
    }

    @Override
    public final void setIconUrl(String iconUrl) {
        // This branch writes through the table by object key. When the state's f flag is false it
        // writes nothing. A null value goes through F and a string through G.
        if (this.e.b) {
            if (!this.e.f) {
                return;
            }
            final Row row = this.e.c;
            if (iconUrl == null) {
                row.getTable().F(this.d.e, row.getObjectKey());
            }
            else {
                row.getTable().G(this.d.e, row.getObjectKey(), iconUrl);
            }
        }
        else {
            // This branch calls the realm's b() first, then writes the row directly. Null is
            // allowed here and stored as a null value.
            this.e.e.b();
            if (iconUrl == null) {
                this.e.c.setNull(this.d.e);
            }
            else {
                this.e.c.setString(this.d.e, iconUrl);
            }
        }
    }

    @Override
    public final String getIconUrl() {
        this.e.e.b();
        return this.e.c.getString(this.d.e);
    }

    @Override
    public final ProxyState<?> X1() {
        return this.e;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Two proxies are equal only if their Realms share the same path, j() result and version
        // ID, and their rows share the table name and object key.
        if (obj != null && p5_2.class == obj.getClass()) {
            final p5_2 other = (p5_2) obj;
            final BaseRealm realm = this.e.e;
            final BaseRealm realm2 = other.e.e;
            final String path = realm.i.c;
            final String path2 = realm2.i.c;
            if (path == null) {
                if (path2 != null) {
                    return false;
                }
            }
            else if (!path.equals(path2)) {
                return false;
            }
            if (realm.j() != realm2.j()) {
                return false;
            }
            if (!realm.p.getVersionID().equals(realm2.p.getVersionID())) {
                return false;
            }
            final String tableName = this.e.c.getTable().p();
            final String tableName2 = other.e.c.getTable().p();
            if (tableName == null) {
                if (tableName2 != null) {
                    return false;
                }
            }
            else if (!tableName.equals(tableName2)) {
                return false;
            }
            return this.e.c.getObjectKey() == other.e.c.getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        final String path = this.e.e.i.c;
        int hashCode;
        if (path != null) {
            hashCode = path.hashCode();
        }
        else {
            hashCode = 0;
        }
        final String tableName = this.e.c.getTable().p();
        if (tableName != null) {
            n = tableName.hashCode();
        }
        final long objectKey = this.e.c.getObjectKey();
        // 527 is 17 times 31. Example: with a null path, a null table name and object key 5, the
        // result is (527 * 31) * 31 + 5 = 506452. The upper 32 bits of the key are folded in by
        // XOR.
        return (((527 + hashCode) * 31 + n) * 31 + (int)(objectKey ^ objectKey >>> 32));
    }

    @Override
    public final ContactRecord getDetail() {
        this.e.e.b();
        // A null link returns null without asking the realm for an object.
        if (this.e.c.isNullLink(this.d.g)) {
            return null;
        }
        // The linked object is obtained from the realm by class and the link's object key.
        return (ContactRecord) this.e.e.d(ContactRecord.class, this.e.c.getLink(this.d.g), Collections.emptyList());
    }

    @Override
    public final void setDetail(ContactRecord detail) {
        final BaseRealm realm = this.e.e;
        final Realm realm2 = (Realm) realm;
        if (this.e.b) {
            if (!this.e.f) {
                return;
            }
            // If the state's g collection contains "article", the link write is skipped.
            if (this.e.g.contains("article")) {
                return;
            }
            // An unmanaged ContactRecord is first passed through realm2.q, so the link can use
            // that result's row object key.
            if (detail != null && !(detail instanceof RealmObjectProxy)) {
                detail = realm2.q(detail);
            }
            final Row row = this.e.c;
            if (detail == null) {
                row.nullifyLink(this.d.g);
                return;
            }
            this.e.a(detail);
            // this.e.a(detail) is called before the link is stored, here and in the direct branch
            // below.
            row.getTable().D(this.d.g, row.getObjectKey(), ((RealmObjectProxy) detail).X1().c.getObjectKey());
        }
        else {
            realm.b();
            if (detail == null) {
                this.e.c.nullifyLink(this.d.g);
            }
            else {
                this.e.a(detail);
                this.e.c.setLink(this.d.g, ((RealmObjectProxy) detail).X1().c.getObjectKey());
            }
        }
    }

    @Override
    public final String toString() {
        // A proxy that RealmObject.k5 rejects is rendered as "Invalid object" without reading any
        // column.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder();
        // The output shape is RealmWelrerioTargetRelatedCompany =
        // proxy[{companyId:null},{companyName:x},{article:null}]. When a link exists, its class
        // name is printed, not its contents.
        sb.append("RealmWelrerioTargetRelatedCompany = proxy[");
        sb.append("{companyId:");
        String iconUrl;
        if (this.getIconUrl() != null) {
            iconUrl = this.getIconUrl();
        }
        else {
            iconUrl = "null";
        }
        sb.append(iconUrl);
        sb.append("}");
        sb.append(",");
        sb.append("{companyName:");
        sb.append(this.getName());
        sb.append("}");
        sb.append(",");
        sb.append("{article:");
        String s;
        if (this.getDetail() != null) {
            s = "RealmNewsArticle";
        }
        else {
            s = "null";
        }
        sb.append(s);
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void setName(String name) {
        // Both branches reject null with an IllegalArgumentException before anything is written.
        // The table branch also returns quietly when the state's f flag is false.
        if (this.e.b) {
            if (!this.e.f) {
                return;
            }
            final Row row = this.e.c;
            if (name == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            row.getTable().G(this.d.f, row.getObjectKey(), name);
        }
        else {
            this.e.e.b();
            if (name == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'companyName' to null.");
            }
            this.e.c.setString(this.d.f, name);
        }
    }

    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        @Override
        public final void c(ColumnInfo otherInfo, ColumnInfo modifiableInfo) {
            final p5_2.a_2 source = (p5_2.a_2) otherInfo;
            final p5_2.a_2 target = (p5_2.a_2) modifiableInfo;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
        }

        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }
}
