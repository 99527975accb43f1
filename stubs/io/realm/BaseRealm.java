// Stand-in for Realm's BaseRealm: an open handle on an in-memory RealmStore, with its write transactions.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return configuration.getSchemaVersion();
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void refresh() {
        checkIfValid();
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.managed.isEmpty();
    }

    public void deleteAll() {
        checkIfValid();
        store.checkInTransaction();
        store.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
        store.removeListeners(this);
        RealmStore.closed(store);
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
