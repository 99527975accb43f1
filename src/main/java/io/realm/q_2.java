/*
 * Adapts a native OsList of doubles to the value-handler methods of e0_2. Reads cast the stored
 * value to Double, and the three write methods convert any Number with doubleValue, so an Integer
 * 3 is stored as 3.0.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

public final class q_2 extends e0_2 {

    public q_2(a_2 realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final Object e(int index) {
        return (Double) b.t(index);
    }

    @Override
    public final void a(Object value) {
        final double doubleValue = ((Number) value).doubleValue();
        b.e(doubleValue);
    }

    @Override
    public final void g(int index, Object value) {
        final double doubleValue = ((Number) value).doubleValue();
        b.y(index, doubleValue);
    }

    @Override
    public final void i(int index, Object value) {
        final double doubleValue = ((Number) value).doubleValue();
        b.Q(index, doubleValue);
    }

    @Override
    public final void c(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(
                    Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number",
                    value.getClass().getName())
            );
        }
    }

    @Override
    public final boolean d() {
        return false;
    }
}
