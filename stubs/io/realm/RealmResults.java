// Stand-in for Realm's RealmResults: a live query result that runs its query again after every change to the in-memory store.
package io.realm;

import io.realm.internal.p_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows = Collections.emptyList();
    private long seenModCount = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        realm.checkIfValid();
        synchronized (realm.store) {
            if (seenModCount != realm.store.modCount || realm.store.inTransaction()) {
                rows = query.evaluate();
                seenModCount = realm.store.modCount;
            }
            return rows;
        }
    }

    /** The rows as they stand now, for comparing before and after a commit. */
    List<E> snapshot() {
        return new ArrayList<>(rows());
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> r = rows();
        return r.isEmpty() ? defaultValue : r.get(0);
    }

    @Override
    public E last() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(r.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> r = rows();
        return r.isEmpty() ? defaultValue : r.get(r.size() - 1);
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, query.clazz, this);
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
        realm.store.checkInTransaction();
        realm.store.remove(rows().get(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        List<E> r = snapshot();
        for (E row : r) {
            realm.store.remove(row);
        }
        return !r.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        E row = first(null);
        if (row != null) {
            realm.store.checkInTransaction();
            realm.store.remove(row);
        }
        return row != null;
    }

    public boolean deleteLastFromRealm() {
        E row = last(null);
        if (row != null) {
            realm.store.checkInTransaction();
            realm.store.remove(row);
        }
        return row != null;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public Realm getRealm() {
        realm.checkIfValid();
        return realm;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.addListener(realm, this, listener, () -> listener.onChange(this));
    }

    public void addChangeListener(l0_2<RealmResults<E>> listener) {
        checkListener(listener);
        List<E>[] before = new List[] {snapshot()};
        realm.store.addListener(realm, this, listener, () -> {
            List<E> after = snapshot();
            p_2 changes = p_2.between(before[0], after);
            before[0] = after;
            listener.a(this, changes);
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.removeListener(this, listener);
    }

    public void removeChangeListener(l0_2<RealmResults<E>> listener) {
        checkListener(listener);
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
    }
}
