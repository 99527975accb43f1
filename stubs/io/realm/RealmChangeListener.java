// Stand-in for Realm's RealmChangeListener, called after a write transaction is committed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
