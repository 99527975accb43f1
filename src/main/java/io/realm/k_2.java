/*
 * Adapts a managed list to Date elements: reads and writes cast values to Date and forward them by
 * index to b, and c checks a value's type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

public final class k_2 extends ManagedListOperator {
    @Override
    public final Object e(int index) {
        return (Date) b.t(index);
    }

    @Override
    public final void i(int index, Object obj) {
        Date date = (Date) obj;
        b.O(index, date);
    }

    @Override
    public final void c(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Date) {
            return;
        }
        else
            throw new IllegalArgumentException(String.format(
                Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                new Object[] { "java.util.Date", obj.getClass().getName() }
            ));
    }

    @Override
    public final void g(int index, Object obj) {
        Date date = (Date) obj;
        b.w(index, date);
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final void a(Object obj) {
        b.c((Date) obj);
    }

    public k_2(BaseRealm realm, OsList list, Class clazz) {
        super(realm, list, clazz);
    }
}
