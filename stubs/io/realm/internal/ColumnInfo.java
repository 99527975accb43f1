// Stand-in for Realm's ColumnInfo: the in-memory store reads fields by name, so it only names its class.
package io.realm.internal;

public class ColumnInfo {

    final Class<?> clazz;

    public ColumnInfo(Class<?> clazz) {
        this.clazz = clazz;
    }
}
