// Stand-in for Realm's RealmObjectProxy, the interface of generated proxy classes; the in-memory store makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    /** Minified name of realm$injectObjectContext. */
    void K3();
}
