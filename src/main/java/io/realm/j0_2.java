/*
 * Keeps a serializable value with its RealmAny type and produces a NativeRealmAny from it.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

import org.bson.types.ObjectId;

// Wraps the held ObjectId value in a native value
public final class j0_2 extends n0_2 {
    @Override
    public final NativeRealmAny a() {
        // Class.cast throws ClassCastException when c is neither null nor an ObjectId.
        ObjectId objectId = ObjectId.class.cast(c);
        return new NativeRealmAny(objectId);
    }

    public j0_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeAny) {
        super(value, type, nativeAny);
    }
}
