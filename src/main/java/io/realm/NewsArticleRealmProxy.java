/*
 * Maps a RealmNewsArticle to a stored row with five required columns: four strings and one date,
 * declared once in the static block. copyOrUpdate writes an article's fields into a new row of the
 * target realm and hands back a proxy, while createDetachedCopy copies a proxy's fields into a
 * plain RealmNewsArticle. Every accessor reads or writes the bound row through proxyState and the
 * column indexes in columnInfo, both of which K3 takes from the thread-local object context.
 * equals and hashCode identify a proxy by its realm's string, its table name and its row's object
 * key.
 */
package io.realm;

import app.model.RealmNewsArticle;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public final class NewsArticleRealmProxy extends RealmNewsArticle implements RealmObjectProxy {

    /**
     * Built once when the class loads and never reassigned; it holds the five column declarations
     * in the order the static block adds them.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Assigned by K3 from the thread's object context; every getter and setter addresses its
     * column through these indexes, so they depend on K3 having run.
     */
    public NewsArticleColumnInfo columnInfo;
    /**
     * Stays null until K3 runs; K3 returns early once it is set, so later calls keep the first
     * binding.
     */
    public ProxyState<RealmNewsArticle> proxyState;

    /**
     * Holds one column index per model field, which the accessors and copyOrUpdate use to reach
     * the matching column.
     */
    public static final class NewsArticleColumnInfo extends ColumnInfo {
        public long articleUUIDIndex;
        public long titleIndex;
        public long imageURLIndex;
        public long urlIndex;
        public long publishedAtIndex;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            NewsArticleColumnInfo source = (NewsArticleColumnInfo) src;
            NewsArticleColumnInfo target = (NewsArticleColumnInfo) dst;
            target.articleUUIDIndex = source.articleUUIDIndex;
            target.titleIndex = source.titleIndex;
            target.imageURLIndex = source.imageURLIndex;
            target.urlIndex = source.urlIndex;
            target.publishedAtIndex = source.publishedAtIndex;
        }

        public NewsArticleColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }
    }

    static {
        // The column count given here is 5, matching the five columns declared below.
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("RealmNewsArticle", 5, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // All five declarations pass the same trailing flags, and the setters below reject null
        // for each of these fields.
        schemaBuilder.b("articleUUID", type, false, false, true);
        schemaBuilder.b("title", type, false, false, true);
        schemaBuilder.b("imageURL", type, false, false, true);
        schemaBuilder.b("url", type, false, false, true);
        schemaBuilder.b("publishedAt", RealmFieldType.DATE, false, false, true);
        objectSchemaInfo = schemaBuilder.c();
    }

    /**
     * Returns the article itself, a copy made earlier in this pass, or a new proxy over a freshly
     * written row; map links each source object to its copy and set is handed to the row builder.
     */
    public static RealmNewsArticle copyOrUpdate(Realm realm, NewsArticleColumnInfo columnInfo, RealmNewsArticle article, HashMap map, Set set) {
        // An object already managed by this same Realm is returned unchanged.
        if (article instanceof RealmObjectProxy && !RealmObject.j5(article)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) article;
            // An article whose proxy state has no realm skips both checks and is copied like an
            // unmanaged one.
            if (realmObjectProxy.X1().e != null) {
                BaseRealm baseRealm = realmObjectProxy.X1().e;
                // A source realm whose e differs from the target's is rejected with
                // IllegalArgumentException instead of being copied.
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i.c.equals(realm.i.c)) {
                    return article;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source already copied in this pass gets its earlier copy back, so shared references
        // stay shared and no second row is written.
        RealmObjectProxy cached = (RealmObjectProxy) map.get(article);
        if (cached != null) {
            return (RealmNewsArticle) cached;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) map.get(article);
        RealmNewsArticle copy;
        if (cachedCopy != null) {
            copy = (RealmNewsArticle) cachedCopy;
        } else {
            Table table = realm.v.e(RealmNewsArticle.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            // Each value goes to the column found through columnInfo; the four strings use one
            // builder call, while the date uses another.
            builder.j(columnInfo.articleUUIDIndex, article.getArticleUUID());
            builder.j(columnInfo.titleIndex, article.getTitle());
            builder.j(columnInfo.imageURLIndex, article.getImageURL());
            builder.j(columnInfo.urlIndex, article.getUrl());
            builder.b(columnInfo.publishedAtIndex, article.getPublishedAt());
            UncheckedRow row = builder.o();
            BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
            // K3 takes its realm, row and column info from this same thread-local context, so the
            // context is loaded with the new row before the proxy is constructed.
            newContext.b(realm, row, realm.v.b(RealmNewsArticle.class), false, Collections.emptyList());
            copy = new NewsArticleRealmProxy();
            newContext.a();
            // Records the copy so later references to the same source within this pass reuse it.
            map.put(article, copy);
        }
        return copy;
    }

    /**
     * Builds a plain object from a proxy; a null article yields null. map keeps each copy with the
     * depth it was made at. Example: a copy made at depth 2 is returned as is when asked again at
     * depth 3, but a request at depth 1 refills that same object and lowers its stored depth to 1.
     */
    public static RealmNewsArticle createDetachedCopy(RealmNewsArticle article, int i, HashMap map) {
        if (i <= Integer.MAX_VALUE && article != null) {
            RealmObjectProxy.CacheData data = (RealmObjectProxy.CacheData) map.get(article);
            RealmNewsArticle copy;
            if (data == null) {
                copy = new RealmNewsArticle();
                map.put(article, new RealmObjectProxy.CacheData<>(i, copy));
            } else {
                int minDepth = data.a;
                RealmObject cachedObject = data.b;
                if (i >= minDepth) {
                    return (RealmNewsArticle) cachedObject;
                }
                copy = (RealmNewsArticle) cachedObject;
                data.a = i;
            }
            // The article must be a proxy here; any other RealmNewsArticle makes this cast throw
            // ClassCastException.
            Realm sourceRealm = (Realm) ((RealmObjectProxy) article).X1().e;
            // Values are read through the proxy's getters and stored with the plain object's
            // setters, so the result keeps no link to the row.
            copy.setArticleUUID(article.getArticleUUID());
            copy.setTitle(article.getTitle());
            copy.setImageURL(article.getImageURL());
            copy.setUrl(article.getUrl());
            copy.setPublishedAt(article.getPublishedAt());
            return copy;
        }
        return null;
    }

    @Override 
    public final void K3() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // The context's column info must be a NewsArticleColumnInfo, or this cast throws.
        columnInfo = (NewsArticleColumnInfo) realmContext.c;
        ProxyState<RealmNewsArticle> state = new ProxyState<>(this);
        proxyState = state;
        state.e = realmContext.a;
        state.c = realmContext.b;
        state.f = realmContext.d;
        state.g = realmContext.e;
    }

    @Override 
    public final void setTitle(String str) {
        ProxyState<RealmNewsArticle> state = proxyState;
        // While the object is still being built, only accepted default values are written.
        if (state.b) {
            // When the f flag is unset in this phase, the value is dropped without a write or a
            // null check.
            if (state.f) {
                Row row = state.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
                }
                // Writes through the table by object key rather than through the row's own setter.
                row.getTable().G(columnInfo.titleIndex, row.getObjectKey(), str);
                return;
            }
            return;
        }
        state.e.b();
        // The field is non-nullable, so null is rejected before anything is written.
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.c.setString(columnInfo.titleIndex, str);
    }

    @Override 
    public final ProxyState<?> X1() {
        return proxyState;
    }

    @Override 
    public final String getTitle() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        if (NewsArticleRealmProxy.class == cls) {
            NewsArticleRealmProxy NewsArticleRealmProxy = (NewsArticleRealmProxy) obj;
            BaseRealm baseRealm = proxyState.e;
            String str = baseRealm.i.c;
            BaseRealm baseRealm2 = NewsArticleRealmProxy.proxyState.e;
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
            String p = proxyState.c.getTable().p();
            String p2 = NewsArticleRealmProxy.proxyState.c.getTable().p();
            if (p == null ? p2 == null : p.equals(p2)) {
                return proxyState.c.getObjectKey() == NewsArticleRealmProxy.proxyState.c.getObjectKey();
            }
            return false;
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        ProxyState<RealmNewsArticle> state = proxyState;
        String str = state.e.i.c;
        String p = state.c.getTable().p();
        long objectKey = proxyState.c.getObjectKey();
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (p != null ? p.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override 
    public final void setUrl(String str) {
        ProxyState<RealmNewsArticle> state = proxyState;
        if (state.b) {
            if (state.f) {
                Row row = state.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
                }
                row.getTable().G(columnInfo.urlIndex, row.getObjectKey(), str);
                return;
            }
            return;
        }
        state.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.c.setString(columnInfo.urlIndex, str);
    }

    @Override 
    public final String getArticleUUID() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.articleUUIDIndex);
    }

    @Override 
    public final String getImageURL() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.imageURLIndex);
    }

    @Override 
    public final String getUrl() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.urlIndex);
    }

    @Override 
    public final Date getPublishedAt() {
        proxyState.e.b();
        return proxyState.c.getDate(columnInfo.publishedAtIndex);
    }

    @Override 
    public final void setArticleUUID(String str) {
        ProxyState<RealmNewsArticle> state = proxyState;
        if (state.b) {
            if (state.f) {
                Row row = state.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
                }
                row.getTable().G(columnInfo.articleUUIDIndex, row.getObjectKey(), str);
                return;
            }
            return;
        }
        state.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'articleUUID' to null.");
        }
        proxyState.c.setString(columnInfo.articleUUIDIndex, str);
    }

    @Override 
    public final void setImageURL(String str) {
        ProxyState<RealmNewsArticle> state = proxyState;
        if (state.b) {
            if (state.f) {
                Row row = state.c;
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
                }
                row.getTable().G(columnInfo.imageURLIndex, row.getObjectKey(), str);
                return;
            }
            return;
        }
        state.e.b();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageURL' to null.");
        }
        proxyState.c.setString(columnInfo.imageURLIndex, str);
    }

    @Override 
    public final void setPublishedAt(Date date) {
        ProxyState<RealmNewsArticle> state = proxyState;
        if (state.b) {
            if (state.f) {
                Row row = state.c;
                if (date == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
                }
                // Dates are written through a separate table call, and setDate is used below in
                // place of setString.
                row.getTable().C(columnInfo.publishedAtIndex, row.getObjectKey(), date);
                return;
            }
            return;
        }
        state.e.b();
        if (date == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'publishedAt' to null.");
        }
        proxyState.c.setDate(columnInfo.publishedAtIndex, date);
    }

    @Override
    public final String toString() {
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        return "RealmNewsArticle = proxy[{articleUUID:" + getArticleUUID() + "},{title:" + getTitle() + "},{imageURL:" + getImageURL() + "},{url:"
                + getUrl() + "},{publishedAt:" + getPublishedAt() + "}]";
    }

    public NewsArticleRealmProxy() {
        proxyState.b();
    }
}
