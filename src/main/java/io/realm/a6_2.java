/*
 * Implements the managed proxy for zalnemex.Question, whose getters and setters read and write id,
 * name and options through the column indices held in a_2 rather than through plain fields. The
 * static block declares the expected schema for the "RealmRalriNexQuestion" table. Every accessor
 * dereferences proxyState and columnInfo, so realm$injectObjectContext has to run before any of
 * them. createDetachedCopy turns a managed object into a plain Question, and copyOrUpdate goes the
 * other way, building or updating a row with OsObjectBuilder and calling z5_2 for each option.
 * Both methods share a cache map keyed by the source object, so an object met twice maps to one
 * copy.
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
import listhelper.OsListAppender;
import zalnemex.Option;
import zalnemex.Question;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings("all")
public final class a6_2 extends zalnemex.Question
    implements RealmObjectProxy {

    /**
     * Holds the three column indices this proxy uses to reach id, name and options in a row. copy
     * overwrites all three in the destination from the source, and both arguments must be a_2 or
     * the casts throw ClassCastException.
     */
    public static final class a_2 extends ColumnInfo {
        public long idColumnIndex;
        public long nameColumnIndex;
        /**
         * Passed to getModelList in both getOptions and setOptions, so both methods work on the
         * same list column.
         */
        public long optionsColumnIndex;

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a6_2.a_2 src = (a6_2.a_2) rawSrc;
            final a6_2.a_2 dst = (a6_2.a_2) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.optionsColumnIndex = src.optionsColumnIndex;
        }

        /**
         * Hands columnCount and mutable straight to ColumnInfo; the three indices stay at Java's
         * default of zero until they are assigned or copied in.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    /**
     * Assigned once in the static initializer and never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Taken from the thread-local context in realm$injectObjectContext; it supplies the index for
     * every row read and write.
     */
    public a6_2.a_2 columnInfo;
    public ProxyState<Question> proxyState;
    /**
     * Filled on the first getOptions call and returned unchanged after that, so later calls all
     * share one RealmList.
     */
    public RealmList<Option> options2RealmList;

    // Schema of the "RealmRalriNexQuestion" table.
    static {
        // This type has no computed properties, so an empty array is passed alongside the
        // persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // Only id passes true in the fourth slot, matching the primary-key role named in setId's
        // message; options links to the "RealmRalriNexOption" table, which must be in the same
        // schema.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("name", "", Property.a(type, true), false, false),
                Property.nativeCreatePersistedLinkProperty("options", "", Property.a(RealmFieldType.LIST, false),
                "RealmRalriNexOption")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmRalriNexQuestion");
        OsObjectSchemaInfo.a(info.d, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public a6_2() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once if a ProxyState already exists, so a second call keeps the first
        // columnInfo and proxyState.
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the one copyOrUpdate fills through context.b just before it
        // constructs an a6_2, and later resets with context.a.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.u.get();
        this.columnInfo = (a6_2.a_2) context.c;
        proxyState = new ProxyState<Question>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String getId() {
        // Calls proxyState.e.b() before touching the row; every getter and the row-writing setter
        // paths take this same first step.
        this.proxyState.e.b();
        return this.proxyState.c.getString(
            this.columnInfo.idColumnIndex);
    }

    @Override
    public final void setId(String value) {
        // Throws the primary-key message when proxyState.b is false; when it is true the method
        // returns. In neither case is the value written to the row.
        if (!this.proxyState.b) {
            throw androidx.compose.foundation.layout.a_2.c(this.proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getName() {
        this.proxyState.e.b();
        return this.proxyState.c.getString(
            this.columnInfo.nameColumnIndex);
    }

    @Override
    public final void setName(String value) {
        // When proxyState.b is true, the value is written only if proxyState.f is also set, and it
        // goes through the table using the row's object key. Otherwise proxyState.e.b() runs and
        // the row's setString is used. Both paths reject null before any write.
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                row.getTable().G(this.columnInfo.nameColumnIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.e.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.nameColumnIndex, value);
        }
    }

    @Override
    public final RealmList<Option> getOptions() {
        this.proxyState.e.b();
        // use the cached value if available
        if (options2RealmList != null) {
            return options2RealmList;
        } else {
            // The first call wraps the OsList at optionsColumnIndex in a RealmList bound to
            // proxyState.e and Option.class, and stores it so later calls skip this step.
            OsList osList = proxyState.c.getModelList(this.columnInfo.optionsColumnIndex);
            options2RealmList = new RealmList<Option>(proxyState.e, osList, Option.class);
            return options2RealmList;
        }
    }

    @Override
    public final void setOptions(RealmList<Option> value) {
        // When proxyState.b is true, nothing happens unless proxyState.f is set. After the
        // exclusion check, a list for which value.n() returns false is rebuilt into a new
        // RealmList before it is written.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            // Ignore this modification when fields were excluded.
            if (this.proxyState.g.contains("options")) {
                return;
            }

            if (value != null && !value.n()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<Option> original = value;
                value = new RealmList<Option>();
                for (Option item : original) {
                    // Nulls and proxies are kept as they are, and every other item is replaced
                    // with realm.s(item). The loops below cast each item to RealmObjectProxy, and
                    // that cast would throw for a plain Option.
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        Option realmObjectRealm = realm.s(item);
                        value.add(realmObjectRealm);
                    }
                }
            }
        }

        this.proxyState.e.b();
        OsList osList = this.proxyState.c.getModelList(this.columnInfo.optionsColumnIndex);
        // If the new list has as many items as the stored one, items are written position by
        // position through g_2.b. Otherwise osList.K() runs and each item goes through
        // OsListAppender.appendRow. For example, a stored size of 3 with a new size of 3 takes the
        // first branch, while a new size of 2 takes the second. A null value takes the second
        // branch and returns right after K().
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Option item = value.get(i);
                // proxyState.a(item) runs on every item before its proxy state's row is handed to
                // the list.
                this.proxyState.a(item);
                // The loop index advances only by what g_2.b returns, since the for statement
                // itself has no increment.
                i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) item).realmGet$proxyState().c,
                        osList, i, i, 1);
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                Option item = value.get(i);
                this.proxyState.a(item);
                // As in the branch above, the next index is whatever appendRow returns.
                i = OsListAppender.appendRow(((RealmObjectProxy) item).realmGet$proxyState().c, osList, i, 1);
            }
        }
    }

    /**
     * Returns null for a null object. Each source object is mapped in the cache to CacheData:
     * cached.a is compared with maxDepth and lowered to it, and cached.b is the copy that is
     * returned. For example, if an object was cached at depth 2, a request at depth 3 returns that
     * copy untouched, while a request at depth 1 refills the same copy and records depth 1.
     */
    public static zalnemex.Question createDetachedCopy(zalnemex.Question realmObject, int maxDepth, HashMap cache) {
        if (maxDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cached = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final zalnemex.Question unmanagedObject;
        if (cached == null) {
            unmanagedObject = new Question();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(maxDepth, unmanagedObject));
        } else {
            if (maxDepth >= cached.a) {
                return (Question) cached.b;
            } else {
                unmanagedObject = (Question) cached.b;
                cached.a = maxDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        // At depth Integer.MAX_VALUE, options is set to null instead of being copied. At any
        // smaller depth, each option is copied through z5_2.createDetachedCopy at maxDepth + 1,
        // using the same cache so that shared options stay shared.
        if (maxDepth == (long) Integer.MAX_VALUE) {
            unmanagedObject.setOptions(null);
        } else {
            RealmList<Option> managedoptionsList = realmObject.getOptions();
            RealmList<Option> unmanagedoptionsList = new RealmList<Option>();
            unmanagedObject.setOptions(unmanagedoptionsList);
            int nextDepth = maxDepth + 1;
            for (int i = 0; i < managedoptionsList.size(); i ++) {
                Option item = managedoptionsList.get(i);
                Option unmanagedItem = z5_2.createDetachedCopy(
                    item,
                    nextDepth,
                    cache);
                unmanagedoptionsList.add(unmanagedItem);
            }
        }
        return unmanagedObject;
    }

    /**
     * A proxy for which RealmObject.j5 is false is returned unchanged if its realm has the same
     * i.c path, and rejected if its realm's e differs from realm.e. Otherwise a cached result for
     * the same object is returned. With update true, the row is looked up by id; if it is found, a
     * proxy is made for it and the builder rewrites its fields. When no row matches, or when
     * update is false, a new row is built and its options are filled afterwards.
     */
    public static zalnemex.Question copyOrUpdate(Realm realm, a6_2.a_2 columnInfo, zalnemex.Question object, boolean update, HashMap cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.u;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (zalnemex.Question) cachedRealmObject;
        }

        // Only one of the two options loops runs per call, so whichever one runs starts at 0.
        int i = 0;
        a6_2 realmObject = null;
        zalnemex.Question result;
        boolean canUpdate;
        if (update) {
            Table table = realm.v.e(Question.class);
            long rowIndex = table.g(columnInfo.idColumnIndex, object.getId());
            // A result of -1 is treated as no match, and the code falls through to building a new
            // row in the else branch below.
            if (rowIndex == -1L) {
                result = null;
                canUpdate = false;
            } else {
                try {
                    // context.b stages the realm, the found row and columnInfo for the a6_2
                    // constructed next. The finally block runs context.a even if construction
                    // throws.
                    context.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a6_2();
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
                result = realmObject;
                canUpdate = update;
            }
        } else {
            result = realmObject;
            canUpdate = update;
        }

        if (canUpdate) {
            Table table = realm.v.e(Question.class);
            // Writes id, name and options into the existing row, and builder.q() applies them.
            // Options come from cache hits or from z5_2.copyOrUpdate with update forced to true; a
            // null options list goes to o_2.a instead.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idColumnIndex, object.getId());
            builder.j(columnInfo.nameColumnIndex, object.getName());
            RealmList<Option> optionsList = object.getOptions();
            if (optionsList != null) {
                RealmList<Option> optionsManagedList = new RealmList<>();
                for (; i < optionsList.size(); i++) {
                    Option optionsItem = optionsList.get(i);
                    Option cacheoptions = (Option) cache.get(optionsItem);
                    if (cacheoptions != null) {
                        optionsManagedList.add(cacheoptions);
                    } else {
                        optionsManagedList.add(z5_2.copyOrUpdate(realm, (z5_2.a_2) realm.v.b(Option.class), optionsItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.optionsColumnIndex, optionsManagedList);
            } else {
                o_2.a(builder, columnInfo.optionsColumnIndex);
            }
            builder.q();
        } else {
            RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
            if (cachedObject != null) {
                result = (zalnemex.Question) cachedObject;
            } else {
                Table table = realm.v.e(Question.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.idColumnIndex, object.getId());
                builder.j(columnInfo.nameColumnIndex, object.getName());

                // Create the underlying object and cache it before setting any object/objectlist references
                UncheckedRow row = builder.o();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                RealmSchema schema = realm.v;
                // The columnInfo staged here comes from schema.b(Question.class), not from the
                // columnInfo argument.
                newContext.b(realm, row, schema.b(Question.class), false, Collections.<String> emptyList());
                a6_2 managedObject = new a6_2();
                result = managedObject;
                newContext.a();
                cache.put(object, result);

                // Finally add any object or list references
                RealmList<Option> optionsList = object.getOptions();
                if (optionsList != null) {
                    // getOptions on the new proxy creates and caches its RealmList, which is
                    // cleared before each source item is added. Cache hits reuse the managed
                    // option; other items go through z5_2.copyOrUpdate with the caller's update
                    // flag.
                    RealmList<Option> optionsManagedList = managedObject.getOptions();
                    optionsManagedList.clear();
                    for (; i < optionsList.size(); i++) {
                        Option optionsItem = optionsList.get(i);
                        Option cacheoptions = (Option) cache.get(optionsItem);
                        if (cacheoptions != null) {
                            optionsManagedList.add(cacheoptions);
                        } else {
                            optionsManagedList.add(z5_2.copyOrUpdate(realm, (z5_2.a_2) schema.b(Option.class), optionsItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Invalid objects are not read; a valid one prints like "RealmRalriNexQuestion =
        // proxy[{id:q1},{name:Color},{options:RealmList<RealmRalriNexOption>[3]}]", showing only
        // the option count.
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmRalriNexQuestion");
        stringBuilder.append(" = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<RealmRalriNexOption>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only if they have the same class, realm path i.c, realm j() value,
        // version ID, table name from p() and object key. A null path or table name matches only
        // another null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a6_2 aQuestion = (a6_2)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aQuestion.proxyState.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) {
            return false;
        }
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().p();
        String otherTableName = aQuestion.proxyState.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aQuestion.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.i.c;
        String tableName = proxyState.c.getTable().p();
        long rowIndex = proxyState.c.getObjectKey();

        // Combines the realm path, table name and object key using the 17 and 31 multipliers. The
        // key's upper 32 bits are XORed into the lower ones, so the high word also affects the
        // hash. Equal proxies share path, table and key, so they hash alike.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
