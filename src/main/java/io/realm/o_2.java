package io.realm;

import io.realm.internal.objectstore.OsObjectBuilder;

public final class o_2 {
    // Puts an empty list into the given list column.
    public static void setEmptyList(final OsObjectBuilder builder, final long columnKey){
        // Each call builds a fresh list, so no two builders share one list instance.
        builder.i(columnKey, new y0_2<>());
    }
}
