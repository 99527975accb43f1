/*
 * Subclass of h1_2 that only passes both constructor arguments through.
 */
package io.realm;

public final class a0_2 extends h1_2 {
    public a0_2(BaseRealm baseRealm, io.realm.internal.b bVar) {
        super(baseRealm, bVar);
    }
}
