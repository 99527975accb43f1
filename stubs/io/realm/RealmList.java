// Stand-in for Realm's RealmList: a plain list until its owner is copied into a Realm, then a list of stored objects whose changes are written in transactions.
package io.realm;

import io.realm.internal.p_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Keeps its elements in stubItems. Once stubStore is set, add and set copy model elements into the
 * store as updates, and add, set and remove need an open transaction. Queries, sorts, deletes and
 * listeners all require that store.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final ArrayList<E> stubItems = new ArrayList<>();
    /** The store once the list belongs to a stored object; null while unmanaged. */
    RealmStore stubStore;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        stubItems.addAll(Arrays.asList(objects));
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (stubStore == null) {
            return element;
        }
        stubStore.checkInTransaction();
        if (element instanceof RealmModel) {
            return (E) stubStore.copyToStore(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public E get(int location) {
        return stubItems.get(location);
    }

    @Override
    public int size() {
        return stubItems.size();
    }

    @Override
    public void add(int location, E element) {
        stubItems.add(location, managed(element));
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        return stubItems.set(location, managed(element));
    }

    @Override
    public E remove(int location) {
        if (stubStore != null) {
            stubStore.checkInTransaction();
        }
        modCount++;
        return stubItems.remove(location);
    }

    public void move(int oldPos, int newPos) {
        E element = remove(oldPos);
        add(newPos, element);
    }

    @Override
    public E first() {
        if (stubItems.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return stubItems.get(0);
    }

    @Override
    public E first(E defaultValue) {
        return stubItems.isEmpty() ? defaultValue : stubItems.get(0);
    }

    @Override
    public E last() {
        if (stubItems.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return stubItems.get(stubItems.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return stubItems.isEmpty() ? defaultValue : stubItems.get(stubItems.size() - 1);
    }

    private Realm openRealm() {
        if (stubStore == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new Realm(stubStore.configuration, stubStore);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        Realm realm = openRealm();
        Class<E> clazz = (Class<E>) (stubItems.isEmpty() ? RealmModel.class : stubItems.get(0).getClass());
        return new RealmQuery<>(realm, clazz, this);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @Override
    public void deleteFromRealm(int location) {
        if (stubStore == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        stubStore.checkInTransaction();
        stubStore.remove(stubItems.remove(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (stubStore == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        stubStore.checkInTransaction();
        boolean any = !stubItems.isEmpty();
        for (E item : new ArrayList<>(stubItems)) {
            stubStore.remove(item);
        }
        stubItems.clear();
        return any;
    }

    @Override
    public boolean isValid() {
        // Always true here, whereas Realm reports false for a managed list whose Realm is closed
        // or whose owner was deleted.
        return true;
    }

    @Override
    public boolean isManaged() {
        return stubStore != null;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkListener(listener);
        stubStore.addListener(null, this, listener, () -> listener.onChange(this));
    }

    public void addChangeListener(l0_2<?> listener) {
        checkListener(listener);
        List<E>[] before = new List[] {new ArrayList<>(stubItems)};
        stubStore.addListener(null, this, listener, () -> {
            List<E> after = new ArrayList<>(stubItems);
            p_2 changes = p_2.between(before[0], after);
            before[0] = after;
            listener.a(this, changes);
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkListener(listener);
        stubStore.removeListener(this, listener);
    }

    public void removeChangeListener(l0_2<?> listener) {
        checkListener(listener);
        stubStore.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        if (stubStore != null) {
            stubStore.removeListener(this, null);
        }
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (stubStore == null) {
            throw new IllegalStateException("RealmList does not support change listeners in unmanaged mode.");
        }
    }
}
