/*
 * Reports v_2 through c() and passes its source to the superclass.
 */
package io.realm;

public final class t_2 extends c1_2 {
    @Override
    public final Class<?> c() {
        return v_2.class;
    }

    public t_2(a1_2 source) {
        super(source);
    }
}
