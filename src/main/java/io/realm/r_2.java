/*
 * Wraps the stored value c, cast to Double, in a NativeRealmAny; a value of another type makes the
 * cast throw ClassCastException.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class r_2 extends n0_2 {
    @Override
    public final NativeRealmAny a() {
        return new NativeRealmAny(Double.class.cast(this.c));
    }

    public r_2(Serializable serializable, q0_2.a_2 type, NativeRealmAny nativeRealmAny) {
        super(serializable, type, nativeRealmAny);
    }
}
