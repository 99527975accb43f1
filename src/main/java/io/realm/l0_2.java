/*
 * Declares one callback, a, taking any object and a p_2 value.
 */
package io.realm;

public interface l0_2<T> {
    void a(Object object, io.realm.internal.p_2 changes);
}
