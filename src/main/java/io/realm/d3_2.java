/*
 * Backs the RealmNewsItem entity with a row in a Realm database table, so each getter reads and
 * each setter writes one column of that row instead of a Java field. The static block declares the
 * twelve-column table shape, createColumnInfo maps each property name to its column key in an
 * opened schema, and every accessor reaches the row through proxyState using those keys held in
 * columnInfo. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which copyOrUpdate fills just before constructing one and clears right
 * after. createDetachedCopy goes the other way, copying a managed object's values into a plain
 * RealmNewsItem, while equals and hashCode identify an object by realm path, table name and object
 * key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import net.dorviria.datasource.realm.entity.RealmNewsItem;

/**
 * Subclasses the entity so instances can be handed out wherever a RealmNewsItem is expected; every
 * overridden accessor goes to the row and never calls the superclass.
 */
public final class d3_2 extends RealmNewsItem implements RealmObjectProxy {
   /**
    * Holds the realm, the row and the construction flags; it stays null until
    * realm$injectObjectContext runs, and every accessor dereferences it.
    */
   public ProxyState<RealmNewsItem> proxyState;
   /**
    * Column keys for this table, taken from the same thread-local context as proxyState; accessors
    * index the row with them, so they must come from the schema the row belongs to.
    */
   public d3_2.a_2 columnInfo;
   /**
    * Shared description of the table, built once when the class loads.
    */
   public static final OsObjectSchemaInfo schemaInfo;

