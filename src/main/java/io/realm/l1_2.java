/*
 * Variant of n0_2 whose a() wraps the value c as a String in a NativeRealmAny; Class.cast throws
 * ClassCastException when c holds a non-null non-string.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class l1_2 extends n0_2 {
    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny((String) String.class.cast(c));
    }

    public l1_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(value, type, nativeRealmAny);
    }

    public l1_2(Object value, RealmAny.Type type) {
        super(value, type);
    }
}
