/*
 * Narrows every value written to a float list with Number.floatValue() before passing it to b.
 * When reading, it returns what b.t gives for the index, cast to Float.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

public final class FloatListOperator extends ManagedListOperator {

    public FloatListOperator(BaseRealm realm, OsList osList, Class<Float> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final void a(Object value) {
        // A Double 0.1 becomes the nearest float, and a value that is not a Number fails the cast
        // with ClassCastException.
        float f = ((Number) value).floatValue();
        b.f(f);
    }

    @Override
    public final Object e(int index) {
        return (Float) b.t(index);
    }

    @Override
    public final void g(int index, Object object) {
        float f = ((Number) object).floatValue();
        b.z(index, f);
    }

    @Override
    public final boolean d() {
        return false;
    }

    /**
     * Null passes without error; any non-Number, e.g. a String, is rejected with its class name in
     * the message.
     */
    @Override
    public final void c(Object object) {
        if (object == null) {
            return;
        }
        if (!(object instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", object.getClass().getName()));
        }
    }

    @Override
    public final void i(int listIndex, Object value) {
        float f = ((Number) value).floatValue();
        b.R(listIndex, f);
    }
}
