/*
 * Adapts a list backed by an OsList to Decimal128 values. The read, set, add and insert methods
 * each cast between Object and Decimal128 and pass the value to the list held in b. c checks a
 * value's type before any of these runs.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

public final class m_2 extends e0_2 {

    public m_2(a_2 realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final Object e(int index) {
        return (Decimal128) b.t(index);
    }

    @Override
    public final void g(int index, Object value) {
        Decimal128 decimal = (Decimal128) value;
        b.x(index, decimal);
    }

    @Override
    public final void a(Object value) {
        b.d((Decimal128) value);
    }

    @Override
    public final void i(int index, Object value) {
        Decimal128 decimal = (Decimal128) value;
        b.P(index, decimal);
    }

    @Override
    public final void c(Object value) {
        // null passes the check; a value of any type other than Decimal128 throws
        // IllegalArgumentException, with both class names in the message.
        if (value == null) {
            return;
        }
        if (!(value instanceof Decimal128)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Decimal128.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public final boolean d() {
        return false;
    }
}
