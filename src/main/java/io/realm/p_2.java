package io.realm;

import java.util.HashSet;

/**
 * Holds a helper that fills a class set four entries at a time.
 */
public final class p_2 {
    // Adds the four given classes to the set.
    public static void a(HashSet set, Class first, Class second, Class third, Class fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }
}
