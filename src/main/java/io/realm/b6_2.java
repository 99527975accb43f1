/*
 * Maps a zalnemex.Template model onto a native table row. The static block declares the table's
 * schema, a_2 holds the column keys, and each getter or setter reads or writes the row in j.c
 * under its property's key. Proxy state is not set up by the constructor. K3 fills i and j from
 * the thread-local BaseRealm.u context, which x5 sets with b(...) just before each new b6_2() and
 * clears with a() afterwards. x5 copies an unmanaged object into a realm, or updates the row with
 * the same id, and recurses into the question list through a6_2.n5. One shared cache means each
 * source object is copied only once.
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
import util.ListIndexAdvancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for the RealmRalriNex table. Every accessor works on the row in j.c, using the column
 * keys held in i, after calling j.e.b() on the owning realm.
 */
public final class b6_2 extends zalnemex.Template implements RealmObjectProxy {

    /**
     * Schema built once at class load: seven scalar properties plus the questions list linked to
     * RealmRalriNexQuestion.
     */
    public static final OsObjectSchemaInfo l;

    /**
     * Column keys for this table, taken from the thread-local context in K3; every accessor
     * indexes the row with one of its fields.
     */
    public b6_2.a_2 i;
    /**
     * Holds the realm (e), the row (c), the flags b and f, and the name list g that setQuestions
     * consults; null until K3 runs.
     */
    public ProxyState<zalnemex.Template> j;
    /**
     * Cached wrapper for the questions list, created by the first getQuestions call and returned
     * on every later one.
     */
    public RealmList<zalnemex.Question> k;

    static {
        // The table is named RealmRalriNex although the model type is zalnemex.Template; id is the
        // only property declared with its first flag true.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RealmRalriNex", 8, 0);
        builder.b("id", RealmFieldType.INTEGER, true, false, true);
        builder.b("personId", RealmFieldType.INTEGER, false, false, true);
        builder.b("templateId", RealmFieldType.INTEGER, false, false, true);
        builder.b("templateName", RealmFieldType.STRING, false, false, true);
        builder.b("textMemo", RealmFieldType.STRING, false, false, true);
        builder.b("lastUpdatedUserName", RealmFieldType.STRING, false, false, true);
        builder.b("lastUpdatedAt", RealmFieldType.DATE, false, false, true);
        builder.a("questions", RealmFieldType.LIST, "RealmRalriNexQuestion");
        l = builder.c();
    }

