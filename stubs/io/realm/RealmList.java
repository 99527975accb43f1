// Stand-in for Realm's RealmList: a plain list until its owner is copied into a Realm, then a list of stored objects whose changes are written in transactions.
package io.realm;

import io.realm.internal.p_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final ArrayList<E> items = new ArrayList<>();
    /** The store once the list belongs to a stored object; null while unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) {
            return element;
        }
        store.checkInTransaction();
        if (element instanceof RealmModel) {
            return (E) store.copyToStore(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managed(element));
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managed(element));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        return items.remove(location);
    }

    public void move(int oldPos, int newPos) {
        E element = remove(oldPos);
        add(newPos, element);
    }

    @Override
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    @Override
    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
    }

    private Realm openRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return new Realm(store.configuration, store);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        Realm realm = openRealm();
        Class<E> clazz = (Class<E>) (items.isEmpty() ? RealmModel.class : items.get(0).getClass());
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
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        store.remove(items.remove(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        boolean any = !items.isEmpty();
        for (E item : new ArrayList<>(items)) {
            store.remove(item);
        }
        items.clear();
        return any;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkListener(listener);
        store.addListener(null, this, listener, () -> listener.onChange(this));
    }

    public void addChangeListener(l0_2<RealmList<E>> listener) {
        checkListener(listener);
        List<E>[] before = new List[] {new ArrayList<>(items)};
        store.addListener(null, this, listener, () -> {
            List<E> after = new ArrayList<>(items);
            p_2 changes = p_2.between(before[0], after);
            before[0] = after;
            listener.a(this, changes);
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        checkListener(listener);
        store.removeListener(this, listener);
    }

    public void removeChangeListener(l0_2<RealmList<E>> listener) {
        checkListener(listener);
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        if (store != null) {
            store.removeListener(this, null);
        }
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (store == null) {
            throw new IllegalStateException("RealmList does not support change listeners in unmanaged mode.");
        }
    }
}
