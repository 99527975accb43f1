package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

public final class s0_2 {
    // Collects the native value of every argument; unmanaged objects are rejected before the query runs.
    public static void a(TableQuery tableQuery, OsKeyPathMapping osKeyPathMapping, String queryString, q0_2... arguments) {
        // Holds one native value per argument, in argument order; with no arguments an empty array
        // is passed on.
        long[] values = new long[arguments.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                values[i] = arguments[i].a();
            }
        } catch (IllegalStateException e) {
            // The original exception stays attached as the cause, and the query is never issued.
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        tableQuery.h(osKeyPathMapping, queryString, values);
    }
}
