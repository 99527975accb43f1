/*
 * Maps an ImagePost onto one row of the RealmPostImage table, whose string key and two integer
 * columns are declared in the static schema. copyOrUpdate turns an unmanaged ImagePost into a
 * proxy: when update is true it looks up an existing row by key and overwrites that row, and
 * otherwise it inserts a new row. A HashMap shared by the calls of one copy lets a source object
 * map to a single proxy. createDetachedCopy goes the other way, copying a proxy's fields into a
 * plain ImagePost under a depth-keyed cache. Getters and setters read and write the bound row
 * through proxyState and the column indices that K3 loads from the thread-local object context.
 */
package io.realm;

import androidx.compose.foundation.layout.a_2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ImagePost;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class RealmPostImageProxy extends ImagePost implements RealmObjectProxy {
    /**
     * Built once in the static block from three persisted properties, path, width and height, and
     * no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    public PostImageColumnInfo columnInfo;
    public ProxyState<ImagePost> proxyState;

    // Native schema of the "RealmPostImage" table: path, width and height.
    static {
        long[] computedProperties = new long[0];
        long pathProperty = Property.nativeCreatePersistedProperty("path", "",
                Property.a(RealmFieldType.STRING, true), true, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        long[] persistedProperties = {pathProperty,
                Property.nativeCreatePersistedProperty("width", "", Property.a(integerType, true), false, false),
                Property.nativeCreatePersistedProperty("height", "", Property.a(integerType, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmPostImage");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public static final class PostImageColumnInfo extends ColumnInfo {
        /**
         * Index of the column that toString labels path; getUrl and the key lookup in copyOrUpdate
         * use it.
         */
        public long urlIndex;
        public long widthIndex;
        public long heightIndex;

        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            PostImageColumnInfo postImageColumnInfo = (PostImageColumnInfo) columnInfo;
            PostImageColumnInfo postImageColumnInfo2 = (PostImageColumnInfo) columnInfo2;
            postImageColumnInfo2.urlIndex = postImageColumnInfo.urlIndex;
            postImageColumnInfo2.widthIndex = postImageColumnInfo.widthIndex;
            postImageColumnInfo2.heightIndex = postImageColumnInfo.heightIndex;
        }

        public PostImageColumnInfo(int i, boolean mutable) {
            super(i, mutable);
        }
    }

    public RealmPostImageProxy() {
        this.proxyState.b();
    }

    /**
     * map links source objects to the proxies already built for them, and set is passed to every
     * OsObjectBuilder made here.
     */
    public static ImagePost copyOrUpdate(Realm realm, PostImageColumnInfo postImageColumnInfo, ImagePost imagePost, boolean update, HashMap map, Set set) {
        // Only a proxy for which RealmObject.j5 is false can be returned unchanged; anything else
        // is copied.
        if (imagePost instanceof RealmObjectProxy && !RealmObject.j5(imagePost)) {
            RealmObjectProxy managedObject = (RealmObjectProxy) imagePost;
            if (managedObject.X1().e != null) {
                BaseRealm otherRealm = managedObject.X1().e;
                // A proxy whose realm has a different e value is rejected with
                // IllegalArgumentException before any write.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm with the same path.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return imagePost;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source already copied earlier in this pass returns its proxy, so repeated references
        // share one row.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(imagePost);
        if (realmObjectProxy != null) {
            return (ImagePost) realmObjectProxy;
        }
        ImagePost imagePost2 = null;
        if (update) {
            Table e = realm.v.e(ImagePost.class);
            // Looks up the row whose key column equals getUrl(); for example, a matching row at
            // key 7 gives g = 7, and -1 means no match, which switches to the insert path.
            long g = e.g(postImageColumnInfo.urlIndex, imagePost.getUrl());
            if (g == -1) {
                update = false;
            } else {
                try {
                    // The context is filled only while the proxy is built, because K3 in its
                    // constructor reads it; the finally block clears it even if construction
                    // throws.
                    realmObjectContext.b(realm, e.r(g), postImageColumnInfo, false, Collections.emptyList());
                    imagePost2 = new RealmPostImageProxy();
                    map.put(imagePost, imagePost2);
                } finally {
                    realmObjectContext.a();
                }
            }
        }
        // The matched row gets all three fields written through the builder, q() applies them, and
        // the proxy made above is returned.
        if (update) {
            Table e = realm.v.e(ImagePost.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(e, set);
            osObjectBuilder.j(postImageColumnInfo.urlIndex, imagePost.getUrl());
            osObjectBuilder.c(postImageColumnInfo.widthIndex, Integer.valueOf(imagePost.getWidth()));
            osObjectBuilder.c(postImageColumnInfo.heightIndex, Integer.valueOf(imagePost.getHeight()));
            osObjectBuilder.q();
        } else {
            // On the insert path this checks map again before building a new row.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(imagePost);
            if (cachedProxy != null) {
                imagePost2 = (ImagePost) cachedProxy;
            } else {
                Table e = realm.v.e(ImagePost.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(e, set);
                osObjectBuilder.j(postImageColumnInfo.urlIndex, imagePost.getUrl());
                osObjectBuilder.c(postImageColumnInfo.widthIndex, Integer.valueOf(imagePost.getWidth()));
                osObjectBuilder.c(postImageColumnInfo.heightIndex, Integer.valueOf(imagePost.getHeight()));
                // o() creates the new row with the key, width and height set together.
                UncheckedRow row = osObjectBuilder.o();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // The proxy's column info here comes from realm.v.b(ImagePost.class), not from the
                // postImageColumnInfo argument.
                newObjectContext.b(realm, row, realm.v.b(ImagePost.class), false, Collections.emptyList());
                RealmPostImageProxy realmPostImageProxy = new RealmPostImageProxy();
                newObjectContext.a();
                map.put(imagePost, realmPostImageProxy);
                imagePost2 = realmPostImageProxy;
            }
        }
        return imagePost2;
    }

    public static ImagePost createDetachedCopy(ImagePost imagePost, int i, HashMap map) {
        ImagePost imagePost2;
        // A null source gives null.
        if (i > Integer.MAX_VALUE || imagePost == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(imagePost);
        if (cacheData == null) {
            imagePost2 = new ImagePost();
            map.put(imagePost, new RealmObjectProxy.CacheData<>(i, imagePost2));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is; for example,
            // cached at depth 2 and asked for depth 3, it returns the cached copy, while a request
            // at depth 1 reuses the object, lowers the stored depth to 1 and copies the fields
            // again.
            if (i >= cacheData.a) {
                return (ImagePost) cacheData.b;
            }
            imagePost2 = (ImagePost) cacheData.b;
            cacheData.a = i;
        }
        // The source must be a RealmObjectProxy, or this cast throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) imagePost).X1().e;
        // Each field is read through the proxy's getters, so the values come from the bound row.
        imagePost2.setUrl(imagePost.getUrl());
        imagePost2.setWidth(imagePost.getWidth());
        imagePost2.setHeight(imagePost.getHeight());
        return imagePost2;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void K3() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (PostImageColumnInfo) realmObjectContext.c;
        ProxyState<ImagePost> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.f = realmObjectContext.d;
        proxyState.g = realmObjectContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> X1() {
        return this.proxyState;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RealmPostImageProxy.class != obj.getClass()) {
            return false;
        }
        RealmPostImageProxy realmPostImageProxy = (RealmPostImageProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = realmPostImageProxy.proxyState.e;
        String str = baseRealm.i.c;
        String str2 = baseRealm2.i.c;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String p = this.proxyState.c.getTable().p();
        String p2 = realmPostImageProxy.proxyState.c.getTable().p();
        if (p != null) {
            if (!p.equals(p2)) {
                return false;
            }
        } else if (p2 != null) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == realmPostImageProxy.proxyState.c.getObjectKey();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.proxyState.e.i.c;
        String p = this.proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((str != null ? str.hashCode() : 0) + 527) * 31 + (p != null ? p.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // app.model.ImagePost
    public final int getHeight() {
        this.proxyState.e.b();
        // The stored long is narrowed to int, so out-of-range values wrap; for example, 4294967297
        // reads back as 1.
        return (int) this.proxyState.c.getLong(this.columnInfo.heightIndex);
    }

    @Override // app.model.ImagePost
    public final String getUrl() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.urlIndex);
    }

    @Override // app.model.ImagePost
    public final int getWidth() {
        this.proxyState.e.b();
        return (int) this.proxyState.c.getLong(this.columnInfo.widthIndex);
    }

    @Override // app.model.ImagePost
    public final void setHeight(int i) {
        ProxyState<ImagePost> proxyState = this.proxyState;
        // When b is clear, the realm check runs and the row is written directly; when b is set,
        // the value goes through the table's E only if f is set, and is otherwise dropped.
        if (!proxyState.b) {
            proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.heightIndex, i);
        } else if (proxyState.f) {
            Row managedRow = proxyState.c;
            managedRow.getTable().E(this.columnInfo.heightIndex, managedRow.getObjectKey(), i);
        }
    }

    @Override // app.model.ImagePost
    public final void setUrl(String str) {
        ProxyState<ImagePost> proxyState = this.proxyState;
        // When b is set the key is left as it is; otherwise a_2.c builds the exception that is
        // thrown, since the key cannot change after creation.
        if (proxyState.b) {
            return;
        }
        throw a_2.c(proxyState.e, "Primary key field 'path' cannot be changed after object was created.");
    }

    @Override // app.model.ImagePost
    public final void setWidth(int i) {
        ProxyState<ImagePost> proxyState = this.proxyState;
        // Follows the same three cases as setHeight, using the width column.
        if (!proxyState.b) {
            proxyState.e.b();
            this.proxyState.c.setLong(this.columnInfo.widthIndex, i);
        } else if (proxyState.f) {
            Row managedRow = proxyState.c;
            managedRow.getTable().E(this.columnInfo.widthIndex, managedRow.getObjectKey(), i);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        // Reads all three columns through the getters, so each one repeats the realm check.
        return "RealmPostImage = proxy[{path:" + getUrl() + "},{width:" + getWidth() + "},{height:" + getHeight() + "}]";
    }
}
