/*
 * Adapts a native OsList to q0_2 values. Reads wrap the stored NativeRealmAny through t0_2.b. Each
 * write first passes the value through j_2.c with the Realm a and then stores the native pointer
 * returned by a().
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

public final class r0_2 extends e0_2 {

    public r0_2(a_2 realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final Object e(int index) {
        NativeRealmAny nativeRealmAny = (NativeRealmAny) b.t(index);
        // A null from the list is replaced with a new NativeRealmAny, so e always returns a new
        // q0_2 and never null.
        if (nativeRealmAny == null) {
            nativeRealmAny = new NativeRealmAny();
        }
        return new q0_2(t0_2.b(a, nativeRealmAny));
    }

    @Override
    public final void a(Object value) {
        // A value of another type throws ClassCastException at this cast.
        q0_2 realmAny = (q0_2) value;
        realmAny = j_2.c(a, realmAny);
        long nativeRealmAnyPtr = realmAny.a();
        b.k(nativeRealmAnyPtr);
    }

    @Override
    public final void g(int index, Object value) {
        // Unlike a and i, g calls b(index) before storing.
        b(index);
        q0_2 realmAny = (q0_2) value;
        long nativeRealmAnyPtr = j_2.c(a, realmAny).a();
        b.D(index, nativeRealmAnyPtr);
    }

    @Override
    public final void i(int index, Object value) {
        q0_2 realmAny = (q0_2) value;
        long nativeRealmAnyPtr = j_2.c(a, realmAny).a();
        b.V(index, nativeRealmAnyPtr);
    }

    @Override
    public final void c(Object value) {
        // Null passes; any value that is not a q0_2 throws IllegalArgumentException with its class
        // name.
        if (value == null) {
            return;
        }
        if (!(value instanceof q0_2)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.util.RealmAny",
                    value.getClass().getName())
            );
        }
    }

    @Override
    public final boolean d() {
        return false;
    }
}
