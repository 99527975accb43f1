/*
 * Maps a Post onto a stored row with four properties: a string postId used as the lookup key, an
 * integer eventId, a string subMessage that its setter refuses to set to null, and a list of
 * linked TextEntity objects. The static block builds the schema info once. K3 binds each proxy to
 * its Realm, row and column keys by reading the thread-local context, which p5 sets with
 * realmContext.b before each new o4_2() and resets with realmContext.a afterward. p5 copies a Post
 * into a Realm, and q5 builds a detached Post from a managed one. equals and hashCode identify a
 * proxy by Realm path, table name and object key.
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
import app.model.Post;
import net.dorviria.datasource.realm.entity.TextEntity;
import support.ModelListAppender;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class o4_2 extends Post implements RealmObjectProxy {
    /**
     * Schema info built once by the static initializer and shared by all instances.
     */
    public static final OsObjectSchemaInfo h;
    /**
     * Column keys of the bound table, taken from the thread-local context in K3 and used by every
     * getter and setter to address a column.
     */
    public o4_2.a_2 e;
    /**
     * Per-instance state whose e is the owning BaseRealm and whose c is the bound row. It is null
     * until K3 runs, which is why K3 tests it first.
     */
    public ProxyState<Post> f;
    /**
     * Cached wrapper for the companyTags list, created on first read so that later calls return
     * the same RealmList.
     */
    public RealmList<TextEntity> g;

    /**
     * Holds the column keys for the four persisted properties. By their use in p5 and the
     * accessors, e is postId, f is eventId, g is subMessage and h is companyTags.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            o4_2.a_2 src2 = (o4_2.a_2) src;
            o4_2.a_2 dst2 = (o4_2.a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
        }

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    static {
        // Registers three scalar properties and one list link. postId is the only one passed true
        // as its third argument, and it is also the column p5 uses for lookups.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmEventSharePostDetail", 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.b("postId", realmFieldType, true, false, true);
        builder.b("eventId", RealmFieldType.INTEGER, false, false, true);
        builder.b("subMessage", realmFieldType, false, false, true);
        builder.a("companyTags", RealmFieldType.LIST, "CompanyTag");
        h = builder.c();
    }

    /**
     * The body calls f.b() without a null check, so f must already be set by the time the
     * constructor body runs.
     */
    public o4_2() {
        this.f.b();
    }

    /**
     * Returns a managed Post matching post inside realm, in this order: a proxy already in a Realm
     * with the same path is returned unchanged, a proxy whose Realm's e differs from realm.e is
     * rejected, and an object already converted in this call tree comes from cache. Otherwise the
     * existing row is rewritten when update is true and postId is found, or a new row is inserted.
     * cache maps source objects to managed copies, so shared or cyclic references are converted
     * once.
     */
    public static Post p5(Realm realm, o4_2.a_2 columnInfo, Post post, boolean update, HashMap cache, Set flags) {
        // Only proxies for which RealmObject.j5 returns false are checked here. Their Realm must
        // share realm.e, and if it also has the same path in i.c, no copy is made.
        if (post instanceof RealmObjectProxy && !RealmObject.j5(post)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) post;
            if (realmObjectProxy.X1().e != null) {
                BaseRealm otherRealm = realmObjectProxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return post;
                }
            }
        }
        // This is the same thread-local object that K3 reads. Each new o4_2() below must therefore
        // run between realmContext.b and realmContext.a.
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(post);
        if (cachedProxy != null) {
            return (Post) cachedProxy;
        }
        int i = 0;
        o4_2 existingProxy = null;
        Post result;
        boolean updateExisting;
        if (update) {
            // Look up an existing row by primary key.
            Table table = realm.v.e(Post.class);
            long rowKey = table.g(columnInfo.e, post.realmGet$postId());
            // A result of -1 means no row has this postId. updateExisting then stays false, so
            // control falls through to the insert branch.
            if (rowKey == -1L) {
                result = null;
                updateExisting = false;
            } else {
                // The finally block guarantees realmContext.a follows realmContext.b, whether or
                // not constructing the proxy succeeds.
                try {
                    realmContext.b(realm, table.r(rowKey), columnInfo, false, Collections.emptyList());
                    existingProxy = new o4_2();
                    // The proxy is cached before its fields are written, so a nested tag copy that
                    // reaches post again gets this proxy.
                    cache.put(post, existingProxy);
                } finally {
                    realmContext.a();
                }
                result = existingProxy;
                updateExisting = update;
            }
        } else {
            result = existingProxy;
            updateExisting = update;
        }
        // On the update path, all four columns are set on one OsObjectBuilder and q is called once
        // at the end. A null companyTags is handed to o_2.a instead of i.
        if (updateExisting) {
            Table table = realm.v.e(Post.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
            osObjectBuilder.j(columnInfo.e, post.realmGet$postId());
            osObjectBuilder.d(columnInfo.f, post.realmGet$eventId());
            osObjectBuilder.j(columnInfo.g, post.realmGet$subMessage());
            RealmList<TextEntity> companyTags = post.realmGet$companyTags();
            if (companyTags != null) {
                RealmList<TextEntity> realmList = new RealmList<>();
                // Each tag is taken from cache when present and otherwise copied with update
                // forced to true, so a tag already reached in this call is not copied twice.
                for (; i < companyTags.size(); i++) {
                    TextEntity textEntity = companyTags.get(i);
                    TextEntity cachedTag = (TextEntity) cache.get(textEntity);
                    if (cachedTag != null) {
                        realmList.add(cachedTag);
                    } else {
                        realmList.add(a2_2.p5(realm, (a2_2.a_2) realm.v.b(TextEntity.class), textEntity,
                                true, cache, flags));
                    }
                }
                osObjectBuilder.i(columnInfo.h, realmList);
            } else {
                o_2.a(osObjectBuilder, columnInfo.h);
            }
            osObjectBuilder.q();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(post);
            if (cachedCopy != null) {
                result = (Post) cachedCopy;
            } else {
                Table table = realm.v.e(Post.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, flags);
                osObjectBuilder.j(columnInfo.e, post.realmGet$postId());
                osObjectBuilder.d(columnInfo.f, post.realmGet$eventId());
                osObjectBuilder.j(columnInfo.g, post.realmGet$subMessage());
                UncheckedRow row = osObjectBuilder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                newContext.b(realm, row, schema.b(Post.class), false, Collections.emptyList());
                o4_2 newProxy = new o4_2();
                result = newProxy;
                newContext.a();
                // The new proxy is cached before the tags are copied, so a tag that links back to
                // post reuses it.
                cache.put(post, result);
                RealmList<TextEntity> companyTags = post.realmGet$companyTags();
                if (companyTags != null) {
                    RealmList<TextEntity> managedTags = newProxy.realmGet$companyTags();
                    // The list is cleared before appending, so the managed list ends up with
                    // exactly the source tags in source order.
                    managedTags.clear();
                    for (; i < companyTags.size(); i++) {
                        TextEntity textEntity = companyTags.get(i);
                        TextEntity cachedTag = (TextEntity) cache.get(textEntity);
                        if (cachedTag != null) {
                            managedTags.add(cachedTag);
                        } else {
                            // The caller's update flag is passed on here, whereas the update
                            // branch always passes true.
                            managedTags.add(a2_2.p5(realm, (a2_2.a_2) schema.b(TextEntity.class), textEntity,
                                    update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds an unmanaged Post at depth 0. cache maps each source to CacheData(depth, copy). An
     * entry whose depth is 0 or less is returned as is; otherwise its copy object is reused,
     * refilled and its depth set to 0. post must be a RealmObjectProxy or the cast below throws,
     * and its companyTags must be non-null because size() is called on it.
     */
    public static Post q5(Post post, HashMap cache) {
        if (post == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(post);
        int i = 0;
        Post copy;
        if (cacheData == null) {
            copy = new Post();
            cache.put(post, new RealmObjectProxy.CacheData<>(0, copy));
        } else {
            int minDepth = cacheData.a;
            RealmObject cachedObject = cacheData.b;
            if (minDepth <= 0) {
                return (Post) cachedObject;
            }
            copy = (Post) cachedObject;
            cacheData.a = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) post).X1().e;
        copy.realmSet$postId(post.realmGet$postId());
        copy.realmSet$eventId(post.realmGet$eventId());
        copy.realmSet$subMessage(post.realmGet$subMessage());
        RealmList<TextEntity> companyTags = post.realmGet$companyTags();
        // A fresh list is attached to the copy before it is filled. Each tag goes through a2_2.r5
        // at depth 1, one level below this object, sharing the same cache.
        RealmList<TextEntity> realmList = new RealmList<>();
        copy.realmSet$companyTags(realmList);
        int size = companyTags.size();
        for (; i < size; i++) {
            realmList.add(a2_2.r5(companyTags.get(i), 1, cache));
        }
        return copy;
    }

    @Override
    public final void K3() {
        if (this.f != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.e = (o4_2.a_2) realmContext.c;
        ProxyState<Post> proxyState = new ProxyState<>(this);
        this.f = proxyState;
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    @Override
    public final String realmGet$subMessage() {
        // f.e.b() runs before every read of the row; each getter in this class follows this
        // pattern.
        this.f.e.b();
        return this.f.c.getString(this.e.g);
    }

    @Override
    public final void realmSet$subMessage(String str) {
        ProxyState<Post> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().G(this.e.g, row.getObjectKey(), str);
            return;
        }
        proxyState.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        this.f.c.setString(this.e.g, str);
    }

    @Override
    public final ProxyState<?> X1() {
        return this.f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class otherClass = obj.getClass();
            if (o4_2.class == otherClass) {
                o4_2 other = (o4_2) obj;
                BaseRealm realm = this.f.e;
                BaseRealm otherRealm = other.f.e;
                String path = realm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.j() != otherRealm.j()) {
                    return false;
                }
                if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
                    return false;
                }
                String tableName = this.f.c.getTable().p();
                String otherTableName = other.f.c.getTable().p();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.f.c.getObjectKey() == other.f.c.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String path = this.f.e.i.c;
        String tableName = this.f.c.getTable().p();
        long objectKey = this.f.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final void realmSet$postId(String str) {
        ProxyState<Post> proxyState = this.f;
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @Override
    public final RealmList<TextEntity> realmGet$companyTags() {
        this.f.e.b();
        RealmList<TextEntity> realmList = this.g;
        if (realmList != null) {
            return realmList;
        }
        OsList modelList = this.f.c.getModelList(this.e.h);
        return this.g = new RealmList<>(this.f.e, modelList, TextEntity.class);
    }

    @Override
    public final long realmGet$eventId() {
        this.f.e.b();
        return this.f.c.getLong(this.e.f);
    }

    @Override
    public final void realmSet$companyTags(RealmList<TextEntity> realmList) {
        ProxyState<Post> proxyState = this.f;
        boolean acceptDefaultValue = proxyState.b;
        int i = 0;
        if (acceptDefaultValue) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("companyTags")) {
                return;
            }
            // Unmanaged items are copied into the Realm before being linked.
            if (realmList != null && !realmList.n()) {
                Realm realm = (Realm) this.f.e;
                RealmList<TextEntity> managedList = new RealmList<>();
                for (TextEntity textEntity : realmList) {
                    if (textEntity != null && !(textEntity instanceof RealmObjectProxy)) {
                        managedList.add(realm.s(textEntity));
                        continue;
                    }
                    managedList.add(textEntity);
                }
                realmList = managedList;
            }
        }
        this.f.e.b();
        OsList modelList = this.f.c.getModelList(this.e.h);
        // When sizes match, each slot is overwritten in place through g_2.b, which also returns
        // the next index. The loop update runs after the body, so textEntity is always the element
        // just passed to f.a.
        if (realmList != null && realmList.size() == modelList.Z()) {
            int size = realmList.size();
            TextEntity textEntity;
            for (int index = 0; index < size; index = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) textEntity).X1().c,
                    modelList, index, index, 1)) {
                textEntity = realmList.get(index);
                this.f.a(textEntity);
            }
        } else {
            // K() runs first in this branch; a null argument returns right after it without
            // appending anything.
            modelList.K();
            if (realmList == null) {
                return;
            }
            int size = realmList.size();
            TextEntity textEntity;
            for (; i < size; i = ModelListAppender.appendRow(((RealmObjectProxy) textEntity).X1().c, modelList, i, 1)) {
                textEntity = realmList.get(i);
                this.f.a(textEntity);
            }
        }
    }

    @Override
    public final void realmSet$eventId(long value) {
        ProxyState<Post> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(this.e.f, row.getObjectKey(), value);
            return;
        }
        proxyState.e.b();
        this.f.c.setLong(this.e.f, value);
    }

    @Override
    public final String realmGet$postId() {
        this.f.e.b();
        return this.f.c.getString(this.e.e);
    }

    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RealmEventSharePostDetail = proxy[");
        sb.append("{postId:");
        sb.append(realmGet$postId());
        sb.append("}");
        sb.append(",");
        sb.append("{eventId:");
        sb.append(realmGet$eventId());
        sb.append("}");
        sb.append(",");
        sb.append("{subMessage:");
        sb.append(realmGet$subMessage());
        sb.append("}");
        sb.append(",");
        sb.append("{companyTags:");
        sb.append("RealmList<CompanyTag>[");
        sb.append(realmGet$companyTags().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
