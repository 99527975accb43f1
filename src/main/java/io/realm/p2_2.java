/*
 * Binds the stored type "RealmChatRoomHiringReaction" to EntityMeta's getLocalId, getRank,
 * getLabel and isEnabled accessors. The type holds an integer primary key "requirementId", an
 * integer "reactionKind" that may be null, a string "requirementPublishedUrl" that may not be
 * null, and a boolean "available". K3 sets columnInfo and proxyState from the context held for the
 * current thread, and each accessor then reads or writes proxyState.c by the key stored in
 * columnInfo. setEnabled, setRank and setLabel write the row directly when proxyState.b is false,
 * and when it is true they write through the table by object key, but only if proxyState.f is set.
 * The static methods declare the schema, resolve keys, insert or update through copyOrUpdate and
 * build depth-tracked unmanaged copies.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import net.dorviria.datasource.realm.entity.EntityMeta;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class p2_2 extends EntityMeta
    implements io.realm.internal.m_2 {

  /**
   * One column key per stored property, four in all; c copies all four from one instance to
   * another.
   */
  public static final class a_2 extends io.realm.internal.c_2 {
    public long requirementIdColumnKey;
    public long reactionKindColumnKey;
    public long requirementPublishedUrlColumnKey;
    public long availableColumnKey;

    public a_2(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    @Override
    public final void c(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
      final p2_2.a_2 src = (p2_2.a_2) rawSrc;
      final p2_2.a_2 dst = (p2_2.a_2) rawDst;
      dst.requirementIdColumnKey = src.requirementIdColumnKey;
      dst.reactionKindColumnKey = src.reactionKindColumnKey;
      dst.requirementPublishedUrlColumnKey = src.requirementPublishedUrlColumnKey;
      dst.availableColumnKey = src.availableColumnKey;
    }
  }

  /**
   * Assigned in K3; every accessor takes its column key from here.
   */
  public p2_2.a_2 columnInfo;
  public o0_2<EntityMeta> proxyState;

  public p2_2() {
    proxyState.b();
  }

  @Override
  public void K3() {
    // Run-once check: a proxy already holding state keeps it.
    if (proxyState != null) {
      return;
    }
    final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
    columnInfo = (p2_2.a_2) context.c;
    proxyState = new o0_2<EntityMeta>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public o0_2<?> X1() {
    return proxyState;
  }

  @Override
  public boolean isEnabled() {
    proxyState.e.b();
    return proxyState.c.getBoolean(columnInfo.availableColumnKey);
  }

  @Override
  public void setEnabled(boolean value) {
    // The direct write is preceded by proxyState.e.b(). In the other case the call is a no-op
    // unless proxyState.f is set, and then the value goes to the table under this object's key.
    if (!proxyState.b) {
      proxyState.e.b();
      proxyState.c.setBoolean(columnInfo.availableColumnKey, value);
      return;
    }

    if (!proxyState.f) {
      return;
    }
    proxyState.c.getTable().B(columnInfo.availableColumnKey, (proxyState.c.getObjectKey()), value);
  }

  @Override
  public Integer getRank() {
    proxyState.e.b();
    // A null column yields null rather than 0, and a stored long is narrowed with an int cast.
    if (proxyState.c.isNull(columnInfo.reactionKindColumnKey)) {
      return null;
    }
    return (int) proxyState.c.getLong(columnInfo.reactionKindColumnKey);
  }

  @Override
  public void setRank(Integer value) {
    if (!proxyState.b) {
      proxyState.e.b();
      // On the direct path, null clears the column through setNull instead of being unboxed, which
      // would throw.
      if (value == null) {
        proxyState.c.setNull(columnInfo.reactionKindColumnKey);
        return;
      }
      proxyState.c.setLong(columnInfo.reactionKindColumnKey, value.intValue());
      return;
    }

    if (!proxyState.f) {
      return;
    }
    // The table path mirrors the direct one: F for null, and E with the int value otherwise.
    if (value == null) {
      proxyState.c.getTable().F(columnInfo.reactionKindColumnKey, (proxyState.c.getObjectKey()));
    } else {
      proxyState.c.getTable().E(columnInfo.reactionKindColumnKey, (proxyState.c.getObjectKey()), value.intValue());
    }
  }

  @Override
  public long getLocalId() {
    proxyState.e.b();
    return proxyState.c.getLong(columnInfo.requirementIdColumnKey);
  }

  @Override
  public void setLocalId(long value) {
    // The value is ignored while proxyState.b is set and rejected with an exception at any other
    // time, so the key is fixed once the row exists.
    if (proxyState.b) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key (Realm does not allow to change the value)
    throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'requirementId' cannot be changed after object was created.");
  }

  @Override
  public String getLabel() {
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.requirementPublishedUrlColumnKey);
  }

  @Override
  public void setLabel(String value) {
    if (!proxyState.b) {
      proxyState.e.b();
      // Null is rejected before any write on both paths, so this setter never stores null in the
      // column.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'requirementPublishedUrl' to null.");
      }
      proxyState.c.setString(columnInfo.requirementPublishedUrlColumnKey, value);
      return;
    }

    if (!proxyState.f) {
      return;
    }
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'requirementPublishedUrl' to null.");
    } else {
      proxyState.c.getTable().G(columnInfo.requirementPublishedUrlColumnKey, (proxyState.c.getObjectKey()), value);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only this exact proxy class can compare equal.
    if (o == null || p2_2.class != o.getClass()) {
      return false;
    }
    p2_2 aChatRoomHiringReaction = (p2_2) o;

    io.realm.a_2 realm = proxyState.e;
    io.realm.a_2 otherRealm = aChatRoomHiringReaction.proxyState.e;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    // The realm path, j() result, version ID, table name and object key must all match; two null
    // paths or two null table names count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    if (realm.j() != otherRealm.j()) {
      return false;
    }
    if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.getTable().p();
    String otherTableName = aChatRoomHiringReaction.proxyState.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    return proxyState.c.getObjectKey() == aChatRoomHiringReaction.proxyState.c.getObjectKey();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.e.i.c;
    String tableName = proxyState.c.getTable().p();
    long objKey = proxyState.c.getObjectKey();

    // Built from the same path, table name and key that equals compares. For example, an object
    // key of 5 folds to 5 and is added after the two string hashes.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public String toString() {
    if (!d1_2.k5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmChatRoomHiringReaction = proxy[");
    stringBuilder.append("{requirementId:");
    stringBuilder.append(getLocalId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reactionKind:");
    // getRank is read twice, and a null value prints as the text null.
    stringBuilder.append(getRank() != null ? getRank() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{requirementPublishedUrl:");
    stringBuilder.append(getLabel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{available:");
    stringBuilder.append(isEnabled());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Sized for four stored properties and no computed ones, matching the four entries added
    // below.
    final OsObjectSchemaInfo.a_2 builder =
        new OsObjectSchemaInfo.a_2("RealmChatRoomHiringReaction", 4, 0);
    builder.b("requirementId", RealmFieldType.INTEGER, true, false, true);
    builder.b("reactionKind", RealmFieldType.INTEGER, false, false, false);
    builder.b("requirementPublishedUrl", RealmFieldType.STRING, false, false, true);
    builder.b("available", RealmFieldType.BOOLEAN, false, false, true);
    return builder.c();
  }

  public static p2_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // The count 4 matches the four keys resolved below.
    p2_2.a_2 columnInfo = new p2_2.a_2(4, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RealmChatRoomHiringReaction");
    columnInfo.requirementIdColumnKey = columnInfo.b("requirementId", "requirementId", objectSchemaInfo);
    columnInfo.reactionKindColumnKey = columnInfo.b("reactionKind", "reactionKind", objectSchemaInfo);
    columnInfo.requirementPublishedUrlColumnKey = columnInfo.b("requirementPublishedUrl", "requirementPublishedUrl", objectSchemaInfo);
    columnInfo.availableColumnKey = columnInfo.b("available", "available", objectSchemaInfo);
    return columnInfo;
  }

  public static EntityMeta copyOrUpdate(p0_2 realm, p2_2.a_2 columnInfo, EntityMeta object, boolean update, HashMap imports, Set flags) {
    // Objects already managed by this Realm are returned as they are.
    if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
      final io.realm.internal.m_2 objectProxy = (io.realm.internal.m_2) object;
      if (objectProxy.X1().e != null) {
        final io.realm.a_2 otherRealm = objectProxy.X1().e;
        if (otherRealm.e != realm.e) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }

    final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
    io.realm.internal.m_2 realmObjects = (io.realm.internal.m_2) imports.get(object);
    if (realmObjects != null) {
      return (EntityMeta) realmObjects;
    }
    EntityMeta realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.v.e(EntityMeta.class);
      long pkColumnKey = columnInfo.requirementIdColumnKey;
      long value = object.getLocalId();

      // Finds the row by its integer primary key; -1 means no row has that key.
      long realmObjectKey = Table.nativeFindFirstInt(table.d, pkColumnKey, value);
      if (realmObjectKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // The found row is handed over through context.b for the proxy built next, and the
          // finally clause clears the context even if construction throws.
          context.b(realm, table.r(realmObjectKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new p2_2();
          imports.put(object, realmObject);
        } finally {
          context.a();
        }
      }
    }

    // Update rewrites all four columns in one q() call, the primary key included, with the value
    // it was found by.
    if (canUpdate) {
      final OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(EntityMeta.class), flags);
      builder.d(columnInfo.requirementIdColumnKey, object.getLocalId());
      builder.c(columnInfo.reactionKindColumnKey, object.getRank());
      builder.j(columnInfo.requirementPublishedUrlColumnKey, object.getLabel());
      builder.a(columnInfo.availableColumnKey, object.isEnabled());
      builder.q();
    } else {
      realmObjects = (io.realm.internal.m_2) imports.get(object);
      if (realmObjects != null) {
        realmObject = (EntityMeta) realmObjects;
      } else {
        // All four columns are set before o() is called, so the new proxy needs no setter calls
        // afterwards.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(EntityMeta.class), flags);
        builder.d(columnInfo.requirementIdColumnKey, object.getLocalId());
        builder.c(columnInfo.reactionKindColumnKey, object.getRank());
        builder.j(columnInfo.requirementPublishedUrlColumnKey, object.getLabel());
        builder.a(columnInfo.availableColumnKey, object.isEnabled());

        UncheckedRow row = builder.o();
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        objectContext.b(realm, row, realm.v.b(EntityMeta.class), false, Collections.<String> emptyList());
        p2_2 proxy = new p2_2();
        objectContext.a();
        // Recorded so that a later request for the same source within this call chain returns this
        // proxy.
        imports.put(object, proxy);
        realmObject = proxy;
      }
    }
    return realmObject;
  }

  public static EntityMeta createDetachedCopy(EntityMeta realmObject, int currentDepth, HashMap cache) {
    if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    // An entry made at this depth or a shallower one is returned as it is. A deeper one is
    // refilled and takes the current depth; for example, an entry at depth 3 reached again at
    // depth 1 is refilled and stored with depth 1.
    io.realm.internal.m_2.a_2 cachedObject = (io.realm.internal.m_2.a_2) cache.get(realmObject);
    EntityMeta unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new EntityMeta();
      cache.put(realmObject, new io.realm.internal.m_2.a_2<>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (EntityMeta) cachedObject.b;
      }
      unmanagedObject = (EntityMeta) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    final p0_2 realm = (p0_2) ((io.realm.internal.m_2) realmObject).X1().e;
    unmanagedObject.setLocalId(realmObject.getLocalId());
    unmanagedObject.setRank(realmObject.getRank());
    unmanagedObject.setLabel(realmObject.getLabel());
    unmanagedObject.setEnabled(realmObject.isEnabled());
    return unmanagedObject;
  }
}
