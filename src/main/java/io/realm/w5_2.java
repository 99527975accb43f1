/*
 * Backs an Album with a row of the "RealmTrendNewsPostDetail" table, whose columns are a key
 * string, an "articles" list linking to "RealmTrendNewsArticle", and a string that toString labels
 * trackingTag. The static block builds the table's schema info once. The nested a_2 holds the
 * three column keys, and K3 fills them and a ProxyState from the thread-local context in
 * BaseRealm.u the first time it runs. Every getter and setter then goes through that state's row,
 * and setters take a separate branch while its b flag is set. p5 copies or updates a plain Album
 * into a Realm, using a cache map to reuse copies and end cycles. hashCode and equals identify a
 * proxy by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Album;
import app.model.Comment;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy that lets the {@link Album} model delegate its persistence to the "RealmTrendNewsPostDetail" table.
 */
@SuppressWarnings("all")
public final class w5_2 extends Album implements RealmObjectProxy {

    /**
     * Stores the three column keys the accessors use: e for the key read by getKey, f for the list
     * behind getItems and setItems, and g for the string behind getTitle and setTitle.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(int maxColumnCount, boolean computeMutableColumnInfo) {
            super(maxColumnCount, computeMutableColumnInfo);
        }

        /**
         * Copies every column key from other into self; a column field added to a_2 must be copied
         * here as well, or the copy keeps the default 0 for it.
         */
        @Override
        public final void c(ColumnInfo other, ColumnInfo self) {
            final w5_2.a_2 src = (w5_2.a_2) other;
            final w5_2.a_2 dst = (w5_2.a_2) self;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Schema info for the "RealmTrendNewsPostDetail" table, built once by the static block below.
     */
    public static final OsObjectSchemaInfo g;

    /**
     * Column keys for this proxy, taken from the thread-local context by K3.
     */
    public w5_2.a_2 d;
    /**
     * Holds the realm and row this proxy reads and writes; it stays null until K3 runs, and K3
     * returns early once it is set.
     */
    public ProxyState<Album> e;
    /**
     * The articles list returned by getItems, created on first access and reused after that.
     */
    public RealmList<Comment> f;

    static {
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Declares postId and trackingTag as strings and articles as a list linking to
        // "RealmTrendNewsArticle"; only postId passes true for the flag after its type, matching
        // the primary-key message in setKey.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("postId", "", Property.a(stringType, true), true, false),
                Property.nativeCreatePersistedLinkProperty("articles", "", Property.a(RealmFieldType.LIST, false),
                        "RealmTrendNewsArticle"),
                Property.nativeCreatePersistedProperty("trackingTag", "", Property.a(stringType, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmTrendNewsPostDetail");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        g = info;
    }

    public w5_2() {
        e.b();
    }

    /**
     * Runs once per proxy: the realm, row and two further values stored in the thread-local
     * context go into a new ProxyState, and the column info comes from the same context, so that
     * context has to be set up first, as p5 does with b(...) before creating a proxy and a()
     * after.
     */
    @Override
    public final void K3() {
        if (this.e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.d = (w5_2.a_2) context.c;
        this.e = new ProxyState<Album>(this);
        e.e = context.a;
        e.c = context.b;
        e.f = context.d;
        e.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getKey() {
        // Each accessor calls b() on the realm before touching the row, and reads through the
        // column keys held in d.
        e.e.b();
        return (java.lang.String) e.c.getString(d.e);
    }

    @Override
    public final void setKey(String value) {
        ProxyState<Album> proxyState = this.e;
        // Nothing is ever written here: with the state's b flag true the call returns, and with it
        // false the call throws with the primary-key message.
        if (!proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    /**
     * After the first call the cached f is returned; the first call wraps the OsList of column d.f
     * in a RealmList bound to this proxy's realm.
     */
    @Override
    public final RealmList<Comment> getItems() {
        e.e.b();
        // use the cached value if available
        if (f != null) {
            return f;
        } else {
            OsList osList = e.c.getModelList(d.f);
            f = new RealmList<Comment>(e.e, osList, Comment.class);
            return f;
        }
    }

    /**
     * Replaces the articles list with value. While the state's b flag is set, the call is ignored
     * when its f flag is false or when "articles" is in its g set, and unmanaged items are copied
     * into the realm with realm.s first; nulls and existing proxies are kept as they are.
     */
    @Override
    public final void setItems(RealmList<Comment> value) {
        ProxyState<Album> proxyState = this.e;
        boolean underConstruction = proxyState.b;
        int i = 0;
        if (underConstruction) {
            if (!proxyState.f) {
                return;
            }
            if ((proxyState.g.contains("articles"))) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.n()) {
                final Realm realm = (Realm) this.e.e;
                final RealmList<Comment> original = value;
                value = new RealmList<Comment>();
                for (Comment item: original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.s(item));
                    }
                }
            }
        }

        this.e.e.b();
        OsList osList = this.e.c.getModelList(d.f);
        // For lists of equal lengths, each element is set directly.
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            Comment linkedObject;
            for (int index = 0; index < objects; index = androidx.camera.core.impl.g_2.b(
                    ((RealmObjectProxy) linkedObject).X1().c, osList, index, index, 1)) {
                linkedObject = value.get(index);
                this.e.a(linkedObject);
            }
        } else {
            // Otherwise the list is cleared first, so two items over a stored list of five leave
            // exactly two, and a null value leaves the list empty.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            Comment linkedObject;
            // Items are appended in source order; the next index is whatever
            // ListIndexAdvancer.addAndAdvance returns for the item's row, the list and the current
            // index.
            for (; i < objects; i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).X1().c,
                    osList, i, 1)) {
                linkedObject = value.get(i);
                this.e.a(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String getTitle() {
        e.e.b();
        return (java.lang.String) e.c.getString(d.g);
    }

    /**
     * Writes the title column, which does not accept null.
     */
    @Override
    public final void setTitle(String value) {
        ProxyState<Album> proxyState = this.e;
        if (proxyState.b) {
            // While b is set and f is false, the call returns before the null check, so a null
            // value is ignored here instead of throwing.
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
            }

            // While b is set, the value is written through the row's table with the row's object
            // key; otherwise setString is used after b() on the realm.
            row.getTable().G(d.g, row.getObjectKey(), value);
            return;
        }

        proxyState.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'trackingTag' to null.");
        }
        this.e.c.setString(d.g, value);
    }

    /**
     * Direct access to the underlying Realm instance and current row this proxy points to.
     */
    @Override
    public final ProxyState<?> X1() {
        return e;
    }

    /**
     * Returns a managed Album for object, inserting a new row or, with update true, overwriting
     * the row that has the same key. cache maps each source object to its managed copy, so an
     * object met twice is copied once and a cycle stops at the cached copy. For example, an Album
     * with key "p1" and two comments and update false gets a new row holding its key and title.
     * Its proxy is cached under the Album, and each comment is taken from the cache or copied
     * through v5_2.r5, giving a list of two.
     */
    public static Album p5(Realm realm, w5_2.a_2 columnInfo, Album object, boolean update, HashMap cache,
                           Set flags) {
        // A proxy for which d1_2.j5 returns false and whose realm is set is not copied. If that
        // realm has a different e value, the call throws. If it has the same path (i.c), the
        // object comes back as is. A different path falls through to a copy.
        if (object instanceof RealmObjectProxy && !d1_2.j5(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy) object).X1();
            if (proxyState.e != null) {
                final BaseRealm realm$realm = proxyState.e;
                if (realm$realm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.u;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // An object already copied earlier in this call tree returns its cached copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Album) cachedRealmObject;
        }

        int i = 0;
        w5_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.v.e(Album.class);
            // The key column is searched for object.getKey(), and -1 means no row holds that key.
            // For example, if key "p1" is absent, the code takes the insert branch even though
            // update is true.
            long rowIndex = table.g(columnInfo.e, object.getKey());
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is built between b(...) and a() on the
                    // thread-local context, which K3 reads; a() sits in finally so it runs even if
                    // construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new w5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        Album result;
        if (canUpdate) {
            // Update the existing object with all properties of the given one.
            Table table = realm.v.e(Album.class);
            // All three fields are written through the builder and q() is called once at the end;
            // the result is the proxy over the existing row, not a new one.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.getKey());

            RealmList<Comment> itemsList = object.getItems();
            if (itemsList != null) {
                RealmList<Comment> articlesRealmList = new RealmList<Comment>();
                for (; i < itemsList.size(); i++) {
                    Comment itemsItem = itemsList.get(i);
                    // Items already in cache are reused; the rest are copied with update true,
                    // which equals the update argument on this branch.
                    Comment cacheitems = (Comment) cache.get(itemsItem);
                    if (cacheitems != null) {
                        articlesRealmList.add(cacheitems);
                    } else {
                        articlesRealmList.add(v5_2.r5(realm, (v5_2.a_2) realm.v.b(Comment.class), itemsItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.f, articlesRealmList);
            } else {
                o_2.a(builder, columnInfo.f);
            }
            builder.j(columnInfo.g, object.getTitle());

            builder.q();
            result = realmObject;
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                result = (Album) cachedCopy;
            } else {
                Table table = realm.v.e(Album.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.e, object.getKey());
                builder.j(columnInfo.g, object.getTitle());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.o();
                // The row exists before its proxy, so the proxy is built from the same
                // thread-local context with the schema's column info for Album.
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.v;
                copyContext.b(realm, row, schema.b(Album.class), false, Collections.emptyList());
                w5_2 realmObjectCopy = new w5_2();
                result = realmObjectCopy;
                copyContext.a();
                // The copy is cached before the list is filled, so a comment that leads back to
                // this Album finds it in cache instead of copying it again.
                cache.put(object, result);

                // Finally add all fields that reference other Realm Objects through a list
                RealmList<Comment> itemsList = object.getItems();
                if (itemsList != null) {
                    RealmList<Comment> articlesRealmList = realmObjectCopy.getItems();
                    // The new row's list is emptied and then filled in source order, so its length
                    // ends up equal to itemsList.size().
                    articlesRealmList.clear();

                    for (; i < itemsList.size(); i++) {
                        Comment itemsItem = itemsList.get(i);
                        Comment cacheitems = (Comment) cache.get(itemsItem);
                        if (cacheitems != null) {
                            articlesRealmList.add(cacheitems);
                        } else {
                            // Uncached items are copied with the caller's update flag, which is
                            // false on this branch.
                            articlesRealmList.add(v5_2.r5(realm, (v5_2.a_2) schema.b(Comment.class), itemsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Prints "Invalid object" when d1_2.k5 returns false. Otherwise, key "p1", two articles and
     * title "t" give RealmTrendNewsPostDetail =
     * proxy[{postId:p1},{articles:RealmList<RealmTrendNewsArticle>[2]},{trackingTag:t}].
     */
    @Override
    public final String toString() {
        if (!d1_2.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrendNewsPostDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articles:");
        stringBuilder.append("RealmList<RealmTrendNewsArticle>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackingTag:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme, where a null name adds
     * 0 and the long key is folded to an int by XOR of its high and low halves, so key 5 adds 5.
     * Proxies that equals accepts share all three inputs and so hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = e.e.i.c;
        String tableName = e.c.getTable().p();
        long rowIndex = e.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, the realm's
     * j() value, its version ID, table name and object key, so the same row read at two versions
     * is not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        w5_2 aTrendNewsPostDetail = (w5_2)o;

        BaseRealm realm = this.e.e;
        BaseRealm otherRealm = aTrendNewsPostDetail.e.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String tableName = e.c.getTable().p();
        String otherTableName = aTrendNewsPostDetail.e.c.getTable().p();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (e.c.getObjectKey() != aTrendNewsPostDetail.e.c.getObjectKey()) return false;

        return true;
    }

}
