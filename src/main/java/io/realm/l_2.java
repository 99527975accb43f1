/*
 * a() casts the inherited field c to Date and wraps it in a new NativeRealmAny; a non-null value
 * of another type makes the cast throw ClassCastException.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.Date;

public final class l_2 extends n0_2 {
    public l_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeValue) {
        super(value, type, nativeValue);
    }

    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny((Date) Date.class.cast(c));
    }
}
