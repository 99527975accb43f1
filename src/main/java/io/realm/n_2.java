package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

import org.bson.types.Decimal128;

/**
 * Holds a {@link Decimal128} value and converts it to its native form.
 */
public final class n_2 extends n0_2 {
    public n_2(Serializable value, q0_2.a_2 expectedType, NativeRealmAny nativeRealmAny) {
        super(value, expectedType, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny a() {
        // If c is not a Decimal128, the cast throws ClassCastException.
        Decimal128 value128 = Decimal128.class.cast(c);
        return new NativeRealmAny(value128);
    }
}
