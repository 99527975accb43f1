// Stand-in for Realm's RealmResults: a live query result that runs its query again after every change to the in-memory store.
package io.realm;

import io.realm.internal.p_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm stubRealm;
    private final RealmQuery<E> stubQuery;
    private List<E> stubRows = Collections.emptyList();
    private long seenModCount = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.stubRealm = realm;
        this.stubQuery = query;
    }

    /**
     * Runs the query again whenever the store's modCount has moved since the last run, whichever
     * thread made the change, and on every call inside a write transaction, so another thread's
     * commit shows here at once; in Realm, a result on a looper thread keeps its rows until that
     * thread's Realm moves to the new version.
     */
    private List<E> rows() {
        stubRealm.checkIfValid();
        synchronized (stubRealm.stubStore) {
            if (seenModCount != stubRealm.stubStore.modCount || stubRealm.stubStore.inTransaction()) {
                stubRows = stubQuery.evaluate();
                seenModCount = stubRealm.stubStore.modCount;
            }
            return stubRows;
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
        stubRealm.checkIfValid();
        return new RealmQuery<>(stubRealm, stubQuery.stubClass, this);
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
        stubRealm.stubStore.checkInTransaction();
        stubRealm.stubStore.remove(rows().get(location));
    }

    @Override
    public boolean deleteAllFromRealm() {
        stubRealm.checkIfValid();
        stubRealm.stubStore.checkInTransaction();
        List<E> r = snapshot();
        for (E row : r) {
            stubRealm.stubStore.remove(row);
        }
        return !r.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        E row = first(null);
        if (row != null) {
            stubRealm.stubStore.checkInTransaction();
            stubRealm.stubStore.remove(row);
        }
        return row != null;
    }

    public boolean deleteLastFromRealm() {
        E row = last(null);
        if (row != null) {
            stubRealm.stubStore.checkInTransaction();
            stubRealm.stubStore.remove(row);
        }
        return row != null;
    }

    @Override
    public boolean isValid() {
        return !stubRealm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /**
     * Always true in this stub, because queries run at once; in Realm, a result from an
     * asynchronous query gives false until that query has first completed.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public Realm getRealm() {
        stubRealm.checkIfValid();
        return stubRealm;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        stubRealm.stubStore.addListener(stubRealm, this, listener, () -> listener.onChange(this));
    }

    public void addChangeListener(l0_2<RealmResults<E>> listener) {
        checkListener(listener);
        List<E>[] before = new List[] {snapshot()};
        stubRealm.stubStore.addListener(stubRealm, this, listener, () -> {
            List<E> after = snapshot();
            p_2 changes = p_2.between(before[0], after);
            before[0] = after;
            listener.a(this, changes);
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        stubRealm.stubStore.removeListener(this, listener);
    }

    public void removeChangeListener(l0_2<RealmResults<E>> listener) {
        checkListener(listener);
        stubRealm.stubStore.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        stubRealm.stubStore.removeListener(this, null);
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        stubRealm.checkIfValid();
    }
}
