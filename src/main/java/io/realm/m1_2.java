/*
 * Handles list elements of type UUID on top of an OsList: a, i and g cast the value to UUID and
 * pass it, with the index where one is given, to a method of the inherited field b, while e casts
 * what b.t returns for an index back to UUID. c rejects any non-null value that is not a UUID, and
 * d always returns false.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;
import java.util.UUID;

public final class m1_2 extends e0_2 {

    public m1_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final void a(Object element) {
        b.n((UUID) element);
    }

    @Override
    public final void i(int index, Object element) {
        UUID uuid = (UUID) element;
        b.Y(index, uuid);
    }

    @Override
    public final void g(int index, Object element) {
        UUID uuid = (UUID) element;
        b.G(index, uuid);
    }

    @Override
    public final Object e(int index) {
        return (UUID) b.t(index);
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final void c(Object value) {
        // null is accepted without error.
        if (value == null) {
            return;
        }

        if (!(value instanceof UUID)) {
            // For a String the message reads "Unacceptable value type. Acceptable: java.util.UUID,
            // actual: java.lang.String ."
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    UUID.class.getCanonicalName(), value.getClass().getName()));
        }
    }
}
