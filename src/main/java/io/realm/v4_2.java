/*
 * Maps a record keyed by a string postId, with a list of linked image objects, onto a stored table
 * row through a proxy subclass of TagEntity. realmGet$name and realmSet$name work on the postId
 * column, and realmGet$items and realmSet$items work on the images list. The static block builds
 * the two-property schema natively and links images to the RealmPostImage table. copyOrUpdate
 * stores a plain TagEntity by updating the row with the same postId or by inserting a new one.
 * Each list element is copied through f5_2.copyOrUpdate with the caller's HashMap, so one source
 * object gives one stored result. K3 binds a proxy to the row, column info and flags of the
 * thread-local context.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.model.ImagePost;
import app.model.TagEntity;
import util.ListIndexAdvancer;

public final class v4_2 extends TagEntity implements io.realm.internal.m_2 {

    public static final OsObjectSchemaInfo objectSchemaInfo;
    public a_2 columnInfo;
    public o0_2<TagEntity> proxyState;
    /**
     * Cache for realmGet$items: built on the first call over the native list and returned as is
     * afterwards.
     */
    public y0_2<ImagePost> images;

    /**
     * c copies both indices; any new column must be added there too.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long imagesIndex;
        public long postIdIndex;

        @Override
        public final void c(io.realm.internal.c_2 from, io.realm.internal.c_2 to) {
            a_2 columnInfo = (a_2) from;
            a_2 columnInfo2 = (a_2) to;
            columnInfo2.postIdIndex = columnInfo.postIdIndex;
            columnInfo2.imagesIndex = columnInfo.imagesIndex;
        }

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // There are no computed properties; the two persisted ones are created natively and handed
        // to the schema by their handles, postId as a string and images as a list linking to
        // RealmPostImage.
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        long nativeCreatePersistedProperty = Property.nativeCreatePersistedProperty("postId", "", Property.a(realmFieldType, true), true, false);
        RealmFieldType realmFieldType2 = RealmFieldType.LIST;
        long[] persistedProperties = {nativeCreatePersistedProperty, Property.nativeCreatePersistedLinkProperty("images", "", Property.a(realmFieldType2, false), "RealmPostImage")};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("RealmImagePostDetail");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.d, persistedProperties, computedProperties);
        objectSchemaInfo = osObjectSchemaInfo;
    }

    public v4_2() {
        this.proxyState.b();
    }

    /**
     * Has the same early exits as the other proxy: a proxy from another thread throws, one already
     * in a realm with the same i.c string is returned, and a source already in hashMap returns its
     * mapped result.
     */
    public static TagEntity copyOrUpdate(p0_2 realm, a_2 columnInfo, TagEntity tagEntity, boolean z, HashMap hashMap, Set set) {
        TagEntity tagEntity2;
        if ((tagEntity instanceof io.realm.internal.m_2) && !d1_2.j5(tagEntity)) {
            io.realm.internal.m_2 realmObjectProxy = (io.realm.internal.m_2) tagEntity;
            if (realmObjectProxy.X1().e != null) {
                io.realm.a_2 baseRealm = realmObjectProxy.X1().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                String str = baseRealm.i.c;
                String str2 = realm.i.c;
                if (str.equals(str2)) {
                    return tagEntity;
                }
            }
        }
        ThreadLocal contexts = io.realm.a_2.u;
        io.realm.a_2.b realmContext = (io.realm.a_2.b) contexts.get();
        io.realm.internal.m_2 realmObjectProxy2 = (io.realm.internal.m_2) hashMap.get(tagEntity);
        if (realmObjectProxy2 != null) {
            return (TagEntity) realmObjectProxy2;
        }
        v4_2 imagePostDetailRealmProxy = null;
        // updateExisting drops to false when no row matches, while z keeps the caller's value; so
        // with z true and no match a new row is inserted, yet its images are still copied with
        // update set to true.
        boolean updateExisting = z;
        if (z) {
            Table table = realm.v.e(TagEntity.class);
            // The key comes from realmGet$name, which reads the postId column on proxies.
            long rowKey = table.g(columnInfo.postIdIndex, tagEntity.realmGet$name());
            if (rowKey == -1) {
                // no stored object with this primary key, so a new one is created below
                updateExisting = false;
            } else {
                try {
                    realmContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    imagePostDetailRealmProxy = new v4_2();
                    hashMap.put(tagEntity, imagePostDetailRealmProxy);
                } finally {
                    realmContext.a();
                }
            }
            tagEntity2 = imagePostDetailRealmProxy;
        } else {
            tagEntity2 = null;
        }
        if (updateExisting) {
            Table table2 = realm.v.e(TagEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.j(columnInfo.postIdIndex, tagEntity.realmGet$name());
            // The list is rebuilt element by element: an image already mapped in hashMap is
            // reused, and any other is stored by f5_2.copyOrUpdate with update true.
            y0_2<ImagePost> sourceImages = tagEntity.realmGet$items();
            if (sourceImages != null) {
                y0_2<ImagePost> realmList = new y0_2<>();
                for (int i = 0; i < sourceImages.size(); i++) {
                    ImagePost imagePost = (ImagePost) sourceImages.get(i);
                    ImagePost imagePost2 = (ImagePost) hashMap.get(imagePost);
                    if (imagePost2 != null) {
                        realmList.add(imagePost2);
                    } else {
                        realmList.add(f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.v.b(ImagePost.class), imagePost, true, hashMap, set));
                    }
                }
                osObjectBuilder.i(columnInfo.imagesIndex, realmList);
            } else {
                // A null source list is passed to o_2.a with the images column instead of being
                // built into a list.
                o_2.a(osObjectBuilder, columnInfo.imagesIndex);
            }
            osObjectBuilder.q();
        } else {
            io.realm.internal.m_2 realmObjectProxy3 = (io.realm.internal.m_2) hashMap.get(tagEntity);
            if (realmObjectProxy3 != null) {
                tagEntity2 = (TagEntity) realmObjectProxy3;
            } else {
                // Insert path: the row is created with postId only, bound to a new proxy and
                // registered in hashMap before any image is copied, so a nested copy that meets
                // this source again finds that proxy.
                Table table3 = realm.v.e(TagEntity.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
                osObjectBuilder2.j(columnInfo.postIdIndex, tagEntity.realmGet$name());
                UncheckedRow row = osObjectBuilder2.o();
                io.realm.a_2.b realmContext2 = (io.realm.a_2.b) contexts.get();
                realmContext2.b(realm, row, realm.v.b(TagEntity.class), false, Collections.emptyList());
                v4_2 imagePostDetailRealmProxy2 = new v4_2();
                realmContext2.a();
                hashMap.put(tagEntity, imagePostDetailRealmProxy2);
                y0_2<ImagePost> sourceImages2 = tagEntity.realmGet$items();
                if (sourceImages2 != null) {
                    // Elements are added through the new proxy's managed list, which is cleared
                    // first so that only the source's images remain.
                    y0_2<ImagePost> managedImages = imagePostDetailRealmProxy2.realmGet$items();
                    managedImages.clear();
                    for (int i2 = 0; i2 < sourceImages2.size(); i2++) {
                        ImagePost imagePost3 = (ImagePost) sourceImages2.get(i2);
                        ImagePost imagePost4 = (ImagePost) hashMap.get(imagePost3);
                        if (imagePost4 != null) {
                            managedImages.add(imagePost4);
                        } else {
                            managedImages.add(f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.v.b(ImagePost.class), imagePost3, z, hashMap, set));
                        }
                    }
                }
                tagEntity2 = imagePostDetailRealmProxy2;
            }
        }
        return tagEntity2;
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void K3() {
        // Only the first call binds; it copies the context's four values into a new proxy state
        // and takes the context's column info cast to this class's a_2.
        if (this.proxyState != null) {
            return;
        }
        io.realm.a_2.b realmContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        this.columnInfo = (a_2) realmContext.c;
        o0_2<TagEntity> proxyState = new o0_2<>(this);
        this.proxyState = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final o0_2<?> X1() {
        return this.proxyState;
    }

    /**
     * Same rule as the other proxy: equal realm i.c string, j() value, version ID, table name and
     * object key; the same row seen at two versions is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || v4_2.class != obj.getClass()) {
            return false;
        }
        v4_2 imagePostDetailRealmProxy = (v4_2) obj;
        io.realm.a_2 baseRealm = this.proxyState.e;
        io.realm.a_2 baseRealm2 = imagePostDetailRealmProxy.proxyState.e;
        String str = baseRealm.i.c;
        String str2 = baseRealm2.i.c;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.j() != baseRealm2.j() || !baseRealm.p.getVersionID().equals(baseRealm2.p.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().p();
        String tableName2 = imagePostDetailRealmProxy.proxyState.c.getTable().p();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == imagePostDetailRealmProxy.proxyState.c.getObjectKey();
    }

    /**
     * Leaves out the version so equal proxies hash alike; 527 is 17 times 31, and the object key
     * is folded by XOR of its two 32-bit halves.
     */
    public final int hashCode() {
        o0_2<TagEntity> proxyState = this.proxyState;
        String str = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * postId is the key and is never written here; with b false the setter throws.
     */
    @Override
    public final void realmSet$name(String str) {
        o0_2<TagEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final y0_2<ImagePost> realmGet$items() {
        // The e.b() call runs on every read, including the ones served from the cache.
        this.proxyState.e.b();
        y0_2<ImagePost> realmList = this.images;
        if (realmList != null) {
            return realmList;
        }
        y0_2<ImagePost> realmList2 = new y0_2<>(this.proxyState.e, this.proxyState.c.getModelList(this.columnInfo.imagesIndex), ImagePost.class);
        this.images = realmList2;
        return realmList2;
    }

    /**
     * With b set, the call is ignored unless f is set and images is absent from g. In that case
     * any element that is neither null nor a proxy is first stored through realm.s, so only null
     * or proxy elements go on to the native list.
     */
    @Override
    public final void realmSet$items(y0_2<ImagePost> realmList) {
        o0_2<TagEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("images")) {
                return;
            }
            // unmanaged elements are copied into the Realm before they are linked
            if (realmList != null && !realmList.n()) {
                p0_2 realm = (p0_2) this.proxyState.e;
                y0_2<ImagePost> realmList2 = new y0_2<>();
                Iterator<ImagePost> it = realmList.iterator();
                while (it.hasNext()) {
                    ImagePost next = it.next();
                    if (next == null || (next instanceof io.realm.internal.m_2)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add(realm.s(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.b();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.imagesIndex);
        // A null list, or one whose size differs from Z() on the native list, empties that list
        // with K and, if non-null, appends each element. Equal sizes instead go element by element
        // through g_2.b at the same index. A null list therefore just empties the column.
        if (realmList == null || realmList.size() != modelList.Z()) {
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            for (int i2 = 0; i2 < size; ) {
                ImagePost imagePost = realmList.get(i2);
                // Each element goes to proxyState.a before its row, taken from X1().c, is linked
                // into the native list; the loop index comes back from
                // ListIndexAdvancer.addAndAdvance.
                this.proxyState.a(imagePost);
                i2 = ListIndexAdvancer.addAndAdvance(((io.realm.internal.m_2) imagePost).X1().c, modelList, i2, 1);
            }
            return;
        }
        int size = realmList.size();
        for (int i3 = 0; i3 < size; ) {
            ImagePost imagePost = realmList.get(i3);
            this.proxyState.a(imagePost);
            i3 = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) imagePost).X1().c, modelList, i3, i3, 1);
        }
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(this.columnInfo.postIdIndex);
    }

    /**
     * Shows only the size of the images list, not its elements, and prints Invalid object for an
     * object that d1_2.k5 rejects.
     */
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmImagePostDetail = proxy[{postId:");
        sb.append(realmGet$name());
        sb.append("},{images:RealmList<RealmPostImage>[");
        sb.append(realmGet$items().size());
        sb.append("]}]");
        return sb.toString();
    }
}
