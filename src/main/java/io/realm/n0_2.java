/*
 * Base type for values that hold one Serializable object in c, with equality, hash and text taken
 * from that object.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

/**
 * Base for values that wrap a single serializable object.
 */
public abstract class n0_2 extends t0_2 {

    public final Serializable c;

    public n0_2(Object value, q0_2.a_2 type) {
        super(type);
        // A value that is not Serializable throws ClassCastException here.
        this.c = (Serializable) value;
    }

    public n0_2(Serializable value, q0_2.a_2 type, NativeRealmAny realmAny) {
        super(type, realmAny);
        this.c = value;
    }

    @Override
    public final <T> T d(Class<T> clazz) {
        // Throws ClassCastException if c is not of the requested type; a null c is returned as
        // null.
        return clazz.cast(c);
    }

    @Override
    public boolean equals(Object o) {
        // Both objects must have the same runtime class; then c values are compared, and two null
        // values count as equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }

        n0_2 other = (n0_2) o;
        if (c == null) {
            return other.c == null;
        } else {
            return c.equals(other.c);
        }
    }

    @Override
    public final int hashCode() {
        return c == null ? 0 : c.hashCode();
    }

    @Override
    public final String toString() {
        // Unlike equals and hashCode, this needs a non-null c.
        return c.toString();
    }
}
