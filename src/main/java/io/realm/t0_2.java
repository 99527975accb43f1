/*
 * Wraps a native mixed value in a subclass chosen by its type tag, keeping the tag in b and, when
 * given, the native value in a_5. The factory b(...) handles each tag: scalar tags unpack the
 * native value into the matching subclass, OBJECT resolves to a model row, and NULL keeps only the
 * tag. Subclasses supply a() and the typed conversion d(...), and c() reports the Java class for
 * the tag.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

public abstract class t0_2 {
    /**
     * Null when built through the one-argument constructor.
     */
    public NativeRealmAny a_5;
    public final q0_2.a_2 b;

    public t0_2(q0_2.a_2 realmAnyType) {
        this.b = realmAnyType;
    }

    public static t0_2 b(a_2 baseRealm, NativeRealmAny nativeRealmAny) {
        q0_2.a_2 type = nativeRealmAny.getType();
        switch (type) {
            case BINARY:
                return new f(nativeRealmAny.asBinary(), q0_2.a_2.BINARY, nativeRealmAny);
            case BOOLEAN:
                return new h_2(nativeRealmAny.asBoolean(), q0_2.a_2.BOOLEAN, nativeRealmAny);
            case DATE:
                return new l_2(nativeRealmAny.asDate(), q0_2.a_2.DATE, nativeRealmAny);
            case DECIMAL128:
                return new n_2(nativeRealmAny.asDecimal128(), q0_2.a_2.DECIMAL128, nativeRealmAny);
            case DOUBLE:
                return new r_2(nativeRealmAny.asDouble(), q0_2.a_2.DOUBLE, nativeRealmAny);
            case FLOAT:
                return new y_2(nativeRealmAny.asFloat(), q0_2.a_2.FLOAT, nativeRealmAny);
            case INTEGER:
                return new c0_2(Long.valueOf(nativeRealmAny.asLong()), q0_2.a_2.INTEGER, nativeRealmAny);
            case OBJECT_ID:
                return new j0_2(nativeRealmAny.asObjectId(), q0_2.a_2.OBJECT_ID, nativeRealmAny);
            case OBJECT:
                // For any realm that is not a p0_2, and for model classes the p0_2 schema cannot
                // resolve, the value becomes a v_2 row looked up from the native table name and
                // row key.
                if (!(baseRealm instanceof p0_2)) {
                    return new t_2(baseRealm.f(v_2.class, Table.j(nativeRealmAny.getRealmModelTableName(baseRealm.p)), nativeRealmAny.getRealmModelRowKey()));
                }
                try {
                    return new c1_2(baseRealm, nativeRealmAny, nativeRealmAny.getModelClass(baseRealm.p, baseRealm.i.h));
                } catch (RealmException ignored) {
                    // Falls back to a dynamic object when the model class is not part of the schema.
                    return new t_2(baseRealm.f(v_2.class, Table.j(nativeRealmAny.getRealmModelTableName(baseRealm.p)), nativeRealmAny.getRealmModelRowKey()));
                }
            case STRING:
                return new l1_2(nativeRealmAny.asString(), q0_2.a_2.STRING, nativeRealmAny);
            case UUID:
                return new n1_2(nativeRealmAny.asUUID(), q0_2.a_2.UUID, nativeRealmAny);
            case NULL:
                return new h0_2(q0_2.a_2.NULL, nativeRealmAny);
            // Any tag not listed here throws ClassCastException naming the tag.
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    public Class<?> c() {
        return this.b.getTypedClass();
    }

    public t0_2(q0_2.a_2 realmAnyType, NativeRealmAny nativeRealmAny) {
        this.b = realmAnyType;
        this.a_5 = nativeRealmAny;
    }

    public abstract NativeRealmAny a();

    public abstract <T> T d(Class<T> cls);
}
