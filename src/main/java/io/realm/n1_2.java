/*
 * Holds a UUID-typed mixed value: a() casts the inherited field c to UUID and wraps it in a new
 * NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.UUID;

public final class n1_2 extends n0_2 {

    public n1_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(value, type, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny(UUID.class.cast(c));
    }
}