   static {
      // "RealmNewsItem" is the table name, 12 the number of persisted properties added below and 0
      // the number of computed ones, so adding or removing a property means changing the 12 as
      // well.
      final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewsItem", 12, 0);
      final RealmFieldType checkedRealmType = RealmFieldType.STRING;
      // The three flags are primary key, indexed and required; newsId alone is the primary key,
      // and every column here is required, which is why the string setters reject null.
      builder.addPersistedProperty("newsId", checkedRealmType, true, false, true);
      final RealmFieldType realmType = RealmFieldType.INTEGER;
      builder.addPersistedProperty("kind", realmType, false, false, true);
      builder.addPersistedProperty("newsCategory", checkedRealmType, false, false, true);
      builder.addPersistedProperty("subjectPersonId", realmType, false, false, true);
      builder.addPersistedProperty("objectPersonId", realmType, false, false, true);
      builder.addPersistedProperty("updateId", checkedRealmType, false, false, true);
      builder.addPersistedProperty("sourceUpdateId", checkedRealmType, false, false, true);
      builder.addPersistedProperty("rawDisplayItems", checkedRealmType, false, false, true);
      builder.addPersistedProperty("createdAt", realmType, false, false, true);
      builder.addPersistedProperty("updatedAt", realmType, false, false, true);
      builder.addPersistedProperty("announcedAt", realmType, false, false, true);
      builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, false, false, true);
      schemaInfo = builder.build();
   }

   /**
    * Per-realm holder of the column key for each of the twelve properties, filled by
    * createColumnInfo and read by every accessor.
    */
   public static final class a_2 extends ColumnInfo {
      public long newsIdIndex;

      public long kindIndex;

      public long newsCategoryIndex;

      public long subjectPersonIdIndex;

      public long objectPersonIdIndex;

      public long updateIdIndex;

      public long sourceUpdateIdIndex;

      public long rawDisplayItemsIndex;

      public long createdAtIndex;

      public long updatedAtIndex;

      public long announcedAtIndex;

      public long isReadIndex;

      /**
       * createColumnInfo passes 12, one per property, and true for mutable.
       */
      public a_2(int columnCount, boolean mutable) {
         super(columnCount, mutable);
      }

      @Override
      public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
         final d3_2.a_2 src = (d3_2.a_2) rawSrc;
         final d3_2.a_2 dst = (d3_2.a_2) rawDst;
         dst.newsIdIndex = src.newsIdIndex;
         dst.kindIndex = src.kindIndex;
         dst.newsCategoryIndex = src.newsCategoryIndex;
         dst.subjectPersonIdIndex = src.subjectPersonIdIndex;
         dst.objectPersonIdIndex = src.objectPersonIdIndex;
         dst.updateIdIndex = src.updateIdIndex;
         dst.sourceUpdateIdIndex = src.sourceUpdateIdIndex;
         dst.rawDisplayItemsIndex = src.rawDisplayItemsIndex;
         dst.createdAtIndex = src.createdAtIndex;
         dst.updatedAtIndex = src.updatedAtIndex;
         dst.announcedAtIndex = src.announcedAtIndex;
         dst.isReadIndex = src.isReadIndex;
      }
   }

   /**
    * Marks construction finished, after which the setters stop taking their construction branch
    * and write straight to the row.
    */
   public d3_2() {
      proxyState.setConstructionFinished();
   }

   @Override
   public final void realm$injectObjectContext() {
      if (this.proxyState != null) {
         return;
      } else {
         // The context must have been set on this thread beforehand, as copyOrUpdate does with
         // context.set, and its columnInfo must have been built for this table or the cast fails.
         final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
         this.columnInfo = (d3_2.a_2) context.columnInfo;
         this.proxyState = new ProxyState<RealmNewsItem>(this);
         proxyState.realm=context.realm;
         proxyState.row=context.row;
         proxyState.acceptDefaultValue=context.acceptDefaultValue;
         proxyState.excludeFields=context.excludeFields;
      }
   }

   @Override
   public final String getTextG() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getString(columnInfo.newsIdIndex);
   }

   @Override
   public final void setTextE(String value) {
      // the primary key can only be assigned while the object is being constructed
      if (!proxyState.underConstruction) {
         throw androidx.compose.foundation.layout.a_2.c(proxyState.realm, "Primary key field 'newsId' cannot be changed after object was created.");
      }
   }

   @Override
   public final int getIntValue() {
      proxyState.realm.checkIfValid();
      return (int) proxyState.row.getLong(columnInfo.kindIndex);
   }

   @Override
   public final void setIntValue(int value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.kindIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.kindIndex, value);
      }
   }

   @Override
   public final String getTextF() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getString(columnInfo.newsCategoryIndex);
   }

   @Override
   public final void setTextA(String value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               throw new IllegalArgumentException("Trying to set non-nullable field 'newsCategory' to null.");
            } else {
               row.getTable().G(columnInfo.newsCategoryIndex, row.getObjectKey(), value);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'newsCategory' to null.");
         } else {
            proxyState.row.setString(columnInfo.newsCategoryIndex, value);
         }
      }
   }

   @Override
   public final long getLongA() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getLong(columnInfo.subjectPersonIdIndex);
   }

   @Override
   public final void setLongA(long value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.subjectPersonIdIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.subjectPersonIdIndex, value);
      }
   }

   @Override
   public final long getLongB() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getLong(columnInfo.objectPersonIdIndex);
   }

   @Override
   public final void setLongB(long value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.objectPersonIdIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.objectPersonIdIndex, value);
      }
   }

   @Override
   public final String getTextD() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getString(columnInfo.updateIdIndex);
   }

   @Override
   public final void setTextD(String value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               throw new IllegalArgumentException("Trying to set non-nullable field 'updateId' to null.");
            } else {
               row.getTable().G(columnInfo.updateIdIndex, row.getObjectKey(), value);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateId' to null.");
         } else {
            proxyState.row.setString(columnInfo.updateIdIndex, value);
         }
      }
   }

   @Override
   public final String getTextA() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getString(columnInfo.sourceUpdateIdIndex);
   }

   @Override
   public final void setTextC(String value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUpdateId' to null.");
            } else {
               row.getTable().G(columnInfo.sourceUpdateIdIndex, row.getObjectKey(), value);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sourceUpdateId' to null.");
         } else {
            proxyState.row.setString(columnInfo.sourceUpdateIdIndex, value);
         }
      }
   }

   @Override
   public final String getTextC() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getString(columnInfo.rawDisplayItemsIndex);
   }

   @Override
   public final void setTextB(String value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
               throw new IllegalArgumentException("Trying to set non-nullable field 'rawDisplayItems' to null.");
            } else {
               row.getTable().G(columnInfo.rawDisplayItemsIndex, row.getObjectKey(), value);
            }
         }
      } else {
         proxyState.realm.checkIfValid();
         if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rawDisplayItems' to null.");
         } else {
            proxyState.row.setString(columnInfo.rawDisplayItemsIndex, value);
         }
      }
   }

   @Override
   public final long getLongD() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getLong(columnInfo.createdAtIndex);
   }

   @Override
   public final long getLongC() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getLong(columnInfo.updatedAtIndex);
   }

   @Override
   public final void setLongE(long value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.updatedAtIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.updatedAtIndex, value);
      }
   }

   @Override
   public final long getLongE() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getLong(columnInfo.announcedAtIndex);
   }

   @Override
   public final void setLongD(long value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.createdAtIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.createdAtIndex, value);
      }
   }

   @Override
   public final void setAnnouncedAt(long value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().E(columnInfo.announcedAtIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setLong(columnInfo.announcedAtIndex, value);
      }
   }

   @Override
   public final boolean isFlag() {
      proxyState.realm.checkIfValid();
      return proxyState.row.getBoolean(columnInfo.isReadIndex);
   }

   @Override
   public final void setFlag(boolean value) {
      if (proxyState.underConstruction) {
         if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().B(columnInfo.isReadIndex, row.getObjectKey(), value);
         }
      } else {
         proxyState.realm.checkIfValid();
         proxyState.row.setBoolean(columnInfo.isReadIndex, value);
      }
   }

   /**
    * Resolves each property name against the schema of an opened realm to its column key, so the
    * names must match those declared in the static block exactly.
    */
   public static d3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
      final d3_2.a_2 columnInfo = new d3_2.a_2(12, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmNewsItem");
      // Each call passes the Java field name and the stored column name, which are identical for
      // every property here.
      columnInfo.newsIdIndex = columnInfo.addColumnDetails("newsId", "newsId", objectSchemaInfo);
      columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
      columnInfo.newsCategoryIndex = columnInfo.addColumnDetails("newsCategory", "newsCategory", objectSchemaInfo);
      columnInfo.subjectPersonIdIndex = columnInfo.addColumnDetails("subjectPersonId", "subjectPersonId", objectSchemaInfo);
      columnInfo.objectPersonIdIndex = columnInfo.addColumnDetails("objectPersonId", "objectPersonId", objectSchemaInfo);
      columnInfo.updateIdIndex = columnInfo.addColumnDetails("updateId", "updateId", objectSchemaInfo);
      columnInfo.sourceUpdateIdIndex = columnInfo.addColumnDetails("sourceUpdateId", "sourceUpdateId", objectSchemaInfo);
      columnInfo.rawDisplayItemsIndex = columnInfo.addColumnDetails("rawDisplayItems", "rawDisplayItems", objectSchemaInfo);
      columnInfo.createdAtIndex = columnInfo.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      columnInfo.updatedAtIndex = columnInfo.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      columnInfo.announcedAtIndex = columnInfo.addColumnDetails("announcedAt", "announcedAt", objectSchemaInfo);
      columnInfo.isReadIndex = columnInfo.addColumnDetails("isRead", "isRead", objectSchemaInfo);
      return columnInfo;
   }

   /**
    * Returns null for null input; otherwise copies every column of a managed object into a plain
    * RealmNewsItem, reusing copies through cacheData. Example: a first call stores CacheData(0,
    * copy); a second call with the same object finds minDepth 0, which passes the test below, and
    * returns that copy without copying again.
    */
   public static RealmNewsItem createDetachedCopy(RealmNewsItem realmObject, HashMap cacheData) {
      if (realmObject == null) {
         return null;
      }
      final RealmObjectProxy.CacheData hit = (RealmObjectProxy.CacheData) cacheData.get(realmObject);
      RealmNewsItem unmanagedObject;
      if (hit == null) {
         unmanagedObject = new RealmNewsItem();
         cacheData.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
      } else {
         if (hit.minDepth <= 0) {
            // cached object cannot be reused.
            @SuppressWarnings("unchecked")
            RealmNewsItem cachedObject = (RealmNewsItem) hit.object;
            return cachedObject;
         } else {
            // cached object can be reused.
            unmanagedObject = (RealmNewsItem) hit.object;
            // An entry recorded at a greater depth is refilled below and marked as copied at depth
            // 0.
            hit.minDepth = 0;
         }
      }
      final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
      // Each getter reads the managed row and each setter lands on the plain entity; the pairs
      // follow the column mapping, so getTextA (sourceUpdateId) feeds setTextC and getLongC
      // (updatedAt) feeds setLongE.
      unmanagedObject.setTextE(realmObject.getTextG());
      unmanagedObject.setIntValue(realmObject.getIntValue());
      unmanagedObject.setTextA(realmObject.getTextF());
      unmanagedObject.setLongA(realmObject.getLongA());
      unmanagedObject.setLongB(realmObject.getLongB());
      unmanagedObject.setTextD(realmObject.getTextD());
      unmanagedObject.setTextC(realmObject.getTextA());
      unmanagedObject.setTextB(realmObject.getTextC());
      unmanagedObject.setLongD(realmObject.getLongD());
      unmanagedObject.setLongE(realmObject.getLongC());
      unmanagedObject.setAnnouncedAt(realmObject.getLongE());
      unmanagedObject.setFlag(realmObject.isFlag());
      return unmanagedObject;
   }

   /**
    * Returns a managed RealmNewsItem for the given object. A live proxy from the same realm file
    * is returned as is, one from another thread's realm is rejected, and anything else is matched
    * to an existing row by newsId when update is true or inserted as a new row. cache maps source
    * objects to the proxies already made, so repeated references within one copy produce one row.
    */
   public static RealmNewsItem copyOrUpdate(Realm realm, d3_2.a_2 columnInfo, RealmNewsItem object, boolean update, HashMap cache, Set flags) {
      // Frozen objects skip this shortcut and are copied like unmanaged ones.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
         final RealmObjectProxy proxy = (RealmObjectProxy) object;
         if (proxy.realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
            // The thread check runs before the path check, so even an object from the same file
            // throws when its realm belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
               throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same canonical path means the object already lives in this realm, so no copy is
            // made.
            if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
               return object;
            }
         }
      }
      final ThreadLocal objectContext = BaseRealm.objectContext;
      final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
      // An object already copied during this operation returns its proxy and is not written twice.
      final RealmObjectProxy existingRealmObject = (RealmObjectProxy) cache.get(object);
      if (existingRealmObject != null) {
         return (RealmNewsItem) existingRealmObject;
      }

      RealmNewsItem realmObject = null;
      if (update) {
         final Table table = realm.schema.getTable(RealmNewsItem.class);
         long pkColumnKey = columnInfo.newsIdIndex;
         // Finds the row whose primary key equals the object's newsId; -1 means none exists.
         // Example: newsId "n1" absent gives -1, update becomes false, and the else branch below
         // inserts a new row.
         long rowIndex = table.findFirstString(pkColumnKey, object.getTextG());
         if (rowIndex == -1L) {
            update = false;
         } else {
            final Row row = table.getUncheckedRow(rowIndex);
            try {
               // acceptDefaultValue is false and no fields are excluded; the finally clears the
               // thread-local context even if the constructor throws, so a later proxy on this
               // thread never picks up this row.
               context.set(realm, row, columnInfo, false, Collections.<String> emptyList());
               realmObject = new d3_2();
               // Cached at once so later references to the same source object in this copy reuse
               // this proxy.
               cache.put(object, (RealmObjectProxy) realmObject);
            } finally {
               context.clear();
            }
         }
      }
      if (update) {
         final Table table = realm.schema.getTable(RealmNewsItem.class);
         OsObjectBuilder builder = new OsObjectBuilder(table, flags);

         // Add all non-"object reference" fields
         builder.addString(columnInfo.newsIdIndex, object.getTextG());
         builder.addInteger(columnInfo.kindIndex, object.getIntValue());
         builder.addString(columnInfo.newsCategoryIndex, object.getTextF());
         builder.addInteger(columnInfo.subjectPersonIdIndex, object.getLongA());
         builder.addInteger(columnInfo.objectPersonIdIndex, object.getLongB());
         builder.addString(columnInfo.updateIdIndex, object.getTextD());
         builder.addString(columnInfo.sourceUpdateIdIndex, object.getTextA());
         builder.addString(columnInfo.rawDisplayItemsIndex, object.getTextC());
         builder.addInteger(columnInfo.createdAtIndex, object.getLongD());
         builder.addInteger(columnInfo.updatedAtIndex, object.getLongC());
         builder.addInteger(columnInfo.announcedAtIndex, object.getLongE());
         builder.addBoolean(columnInfo.isReadIndex, object.isFlag());

         // Writes all twelve values into the row found above, overwriting every column, newsId
         // included with the value it already holds.
         builder.updateExistingTopLevelObject();
      } else {
         // Checks the cache again before inserting, so an object already mapped to a proxy gets no
         // second row.
         final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
         if (cachedRealmObject != null) {
            realmObject = (RealmNewsItem) cachedRealmObject;
         } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            final Table table = realm.schema.getTable(RealmNewsItem.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.newsIdIndex, object.getTextG());
            builder.addInteger(columnInfo.kindIndex, object.getIntValue());
            builder.addString(columnInfo.newsCategoryIndex, object.getTextF());
            builder.addInteger(columnInfo.subjectPersonIdIndex, object.getLongA());
            builder.addInteger(columnInfo.objectPersonIdIndex, object.getLongB());
            builder.addString(columnInfo.updateIdIndex, object.getTextD());
            builder.addString(columnInfo.sourceUpdateIdIndex, object.getTextA());
            builder.addString(columnInfo.rawDisplayItemsIndex, object.getTextC());
            builder.addInteger(columnInfo.createdAtIndex, object.getLongD());
            builder.addInteger(columnInfo.updatedAtIndex, object.getLongC());
            builder.addInteger(columnInfo.announcedAtIndex, object.getLongE());
            builder.addBoolean(columnInfo.isReadIndex, object.isFlag());

            // Create the underlying object and cache it
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
            // Here the column keys come from realm.schema rather than from the columnInfo
            // argument.
            copyContext.set(realm, row, realm.schema.getColumnInfo(RealmNewsItem.class), false, Collections.<String> emptyList());
            d3_2 realmObjectCopy = new d3_2();
            // Cleared right after construction; unlike the update branch, this clear is not in a
            // finally.
            copyContext.clear();

            // Keyed by the source object, so later references to it in the same copy reuse this
            // proxy.
            cache.put(object, realmObjectCopy);
            realmObject = realmObjectCopy;
         }
      }
      return realmObject;
   }

   @Override
   public final ProxyState<?> realmGet$proxyState() {
      return proxyState;
   }

   @Override
   public final String toString() {
      if (!RealmObject.isValid(this)) {
         return "Invalid object";
      }
      final StringBuilder stringBuilder = new StringBuilder("RealmNewsItem = proxy[");
      stringBuilder.append("{newsId:");
      stringBuilder.append(getTextG());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{kind:");
      stringBuilder.append(getIntValue());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{newsCategory:");
      stringBuilder.append(getTextF());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{subjectPersonId:");
      stringBuilder.append(getLongA());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{objectPersonId:");
      stringBuilder.append(getLongB());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{updateId:");
      stringBuilder.append(getTextD());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{sourceUpdateId:");
      stringBuilder.append(getTextA());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{rawDisplayItems:");
      stringBuilder.append(getTextC());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{createdAt:");
      stringBuilder.append(getLongD());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{updatedAt:");
      stringBuilder.append(getLongC());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{announcedAt:");
      stringBuilder.append(getLongE());
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{isRead:");
      stringBuilder.append(isFlag());
      stringBuilder.append("}");
      stringBuilder.append("]");
      return stringBuilder.toString();
   }

   @Override
   public final int hashCode() {
      String realmName = proxyState.realm.configuration.canonicalPath;
      String tableName = proxyState.row.getTable().getName();
      long rowIndex = proxyState.row.getObjectKey();

      int result = 17;
      result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
      result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
      result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
      return result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (o == null) return false;
      if (getClass() != o.getClass()) return false;

      d3_2 other = (d3_2)o;

      BaseRealm realm = proxyState.realm;
      BaseRealm otherRealm = other.proxyState.realm;
      String path = realm.configuration.canonicalPath;
      String otherPath = otherRealm.configuration.canonicalPath;
      if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
      if (realm.isFrozen() != otherRealm.isFrozen()) return false;
      // The same row seen at two different realm versions compares unequal.
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

      String tableName = proxyState.row.getTable().getName();
      String otherTableName = other.proxyState.row.getTable().getName();
      if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

      // With path, frozen state, version and table all matching, the object key alone decides.
      return proxyState.row.getObjectKey() == other.proxyState.row.getObjectKey();
   }
}