    /**
     * One long key per property; e is the column x5 searches for the id, and l is the questions
     * list column.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b6_2.a_2 src = (b6_2.a_2) rawSrc;
            final b6_2.a_2 dst = (b6_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
        }
    }

    public b6_2() {
        j.b();
    }

    @Override
    public final void K3() {
        if (j != null) {
            return;
        }
        final BaseRealm.b context = (BaseRealm.b) BaseRealm.u.get();
        i = (b6_2.a_2) context.c;
        j = new ProxyState<>(this);
        j.e = context.a;
        j.c = context.b;
        j.f = context.d;
        j.g = context.e;
    }

    @Override
    public final ProxyState<?> X1() {
        return j;
    }

    @Override
    public long getId() {
        j.e.b();
        // Reads column i.e, the same key x5 uses for its primary-key lookup.
        return j.c.getLong(i.e);
    }

    @Override
    public void setId(long value) {
        // When j.b is false the key can never be written: the call always throws the exception
        // that a_2.c builds from the realm and message, whatever the value.
        if (j.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw androidx.compose.foundation.layout.a_2.c(j.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long getRemoteId() {
        j.e.b();
        return j.c.getLong(i.f);
    }

    @Override
    public void setRemoteId(long value) {
        // With j.b set, the value goes through the Table using the row's object key rather than
        // Row.setLong, and it is silently dropped when j.f is false. Otherwise j.e.b() runs first
        // and the row is written directly.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            row.getTable().E(i.f, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        j.c.setLong(i.f, value);
    }

    @Override
    public long getPosition() {
        j.e.b();
        return j.c.getLong(i.g);
    }

    @Override
    public void setPosition(long value) {
        // Same two paths as setRemoteId, writing column i.g.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            row.getTable().E(i.g, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        j.c.setLong(i.g, value);
    }

    @Override
    public java.lang.String getTemplateName() {
        j.e.b();
        return j.c.getString(i.h);
    }

    @Override
    public void setTemplateName(java.lang.String value) {
        // Null is rejected on both paths, but on the j.b path only after the j.f check, so with
        // j.f false even a null is ignored without an exception.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'templateName' to null.");
            }
            row.getTable().G(i.h, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'templateName' to null.");
        }
        j.c.setString(i.h, value);
    }

    @Override
    public java.lang.String getTextMemo() {
        j.e.b();
        return j.c.getString(i.i);
    }

    @Override
    public void setTextMemo(java.lang.String value) {
        // Same null rules and the same two paths as setTemplateName, on column i.i.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textMemo' to null.");
            }
            row.getTable().G(i.i, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'textMemo' to null.");
        }
        j.c.setString(i.i, value);
    }

    @Override
    public java.lang.String getLastUpdatedUserName() {
        j.e.b();
        return j.c.getString(i.j);
    }

    @Override
    public void setLastUpdatedUserName(java.lang.String value) {
        // Same null rules and the same two paths as setTemplateName, on column i.j.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedUserName' to null.");
            }
            row.getTable().G(i.j, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedUserName' to null.");
        }
        j.c.setString(i.j, value);
    }

    @Override
    public java.util.Date getLastUpdatedAt() {
        j.e.b();
        return j.c.getDate(i.k);
    }

    @Override
    public void setLastUpdatedAt(java.util.Date value) {
        // Dates use Table.C on the j.b path and Row.setDate otherwise; null handling matches the
        // string setters.
        if (j.b) {
            if (!j.f) {
                return;
            }
            final Row row = j.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedAt' to null.");
            }
            row.getTable().C(i.k, row.getObjectKey(), value);
            return;
        }
        j.e.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedAt' to null.");
        }
        j.c.setDate(i.k, value);
    }

    @Override
    public io.realm.RealmList<zalnemex.Question> getQuestions() {
        j.e.b();
        // use the cached value if available
        if (k != null) {
            return k;
        } else {
            OsList osList = j.c.getModelList(i.l);
            k = new RealmList<zalnemex.Question>(j.e, osList, zalnemex.Question.class);
            return k;
        }
    }

    @Override
    public void setQuestions(io.realm.RealmList<zalnemex.Question> value) {
        // On the j.b path the call does nothing when j.f is false or g names "questions". A list
        // whose n() is false is rebuilt so that each non-null element that is not already a proxy
        // is replaced by realm.s(item), while proxies and nulls are kept as they are.
        if (j.b) {
            if (!j.f) {
                return;
            }
            if (j.g.contains("questions")) {
                return;
            }
            if (value != null && !value.n()) {
                final Realm realm = (Realm) j.e;
                final RealmList<zalnemex.Question> original = value;
                value = new RealmList<zalnemex.Question>();
                for (zalnemex.Question item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.s(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // Both paths share the write from here on; each element must be a RealmObjectProxy by now,
        // because the loop's update step casts it and reads its row.
        j.e.b();
        OsList osList = j.c.getModelList(i.l);
        // Example: a value of 3 elements against a native list of 3 takes the per-index branch; 2
        // against 3, or a null value, takes the else branch.
        if (value != null && value.size() == osList.Z()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            zalnemex.Question linkedObject;
            // Not a plain i++: the update expression passes the element's row, osList and the
            // index to g_2.b, and its result becomes the next index.
            for (int i = 0; i < objects; i = androidx.camera.core.impl.g_2.b(((RealmObjectProxy) linkedObject).X1().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                j.a(linkedObject);
            }
        } else {
            // K() runs before the null check, so a null value still reaches osList.K() and then
            // returns without adding anything.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            zalnemex.Question linkedObject;
            // Same loop shape as above, except that ListIndexAdvancer.addAndAdvance takes the row,
            // list and index and supplies the next index.
            for (int i = 0; i < objects; i = ListIndexAdvancer.addAndAdvance(((RealmObjectProxy) linkedObject).X1().c, osList, i, 1)) {
                linkedObject = value.get(i);
                j.a(linkedObject);
            }
        }
    }

    @SuppressWarnings("all")
    public static zalnemex.Template x5(Realm realm, b6_2.a_2 columnInfo, zalnemex.Template object, boolean update, HashMap cache, Set flags) {
        // An object already managed by a realm with the same path is returned unchanged; one whose
        // realm has a different e is rejected with the other-thread exception.
        if (object instanceof RealmObjectProxy && !RealmObject.j5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X1().e != null) {
                final BaseRealm otherRealm = proxy.X1().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        final BaseRealm.b objectContext = (BaseRealm.b) BaseRealm.u.get();
        // A source object already met during this copy returns its existing proxy, which also
        // stops recursion on cycles.
        RealmObjectProxy existingCachedObject = (RealmObjectProxy) cache.get(object);
        if (existingCachedObject != null) {
            return (zalnemex.Template) existingCachedObject;
        }

        zalnemex.Template realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v.e(zalnemex.Template.class);
            long pkColumnKey = columnInfo.e;
            // Looks up the id in column e. A result of -1 means no row, so canUpdate becomes false
            // and the insert path below runs instead.
            long rowIndex = Table.nativeFindFirstInt(table.d, pkColumnKey, object.getId());

            if (rowIndex != -1L) {
                try {
                    // The context is set only for the constructor call. finally clears it with a()
                    // even if building the proxy throws, so a later K3 on this thread does not
                    // pick up this row.
                    objectContext.b(realm, table.r(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new b6_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Update path: every scalar field is rewritten from object, builder.q() is called, and
            // the proxy created above is returned.
            OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(zalnemex.Template.class), flags);

            // Add all non-"object reference" fields
            builder.d(columnInfo.e, object.getId());
            builder.d(columnInfo.f, object.getRemoteId());
            builder.d(columnInfo.g, object.getPosition());
            builder.j(columnInfo.h, object.getTemplateName());
            builder.j(columnInfo.i, object.getTextMemo());
            builder.j(columnInfo.j, object.getLastUpdatedUserName());
            builder.b(columnInfo.k, object.getLastUpdatedAt());

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<zalnemex.Question> questionsList = object.getQuestions();
            if (questionsList != null) {
                RealmList<zalnemex.Question> questionsManagedCopy = new RealmList<zalnemex.Question>();
                for (int i = 0; i < questionsList.size(); i++) {
                    zalnemex.Question questionsItem = questionsList.get(i);
                    // Each child is taken from the cache when present; otherwise it is copied with
                    // a6_2.n5, with update fixed to true.
                    zalnemex.Question cachequestions = (zalnemex.Question) cache.get(questionsItem);
                    if (cachequestions != null) {
                        questionsManagedCopy.add(cachequestions);
                    } else {
                        questionsManagedCopy.add(a6_2.n5(realm, (a6_2.a_2) realm.v.b(zalnemex.Question.class), questionsItem, true, cache, flags));
                    }
                }
                builder.i(columnInfo.l, questionsManagedCopy);
            } else {
                // A null source list is handed to o_2.a together with the list column instead of a
                // copied list.
                o_2.a(builder, columnInfo.l);
            }

            builder.q();
            return realmObject;
        }

        // Insert path, reached when update is false or when no row had this id.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (zalnemex.Template) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.v.e(zalnemex.Template.class), flags);

        // Add all non-"object reference" fields
        builder.d(columnInfo.e, object.getId());
        builder.d(columnInfo.f, object.getRemoteId());
        builder.d(columnInfo.g, object.getPosition());
        builder.j(columnInfo.h, object.getTemplateName());
        builder.j(columnInfo.i, object.getTextMemo());
        builder.j(columnInfo.j, object.getLastUpdatedUserName());
        builder.b(columnInfo.k, object.getLastUpdatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.o();
        final BaseRealm.b copyContext = (BaseRealm.b) BaseRealm.u.get();
        copyContext.b(realm, row, realm.v.b(zalnemex.Template.class), false, Collections.<String>emptyList());
        b6_2 realmObjectCopy = new b6_2();
        copyContext.a();
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<zalnemex.Question> questionsList = object.getQuestions();
        if (questionsList != null) {
            RealmList<zalnemex.Question> questionsRealmList = realmObjectCopy.getQuestions();
            // The new row's list is cleared and refilled in source order. Children get the
            // caller's update flag, so with update true and id 42 missing, this object is inserted
            // while its questions may still update existing rows.
            questionsRealmList.clear();
            for (int i = 0; i < questionsList.size(); i++) {
                zalnemex.Question questionsItem = questionsList.get(i);
                zalnemex.Question cachequestions = (zalnemex.Question) cache.get(questionsItem);
                if (cachequestions != null) {
                    questionsRealmList.add(cachequestions);
                } else {
                    questionsRealmList.add(a6_2.n5(realm, (a6_2.a_2) realm.v.b(zalnemex.Question.class), questionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    @Override
    public String toString() {
        // k5 false gives "Invalid object". Otherwise each property is printed under its schema
        // name, and questions only as a count, e.g. RealmList<RealmRalriNexQuestion>[3].
        if (!RealmObject.k5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmRalriNex = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(getRemoteId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateId:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateName:");
        stringBuilder.append(getTemplateName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textMemo:");
        stringBuilder.append(getTextMemo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedUserName:");
        stringBuilder.append(getLastUpdatedUserName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedAt:");
        stringBuilder.append(getLastUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<RealmRalriNexQuestion>[").append(getQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = j.e.i.c;
        String tableName = j.c.getTable().p();
        long rowIndex = j.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        b6_2 aRealmRalriNex = (b6_2) o;

        BaseRealm realm = j.e;
        BaseRealm otherRealm = aRealmRalriNex.j.e;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.j() != otherRealm.j()) return false;
        if (!realm.p.getVersionID().equals(otherRealm.p.getVersionID())) { return false; }

        String tableName = j.c.getTable().p();
        String otherTableName = aRealmRalriNex.j.c.getTable().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return j.c.getObjectKey() == aRealmRalriNex.j.c.getObjectKey();
    }
}
