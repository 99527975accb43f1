/*
 * Binds the stored type "CompanyConnectionsHolder" to the CachedEntityList accessors. That type
 * has a string primary key "id" and a link list "connections" whose targets are
 * "CompanyConnection" objects. K3 fills columnInfo and proxyState from the context held for the
 * current thread, and getName, getItems and setItems then read or write the row in proxyState.c
 * using the column keys in columnInfo. The static methods declare the expected schema and resolve
 * its column keys. They also copy objects in through copyOrUpdate and build unmanaged copies
 * through createDetachedCopy, each sharing a map so that a source reached twice yields one result.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.realm.CachedEntity;
import app.realm.CachedEntityList;
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class p1_2 extends CachedEntityList
    implements io.realm.internal.m_2 {

  /**
   * Holds one column key per stored property, two in all; c copies both keys from one instance to
   * another.
   */
  public static final class a_2 extends io.realm.internal.c_2 {
    public long idColumnKey;
    public long connectionsColumnKey;

    public a_2(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    @Override
    public final void c(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
      // Both casts throw ClassCastException if either argument is not a p1_2.a_2.
      final p1_2.a_2 src = (p1_2.a_2) rawSrc;
      final p1_2.a_2 dst = (p1_2.a_2) rawDst;
      dst.idColumnKey = src.idColumnKey;
      dst.connectionsColumnKey = src.connectionsColumnKey;
    }
  }

  /**
   * Assigned in K3 from the thread's context; every accessor reads its column keys, so K3 has to
   * have run first.
   */
  public p1_2.a_2 columnInfo;
  /**
   * Stays null until K3 runs, and K3 uses that null as its run-once check.
   */
  public o0_2<CachedEntityList> proxyState;
  /**
   * Filled on the first getItems call and returned unchanged on every later one.
   */
  public y0_2<CachedEntity> connectionsList;

  public p1_2() {
    proxyState.b();
  }

  @Override
  public void K3() {
    // A second call keeps the state from the first instead of rebinding to whatever the context
    // now holds.
    if (proxyState != null) {
      return;
    }
    // copyOrUpdate fills this context with context.b just before each new p1_2() and clears it
    // with context.a right after, so the values read here belong to the row handed over there.
    final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
    columnInfo = (p1_2.a_2) context.c;
    proxyState = new o0_2<CachedEntityList>(this);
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
  public String getName() {
    // proxyState.e.b() also runs before the row is touched in getItems and setItems.
    proxyState.e.b();
    return proxyState.c.getString(columnInfo.idColumnKey);
  }

  @Override
  public void setName(String value) {
    // While proxyState.b is set the value is dropped; at any other time every call throws. The key
    // can therefore be written only through the builder in copyOrUpdate.
    if (proxyState.b) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key (Realm does not allow to change the value)
    throw androidx.compose.foundation.layout.a_2.c(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public y0_2<CachedEntity> getItems() {
    proxyState.e.b();
    // use the cached value if available
    if (connectionsList != null) {
      return connectionsList;
    } else {
      // The list is read from the row once; the cached y0_2 is reused afterwards.
      OsList osList = proxyState.c.getModelList(columnInfo.connectionsColumnKey);
      connectionsList = new y0_2<CachedEntity>(proxyState.e, osList, CachedEntity.class);
      return connectionsList;
    }
  }

  @Override
  public void setItems(y0_2<CachedEntity> value) {
    // While proxyState.b is set, the write goes ahead only if proxyState.f is true and
    // proxyState.g does not contain "connections"; otherwise the call returns without touching the
    // row.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      } else if (proxyState.g.contains("connections")) {
        return;
      }

      // A value whose n() is false is rebuilt: null items and items already implementing m_2 are
      // kept as they are, and every other item is replaced by realm.s(item).
      if (value != null && !value.n()) {
        final p0_2 realm = (p0_2) this.proxyState.e;
        final y0_2<CachedEntity> original = value;
        value = new y0_2<>();

        for (final CachedEntity item: original) {
          if (item == null || item instanceof io.realm.internal.m_2) {
            value.add(item);
          } else {
            value.add(realm.s(item));
          }
        }
      }
    }

    proxyState.e.b();
    OsList osList = proxyState.c.getModelList(columnInfo.connectionsColumnKey);
    // When the new list has the same size as the stored one, elements are written in place. Any
    // other size, including a null value, takes the branch that first calls K() on the stored
    // list.
    if (value != null && (value.size() == osList.Z())) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      CachedEntity value_i;
      // Each element goes through proxyState.a before the index moves on; the step receives that
      // element's own proxy row, the stored list and the current index.
      for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(((io.realm.internal.m_2) value_i).X1().c, osList, i, i, 1)) {
        value_i = value.get(i);
        proxyState.a(value_i);
      }
    } else {
      osList.K();
      // K() has already run at this point, so a null value still reaches the stored list before
      // the method returns.
      if (value == null) {
        return;
      }
      int objects = value.size();
      CachedEntity value_i;
      // Same pass as the equal-size branch, with ListIndexAdvancer.advance producing the next
      // index.
      for (int i = 0; i < objects; i = ListIndexAdvancer.advance(((io.realm.internal.m_2) value_i).X1().c, osList, i, 1)) {
        value_i = value.get(i);
        proxyState.a(value_i);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so a CachedEntityList that is not this proxy never compares equal.
    if (o == null || p1_2.class != o.getClass()) {
      return false;
    }
    p1_2 aCompanyConnectionsHolder = (p1_2) o;

    io.realm.a_2 realm = proxyState.e;
    io.realm.a_2 otherRealm = aCompanyConnectionsHolder.proxyState.e;
    String path = realm.i.c;
    String otherPath = otherRealm.i.c;
    // The null-safe check treats two null paths as equal. Equality further needs the same j()
    // result and version ID, the same table name and the same object key.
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
    String otherTableName = aCompanyConnectionsHolder.proxyState.c.getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    return proxyState.c.getObjectKey() == aCompanyConnectionsHolder.proxyState.c.getObjectKey();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.e.i.c;
    String tableName = proxyState.c.getTable().p();
    long objKey = proxyState.c.getObjectKey();

    // Uses the path, the table name and the object key, all of which equals also compares, so
    // equal proxies hash alike. The key is folded as in Long.hashCode; for example, 0x100000001
    // gives 0x100000000, which casts to int 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // If d1_2.k5 returns false, no getter runs and the fixed text is returned.
    if (!d1_2.k5(this)) {
      return "Invalid object";
    }
    // Only the size of the connections list is shown; for example, three items print as
    // RealmList<CompanyConnection>[3].
    return "CompanyConnectionsHolder = proxy[" +
        "{id:" + getName() +
        "}," +
        "{connections:" + "RealmList<CompanyConnection>[" + getItems().size() + "]" +
        "}]";
  }

  /**
   * Built once, when the class is initialised.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    long[] computedProperties = new long[0];
    // Declares two stored properties and no computed ones: the string "id" and a list
    // "connections" that links to "CompanyConnection".
    long[] persistedProperties = {
        Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, true), true, false),
        Property.nativeCreatePersistedLinkProperty("connections", "", Property.a(RealmFieldType.LIST, false), "CompanyConnection")};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("CompanyConnectionsHolder");
    OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
    return info;
  }

  public static p1_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // The count 2 matches the two keys resolved below, looked up by the same type name used in
    // createExpectedObjectSchemaInfo.
    p1_2.a_2 columnInfo = new p1_2.a_2(2, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CompanyConnectionsHolder");
    columnInfo.idColumnKey = columnInfo.b("id", "id", objectSchemaInfo);
    columnInfo.connectionsColumnKey = columnInfo.b("connections", "connections", objectSchemaInfo);
    return columnInfo;
  }

  public static CachedEntityList copyOrUpdate(p0_2 realm, p1_2.a_2 columnInfo, CachedEntityList object, boolean update, HashMap imports, Set flags) {
    // Objects already managed by this Realm are returned as they are.
    if (object instanceof io.realm.internal.m_2 && !d1_2.j5(object)) {
      final io.realm.internal.m_2 objectProxy = (io.realm.internal.m_2) object;
      if (objectProxy.X1().e != null) {
        final io.realm.a_2 otherRealm = objectProxy.X1().e;
        // An object from a realm with a different e is rejected. One with the same e and the same
        // path is returned unchanged. One with a different path falls through and is copied.
        if (otherRealm.e != realm.e) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i.c.equals(realm.i.c)) {
          return object;
        }
      }
    }

    final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.u.get();
    // imports records every source already handled in this call chain, so a source reached again
    // returns its first copy and shared items are not duplicated.
    io.realm.internal.m_2 realmObjects = (io.realm.internal.m_2) imports.get(object);
    if (realmObjects != null) {
      return (CachedEntityList) realmObjects;
    }
    CachedEntityList realmObject = null;
    boolean canUpdate = update;
    // With update set, the primary key is used to find an existing row. A result of -1 means there
    // is none, and the call then inserts exactly as if update were false.
    if (canUpdate) {
      Table table = realm.v.e(CachedEntityList.class);
      long pkColumnKey = columnInfo.idColumnKey;
      String value = object.getName();

      long realmObjectKey = table.g(pkColumnKey, value);
      if (realmObjectKey == -1L) {
        canUpdate = false;
      } else {
        try {
          // context.b hands the found row and columnInfo over for the proxy built next. The
          // finally clause clears the context even if construction throws.
          context.b(realm, table.r(realmObjectKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new p1_2();
          // Recorded before the list is copied, so an item that leads back to this source finds it
          // in imports.
          imports.put(object, realmObject);
        } finally {
          context.a();
        }
      }
    }

    if (canUpdate) {
      // The builder rewrites id and connections together in one q() call. A null source list is
      // stored as an empty one through o_2.setEmptyList.
      final OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(CachedEntityList.class), flags);
      builder.j(columnInfo.idColumnKey, object.getName());

      y0_2<CachedEntity> connectionsList = object.getItems();
      if (connectionsList != null) {
        y0_2<CachedEntity> managedConnectionsCopy = new y0_2<>();
        for (int i = 0; i < connectionsList.size(); i++) {
          CachedEntity connectionsItem = (CachedEntity) connectionsList.get(i);
          // Items already in imports are reused; the rest are copied with update fixed to true,
          // whatever the caller passed.
          CachedEntity cache = (CachedEntity) imports.get(connectionsItem);
          if (cache != null) {
            managedConnectionsCopy.add(cache);
          } else {
            managedConnectionsCopy.add(o1_2.copyOrUpdate(realm, (o1_2.a_2) realm.v.b(CachedEntity.class), connectionsItem, true, imports, flags));
          }
        }
        builder.i(columnInfo.connectionsColumnKey, managedConnectionsCopy);
      } else {
        o_2.setEmptyList(builder, columnInfo.connectionsColumnKey);
      }

      builder.q();
    } else {
      realmObjects = (io.realm.internal.m_2) imports.get(object);
      if (realmObjects != null) {
        realmObject = (CachedEntityList) realmObjects;
      } else {
        // Only id goes through the builder here; connections are added afterwards through the new
        // proxy's getItems.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(CachedEntityList.class), flags);
        builder.j(columnInfo.idColumnKey, object.getName());

        UncheckedRow row = builder.o();
        final io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.u.get();
        h1_2 schema = realm.v;
        objectContext.b(realm, row, schema.b(CachedEntityList.class), false, Collections.<String> emptyList());
        p1_2 proxy = new p1_2();
        realmObject = proxy;
        objectContext.a();
        // Recorded before any item is copied, so items linking back to this source resolve to this
        // proxy.
        imports.put(object, realmObject);

        y0_2<CachedEntity> realmObjectSourceConnectionsList = object.getItems();
        if (realmObjectSourceConnectionsList != null) {
          y0_2<CachedEntity> connectionsList = proxy.getItems();
          // The proxy's list is cleared and refilled, and items are copied with the caller's own
          // update flag, unlike in the update branch.
          connectionsList.clear();
          for (int i = 0; i < realmObjectSourceConnectionsList.size(); i++) {
            CachedEntity connectionsItem = (CachedEntity) realmObjectSourceConnectionsList.get(i);
            CachedEntity cache = (CachedEntity) imports.get(connectionsItem);
            if (cache != null) {
              connectionsList.add(cache);
            } else {
              connectionsList.add(o1_2.copyOrUpdate(realm, (o1_2.a_2) schema.b(CachedEntity.class), connectionsItem, update, imports, flags));
            }
          }
        }
      }
    }
    return realmObject;
  }

  /**
   * Copies at depth 0 and uses cache entries keyed by the managed object. An entry whose depth is
   * 0 or less is returned as it is. A deeper entry is reused, set to depth 0 and refilled.
   */
  public static CachedEntityList createDetachedCopy(CachedEntityList realmObject, HashMap cache) {
    if (realmObject == null) {
      return null;
    }
    io.realm.internal.m_2.a_2 cachedObject = (io.realm.internal.m_2.a_2) cache.get(realmObject);
    CachedEntityList unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CachedEntityList();
      cache.put(realmObject, new io.realm.internal.m_2.a_2<>(0, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (cachedObject.a <= 0) {
        return (CachedEntityList) cachedObject.b;
      }
      unmanagedObject = (CachedEntityList) cachedObject.b;
      cachedObject.a = 0;
    }
    final p0_2 realm = (p0_2) ((io.realm.internal.m_2) realmObject).X1().e;

    // Name
    unmanagedObject.setName(realmObject.getName());

    // Items
    {
      y0_2<CachedEntity> existingConnectionsList = realmObject.getItems();
      y0_2<CachedEntity> unmanagedConnectionsList = new y0_2<CachedEntity>();
      unmanagedObject.setItems(unmanagedConnectionsList);

      // Copy the inner objects into the unmanaged collection.
      int size = existingConnectionsList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied at depth 1 with the same cache, so an item reached twice yields one
        // unmanaged copy.
        CachedEntity item = o1_2.createDetachedCopy((CachedEntity) existingConnectionsList.get(i), 1, cache);
        unmanagedConnectionsList.add(item);
      }
    }
    return unmanagedObject;
  }
}
