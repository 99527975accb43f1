// Stand-in for Realm's RealmObject: a stored model object is the object itself, kept by the in-memory RealmStore.
package io.realm;

import io.realm.internal.OsObject;

/**
 * Treats an object as managed only while its store still holds it, asking realmStore for
 * subclasses and RealmStore.storeHolding otherwise. Delete and listener calls need that store.
 */
public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, once it was copied into a Realm. */
    transient RealmStore realmStore;

    public static boolean isValid(RealmModel object) {
        RealmStore store = storeOf(object);
        return store == null ? !(object instanceof RealmObject) || ((RealmObject) object).realmStore == null : store.contains(object);
    }

    public static boolean isManaged(RealmModel object) {
        return storeOf(object) != null;
    }

    /**
     * Always false here, whereas Realm reports true for objects read from a frozen Realm.
     */
    public static boolean isFrozen(RealmModel object) {
        return false;
    }

    public static boolean isLoaded(RealmModel object) {
        return true;
    }

    /** A Realm on the store that holds the object, or null for an unmanaged object. */
    public static Realm getRealm(RealmModel object) {
        RealmStore store = storeOf(object);
        // Builds a new Realm on each call, where Realm returns the instance the object was read
        // through.
        return store == null ? null : new Realm(store.configuration, store);
    }

    public static void deleteFromRealm(RealmModel object) {
        RealmStore store = managedStore(object, "delete");
        store.checkInTransaction();
        store.remove(object);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        RealmStore store = managedStore(object, "add listener to");
        store.addListener(null, object, listener, () -> listener.onChange(object));
    }

    public static <E extends RealmModel> void addChangeListener(E object, e1_2<E> listener) {
        RealmStore store = managedStore(object, "add listener to");
        store.addListener(null, object, listener, () -> listener.a(object, new OsObject.b(!store.contains(object))));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        managedStore(object, "remove listener from").removeListener(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, e1_2<E> listener) {
        managedStore(object, "remove listener from").removeListener(object, listener);
    }

    public static void removeAllChangeListeners(RealmModel object) {
        managedStore(object, "remove listeners from").removeListener(object, null);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isFrozen() {
        return false;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        removeChangeListener((E) this, listener);
    }

    public final void removeAllChangeListeners() {
        removeAllChangeListeners(this);
    }

    static RealmStore storeOf(Object object) {
        if (object instanceof RealmObject) {
            RealmStore store = ((RealmObject) object).realmStore;
            return store != null && store.contains(object) ? store : null;
        }
        return RealmStore.storeHolding(object);
    }

    private static RealmStore managedStore(Object object, String action) {
        if (object instanceof RealmObject && ((RealmObject) object).realmStore != null) {
            return ((RealmObject) object).realmStore;
        }
        RealmStore store = storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot " + action + " this unmanaged RealmObject (created outside of Realm)");
        }
        return store;
    }
}
