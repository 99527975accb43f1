/*
 * Realm proxy that binds a Comment to one row of the "RealmTrendNewsArticle" table, reading and
 * writing each field straight from that row. copyOrUpdate brings an outside Comment into a Realm:
 * it returns it as is when it is already managed there, binds to an existing row found by the key
 * column, or builds a new row. createDetachedCopy goes the other way and copies row values into a
 * plain Comment. Before each proxy is constructed, the thread's object context holds the realm,
 * row and column info; realm$injectObjectContext copies them into proxyState and columnInfo, and
 * every accessor depends on those two fields.
 */
package io.realm;

import app.model.Comment;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Comment subclass whose getters and setters go to a row, not to fields; getTitle, getLabel,
 * getBody, getAuthor and getTimestamp map to the articleUUID, title, ogpImageUrl, url and integer
 * columns, in that order.
 */
public final class v5_2 extends Comment
    implements RealmObjectProxy {

  public v5_2() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns a managed Comment for object, with the five getter values as its fields; cache maps
   * each source object to the proxy already made for it, so one object copied twice yields one
   * proxy.
   */
  public static Comment copyOrUpdate(Realm realm, RealmTrendNewsArticleColumnInfo columnInfo, Comment object, boolean update, HashMap cache, Set flags) {
    // A proxy from a Realm on another thread throws; one from the same path comes back unchanged
    // with no copy and no cache entry.
    if (object instanceof RealmObjectProxy && !d1_2.j5(object)
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (Comment) cachedRealmObject;
    }

    Comment realmObject = null;
    boolean canUpdate = update;
    // Update mode looks for a row whose key column equals object.getTitle(); when there is none,
    // canUpdate turns false and the object is inserted instead.
    if (canUpdate) {
      Table table = realm.getTable(Comment.class);
      long pkColumnIndex = columnInfo.articleUUIDIndex;
      String value = object.getTitle();
      long rowIndex = table.findFirstString(pkColumnIndex, value);
      if (rowIndex != Table.NO_MATCH) {
        try {
          // The context must hold the found row while the proxy is built so that it binds to that
          // row; the finally block clears it even if construction throws, so a later construction
          // on this thread cannot pick up a stale row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new v5_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      // Write all fields into the existing row
      Table table = realm.getTable(Comment.class);
      // The same five values, each with its column index, go to the builder in both branches; only
      // the final builder call differs.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.j(columnInfo.articleUUIDIndex, object.getTitle());
      builder.j(columnInfo.titleIndex, object.getLabel());
      builder.j(columnInfo.ogpImageUrlIndex, object.getBody());
      builder.j(columnInfo.urlIndex, object.getAuthor());
      builder.d(columnInfo.latestTwitterShareCountIndex, object.getTimestamp());
      builder.q();
    } else {
      // The cache is checked again here, before a new row is built.
      RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
      if (cachedRealmObject2 != null) {
        realmObject = (Comment) cachedRealmObject2;
      } else {
        // No matching row, create a new object
        Table table = realm.getTable(Comment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.j(columnInfo.articleUUIDIndex, object.getTitle());
        builder.j(columnInfo.titleIndex, object.getLabel());
        builder.j(columnInfo.ogpImageUrlIndex, object.getBody());
        builder.j(columnInfo.urlIndex, object.getAuthor());
        builder.d(columnInfo.latestTwitterShareCountIndex, object.getTimestamp());

        // The proxy made below is bound to the row that builder.o() returns.
        UncheckedRow row = builder.o();
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        // Column info comes from the realm's schema here, not from the columnInfo parameter.
        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Comment.class), false, Collections.<String> emptyList());
        v5_2 realmObjectCopy = new v5_2();
        newObjectContext.clear();

        cache.put(object, realmObjectCopy);
        realmObject = realmObjectCopy;
      }
    }
    return realmObject;
  }

  /**
   * Copies a managed Comment into a plain one; cache holds, for each source, the copy and the
   * smallest depth at which it was reached, so shared references keep sharing a copy.
   */
  public static Comment createDetachedCopy(Comment realmObject, int currentDepth, HashMap cache) {
    // A null source gives null.
    if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    Comment unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Comment();
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (Comment) cachedObject.object;
      }
      unmanagedObject = (Comment) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.setTitle(realmObject.getTitle());
    unmanagedObject.setLabel(realmObject.getLabel());
    unmanagedObject.setBody(realmObject.getBody());
    unmanagedObject.setAuthor(realmObject.getAuthor());
    unmanagedObject.setTimestamp(realmObject.getTimestamp());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // A non-null proxyState means the context was already injected, so the proxy stays bound to
    // its first row.
    if (this.proxyState != null) {
      // Already injected
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
      // Takes the realm, row, column info, default-value flag and excluded fields that
      // copyOrUpdate put in the thread's context just before construction.
      this.columnInfo = (RealmTrendNewsArticleColumnInfo) objectContext.getColumnInfo();
      this.proxyState = new ProxyState<Comment>(this);
      proxyState.setRealm$realm(objectContext.getRealm());
      proxyState.setRow$realm(objectContext.getRow());
      proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
      proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String getTitle() {
    // Each getter first calls b() on the realm and then reads its column from the bound row using
    // the index in columnInfo.
    this.proxyState.getRealm$realm().b();
    return this.proxyState.getRow$realm().getString(this.columnInfo.articleUUIDIndex);
  }

  @Override
  public void setTitle(String value) {
    // The key column accepts a value only while the object is under construction, and then nothing
    // is written; afterwards every call throws.
    if (this.proxyState.isUnderConstruction()) {
      // Primary key may only be set while the object is under construction
    } else {
      throw androidx.compose.foundation.layout.a_2.c(this.proxyState.getRealm$realm(), "Primary key field 'articleUUID' cannot be changed after object was created.");
    }
  }

  @Override
  public String getLabel() {
    this.proxyState.getRealm$realm().b();
    return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
  }

  @Override
  public void setLabel(String value) {
    // While under construction, writes happen only if the context allowed default values;
    // otherwise the call returns without writing.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      // Null is rejected both during and after construction.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
      // During construction the value is written through the row's table and object key; after
      // construction it goes through the row itself.
      row.getTable().G(this.columnInfo.titleIndex, row.getObjectKey(), value);
    } else {
      this.proxyState.getRealm$realm().b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
    }
  }

  @Override
  public String getBody() {
    this.proxyState.getRealm$realm().b();
    return this.proxyState.getRow$realm().getString(this.columnInfo.ogpImageUrlIndex);
  }

  @Override
  public void setBody(String value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        // ogpImageUrl is the only string column whose setter takes null: null clears the column
        // and any other value is stored.
        row.getTable().F(this.columnInfo.ogpImageUrlIndex, row.getObjectKey());
      } else {
        row.getTable().G(this.columnInfo.ogpImageUrlIndex, row.getObjectKey(), value);
      }
    } else {
      this.proxyState.getRealm$realm().b();
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.ogpImageUrlIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.ogpImageUrlIndex, value);
      }
    }
  }

  @Override
  public String getAuthor() {
    this.proxyState.getRealm$realm().b();
    return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
  }

  @Override
  public void setAuthor(String value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      row.getTable().G(this.columnInfo.urlIndex, row.getObjectKey(), value);
    } else {
      this.proxyState.getRealm$realm().b();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.urlIndex, value);
    }
  }

  @Override
  public long getTimestamp() {
    this.proxyState.getRealm$realm().b();
    return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.latestTwitterShareCountIndex);
  }

  @Override
  public void setTimestamp(long value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = this.proxyState.getRow$realm();
      // Integer values have no null case, so both branches write the long directly.
      row.getTable().E(this.columnInfo.latestTwitterShareCountIndex, row.getObjectKey(), value);
    } else {
      this.proxyState.getRealm$realm().b();
      this.proxyState.getRow$realm().setLong(this.columnInfo.latestTwitterShareCountIndex, value);
    }
  }

  @Override
  public String toString() {
    // When the k5 check fails, no column is read and "Invalid object" is returned.
    if (!d1_2.k5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmTrendNewsArticle = proxy[");
    stringBuilder.append("{articleUUID:");
    stringBuilder.append(getTitle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(getLabel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ogpImageUrl:");
    // Only ogpImageUrl is guarded for null, since it is the one string setter that stores null.
    stringBuilder.append(getBody() != null ? getBody() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(getAuthor());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{latestTwitterShareCount:");
    stringBuilder.append(getTimestamp());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes path, table name and object key, so equal proxies always hash the same even though
    // equals also compares version IDs.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().p();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 2^32+1 gives (2^32+1) ^ 1 =
    // 2^32, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another v5_2 can match; a plain Comment with the same values is never equal.
    if (o == null || getClass() != o.getClass()) return false;

    v5_2 aRealmTrendNewsArticle = (v5_2)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmTrendNewsArticle.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Proxies must also agree on the j() value and on the shared realm's version ID, so rows read
    // from different versions differ even when they have the same object key.
    if(proxyState.getRealm$realm().j() != aRealmTrendNewsArticle.proxyState.getRealm$realm().j()) {
      return false;
    }
    if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aRealmTrendNewsArticle.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
        return false;
    }

    String tableName = proxyState.getRow$realm().getTable().p();
    String otherTableName = aRealmTrendNewsArticle.proxyState.getRow$realm().getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName)  : otherTableName != null) return false;
    if (proxyState.getRow$realm().getObjectKey() != aRealmTrendNewsArticle.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the column index for each of the five properties; the accessors and copyOrUpdate read
   * every column through these indices.
   */
  public static final class RealmTrendNewsArticleColumnInfo extends ColumnInfo {
    public long articleUUIDIndex;
    public long titleIndex;
    public long ogpImageUrlIndex;
    public long urlIndex;
    public long latestTwitterShareCountIndex;

    public RealmTrendNewsArticleColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        final RealmTrendNewsArticleColumnInfo src = (RealmTrendNewsArticleColumnInfo) rawSrc;
        final RealmTrendNewsArticleColumnInfo dst = (RealmTrendNewsArticleColumnInfo) rawDst;
        dst.articleUUIDIndex = src.articleUUIDIndex;
        dst.titleIndex = src.titleIndex;
        dst.ogpImageUrlIndex = src.ogpImageUrlIndex;
        dst.urlIndex = src.urlIndex;
        dst.latestTwitterShareCountIndex = src.latestTwitterShareCountIndex;
    }
  }

  public static final OsObjectSchemaInfo schemaInfo;

  static {
    // Declares the five properties in the same order as the index fields; ogpImageUrl is the only
    // one whose last flag is false.
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmTrendNewsArticle", 5, 0);
    builder.b("articleUUID", RealmFieldType.STRING, true, false, true);
    builder.b("title", RealmFieldType.STRING, false, false, true);
    builder.b("ogpImageUrl", RealmFieldType.STRING, false, false, false);
    builder.b("url", RealmFieldType.STRING, false, false, true);
    builder.b("latestTwitterShareCount", RealmFieldType.INTEGER, false, false, true);
    schemaInfo = builder.c();
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs, and the constructor calls
   * proxyState directly.
   */
  public RealmTrendNewsArticleColumnInfo columnInfo;
  public ProxyState<Comment> proxyState;
}
