/*
 * Backs Event model objects with rows of the "RealmDisplayCardAddDetail" table: a string primary
 * key "postId", an integer "updateCardId" and six more strings, none of which accepts null in the
 * setters. The Event accessors map onto columns under other names: getTimestamp to updateCardId,
 * getTitle to updaterName, getBody to updaterCompanyName, getAuthor to updaterDepartment, getPlace
 * to updaterTitle, getLink to updaterAddress and getNote to subMessage. The column key inside each
 * accessor, not the accessor's name, says which column it touches. Keys live in an a_2 holder
 * bound by realm$injectObjectContext from the BaseRealm.u context. copyOrUpdate inserts or upserts
 * an Event, and createDetachedCopy copies a managed one back into a plain Event.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Event;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class l4_2 extends Event
    implements RealmObjectProxy {

    /**
     * Eight column keys, one per stored field. Each getter and setter uses exactly one of them,
     * and toString prints all eight under their column names.
     */
    public static final class a_2 extends ColumnInfo {
        public long postIdColKey;
        public long updateCardIdColKey;
        public long updaterNameColKey;
        public long updaterCompanyNameColKey;
        public long updaterDepartmentColKey;
        public long updaterTitleColKey;
        public long updaterAddressColKey;
        public long subMessageColKey;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @SuppressWarnings("SuppressWarningsSpecialist") @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.postIdColKey = src.postIdColKey;
            dst.updateCardIdColKey = src.updateCardIdColKey;
            dst.updaterNameColKey = src.updaterNameColKey;
            dst.updaterCompanyNameColKey = src.updaterCompanyNameColKey;
            dst.updaterDepartmentColKey = src.updaterDepartmentColKey;
            dst.updaterTitleColKey = src.updaterTitleColKey;
            dst.updaterAddressColKey = src.updaterAddressColKey;
            dst.subMessageColKey = src.subMessageColKey;
        }
    }

    /**
     * Built once by the Builder in the static block and never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public a_2 columnInfo;
    public ProxyState<Event> proxyState;
    static {
        // Schema "RealmDisplayCardAddDetail": primary key "postId", all fields required
        OsObjectSchemaInfo.Builder infoBuilder = new OsObjectSchemaInfo.Builder("RealmDisplayCardAddDetail", 8, 0);
        // The Builder was given 8 persisted and 0 computed properties, which matches the eight b
        // calls that follow. STRING is kept in a local for the seven string columns.
        RealmFieldType type = RealmFieldType.STRING;
        // postId is the only call whose second flag is true, which fits setId's message calling it
        // the primary key. Every call passes true as the last flag.
        infoBuilder.b("postId", type, true, false, true);
        // updateCardId is the only INTEGER column. getTimestamp and setTimestamp read and write
        // it.
        infoBuilder.b("updateCardId", RealmFieldType.INTEGER, false, false, true);
        infoBuilder.b("updaterName", type, false, false, true);
        infoBuilder.b("updaterCompanyName", type, false, false, true);
        infoBuilder.b("updaterDepartment", type, false, false, true);
        infoBuilder.b("updaterTitle", type, false, false, true);
        infoBuilder.b("updaterAddress", type, false, false, true);
        infoBuilder.b("subMessage", type, false, false, true);
        // c() finishes the Builder and yields the schema object stored for the class.
        expectedObjectSchemaInfo = infoBuilder.c();
    }

    public l4_2() {
        proxyState.b();
    }

    @SuppressWarnings("cast")
    @Override
    public final void realm$injectObjectContext() {
        // Runs once per instance. A later call returns early, so the first bound row and realm
        // stay in place.
        if (proxyState != null) {
            return;
        }

        // Reads the context that copyOrUpdate fills through objectContext.b or copyContext.b just
        // before constructing the proxy. Column info, row, realm and both flags come from it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        columnInfo = (a_2) context.c;
        proxyState = new ProxyState<Event>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final String getId() {
        // Reads postId. Like every getter here, it calls b() on the BaseRealm in proxyState.e
        // before the row read.
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.postIdColKey);
    }

    @Override
    public final void setId(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        // The primary key can only be written while the object is under construction
        if (!proxyState.b) {
            // No value is ever stored. The method throws when proxyState.b is false and returns
            // without effect when it is true.
            throw androidx.compose.foundation.layout.a_2.c(proxyState.e,
                    "Primary key field 'postId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final long getTimestamp() {
        proxyState.e.b();
        // Reads a long from updateCardId. The column is an integer, so there is no null case.
        return proxyState.c.getLong(columnInfo.updateCardIdColKey);
    }

    @Override
    public final void setTimestamp(long value) {
        // Follows the same two paths as the string setters, minus the null check. With
        // proxyState.b set, the long goes to the table's E by object key and is dropped if
        // proxyState.f is false. Otherwise the realm's b() runs and then setLong on the row.
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().E(columnInfo.updateCardIdColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        proxyState.c.setLong(columnInfo.updateCardIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getTitle() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterNameColKey);
    }

    /**
     * Writes updaterName, not a column called title. Null throws IllegalArgumentException on both
     * paths before any write.
     */
    @Override
    public final void setTitle(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // The check sits inside the branch so that a null is still rejected on the table-write
            // path, as well as on the direct path further down.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
            }
            row.getTable().G(columnInfo.updaterNameColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterName' to null.");
        }
        proxyState.c.setString(columnInfo.updaterNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getBody() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterCompanyNameColKey);
    }

    /**
     * Writes updaterCompanyName. As with every string setter here, the write is skipped when
     * proxyState.b is set and proxyState.f is false, and null throws on both paths.
     */
    @Override
    public final void setBody(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
            }
            row.getTable().G(columnInfo.updaterCompanyNameColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterCompanyName' to null.");
        }
        proxyState.c.setString(columnInfo.updaterCompanyNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getAuthor() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterDepartmentColKey);
    }

    /**
     * Writes updaterDepartment. Null is rejected before either write path touches the row.
     */
    @Override
    public final void setAuthor(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
            }
            row.getTable().G(columnInfo.updaterDepartmentColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterDepartment' to null.");
        }
        proxyState.c.setString(columnInfo.updaterDepartmentColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getPlace() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterTitleColKey);
    }

    /**
     * Writes updaterTitle. The column name is unrelated to setTitle, which writes updaterName.
     */
    @Override
    public final void setPlace(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
            }
            row.getTable().G(columnInfo.updaterTitleColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterTitle' to null.");
        }
        proxyState.c.setString(columnInfo.updaterTitleColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getLink() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.updaterAddressColKey);
    }

    /**
     * Writes updaterAddress. It has the same branch structure and null check as the other string
     * setters.
     */
    @Override
    public final void setLink(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
            }
            row.getTable().G(columnInfo.updaterAddressColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updaterAddress' to null.");
        }
        proxyState.c.setString(columnInfo.updaterAddressColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String getNote() {
        proxyState.e.b();
        return proxyState.c.getString(columnInfo.subMessageColKey);
    }

    /**
     * Writes subMessage, the last of the six string columns after postId. Null throws on both
     * paths.
     */
    @Override
    public final void setNote(String value) {
        ProxyState<Event> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
            }
            row.getTable().G(columnInfo.subMessageColKey, row.getObjectKey(), value);
            return;
        } else {
            proxyState.e.b();
        }

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subMessage' to null.");
        }
        proxyState.c.setString(columnInfo.subMessageColKey, value);
    }

    /**
     * Same steps as the typed variant in l3_2, but cache and flags are raw types. Cache values are
     * cast back to RealmObjectProxy, so any other value stored there throws ClassCastException.
     */
    public static Event copyOrUpdate(Realm realm, a_2 columnInfo, Event newObject, boolean update, HashMap cache, Set flags) {
        // Objects already managed by this Realm are returned as they are
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A proxy whose realm has a different e value throws. One whose realm has the same
                // e value and an equal i.c string is returned unchanged and not copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        // A source already converted during this copy gets back the same proxy, so shared
        // references stay shared.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        Event realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(Event.class);
            // The upsert lookup uses getId(), which reads postId. A result of -1 means no row has
            // that key, and the method falls back to inserting.
            long rowIndex = table.g(columnInfo.postIdColKey, newObject.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before new l4_2() so the proxy binds to the found row.
                    // The finally calls objectContext.a() even when construction throws.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l4_2();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Upsert: the long goes through d and each string through j, in the same column order as
        // the insert branch. Then q() is called on the builder.
        if (canUpdate) {
            Table table = realm.v.e(Event.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.postIdColKey, newObject.getId());
            builder.d(columnInfo.updateCardIdColKey, newObject.getTimestamp());
            builder.j(columnInfo.updaterNameColKey, newObject.getTitle());
            builder.j(columnInfo.updaterCompanyNameColKey, newObject.getBody());
            builder.j(columnInfo.updaterDepartmentColKey, newObject.getAuthor());
            builder.j(columnInfo.updaterTitleColKey, newObject.getPlace());
            builder.j(columnInfo.updaterAddressColKey, newObject.getLink());
            builder.j(columnInfo.subMessageColKey, newObject.getNote());

            builder.q();
        } else {
            // The cache is checked once more before a new row is built, so an entry added after
            // the first lookup is reused instead of inserted twice.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (Event) cachedCopy;
            } else {
                Table table = realm.v.e(Event.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.postIdColKey, newObject.getId());
                builder.d(columnInfo.updateCardIdColKey, newObject.getTimestamp());
                builder.j(columnInfo.updaterNameColKey, newObject.getTitle());
                builder.j(columnInfo.updaterCompanyNameColKey, newObject.getBody());
                builder.j(columnInfo.updaterDepartmentColKey, newObject.getAuthor());
                builder.j(columnInfo.updaterTitleColKey, newObject.getPlace());
                builder.j(columnInfo.updaterAddressColKey, newObject.getLink());
                builder.j(columnInfo.subMessageColKey, newObject.getNote());

                // o() returns the new row. The proxy is bound to it through copyContext, with
                // column info taken from realm.v.b rather than the columnInfo argument.
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
                copyContext.b(realm, row, realm.v.b(Event.class), false,
                        Collections.<String>emptyList());
                l4_2 realmObjectCopy = new l4_2();
                copyContext.a();
                cache.put(newObject, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Takes no depth. Every copy is recorded at depth 0, and a null input yields null.
     */
    public static Event createDetachedCopy(Event realmObject, HashMap cache) {
        if (realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Event unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Event();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a greater depth
            if (cachedObject.a <= 0) {
                return (Event) cachedObject.b;
            }
            // A cached entry at depth 0 or below is returned as it stands. Only an entry recorded
            // at a positive depth is refilled here, and its depth is reset to 0.
            unmanagedObject = (Event) cachedObject.b;
            cachedObject.a = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Copies all eight values through the getters into the Event setters of the same names.
        // For example, getTitle's updaterName value lands in setTitle.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setBody(realmObject.getBody());
        unmanagedObject.setAuthor(realmObject.getAuthor());
        unmanagedObject.setPlace(realmObject.getPlace());
        unmanagedObject.setLink(realmObject.getLink());
        unmanagedObject.setNote(realmObject.getNote());
        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("SuppressWarningsSpecialist")
    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when their realm names, j() results, version IDs, table names
        // and object keys all match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = ((l4_2)o).proxyState.e;
        String realmName = realm.i.c;
        String otherRealmName = otherRealm.i.c;
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) return false;

        String rowObjectClassName = proxyState.c.getTable().p();
        String otherRowObjectClassName = ((l4_2)o).proxyState.c.getTable().p();
        if (rowObjectClassName != null ? !rowObjectClassName.equals(otherRowObjectClassName) : otherRowObjectClassName != null) return false;

        if (proxyState.c.getObjectKey() != ((l4_2)o).proxyState.c.getObjectKey()) return false;

        return true;
    }

    @SuppressWarnings("SuppressWarningsSpecialist")
    @Override
    public final int hashCode() {
        // Uses the same realm name, table name and object key that equals compares, so equal
        // proxies hash alike.
        String realmName = proxyState.e.i.c;
        String rowObjectClassName = proxyState.c.getTable().p();
        long rowObjectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((rowObjectClassName != null) ? rowObjectClassName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves. For example, key 0x200000003
        // gives 2 ^ 3 = 1.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An object that RealmObject.isValid rejects prints as "Invalid object", so no getter runs
        // on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Labels use column names, not accessor names. getBody's value, for instance, prints under
        // updaterCompanyName.
        StringBuilder stringBuilder = new StringBuilder("RealmDisplayCardAddDetail = proxy[");
        stringBuilder.append("{postId:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateCardId:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterName:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterCompanyName:");
        stringBuilder.append(getBody());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterDepartment:");
        stringBuilder.append(getAuthor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterTitle:");
        stringBuilder.append(getPlace());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updaterAddress:");
        stringBuilder.append(getLink());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subMessage:");
        stringBuilder.append(getNote());
        stringBuilder.append("}");
        // Values are appended directly, so a null string would show as "null" through
        // StringBuilder's own handling.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
