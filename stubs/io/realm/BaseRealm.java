// Stand-in for Realm's BaseRealm: an open handle on an in-memory RealmStore, with its write transactions.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {

    final RealmConfiguration stubConfiguration;
    final RealmStore stubStore;
    private boolean stubClosed;
    /** Minified configuration. */
    public final RealmConfiguration i;
    /** Minified sharedRealm. */
    public final io.realm.internal.OsSharedRealm p;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.stubConfiguration = configuration;
        this.stubStore = store;
        this.i = configuration;
        this.p = new io.realm.internal.OsSharedRealm(store);
    }

    public RealmConfiguration getConfiguration() {
        return stubConfiguration;
    }

    public String getPath() {
        return stubConfiguration.getPath();
    }

    public long getVersion() {
        return stubConfiguration.getSchemaVersion();
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * The argument is ignored and isAutoRefresh stays true in this stub, unlike Realm, where this
     * setting changes what isAutoRefresh reports.
     */
    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void refresh() {
        checkIfValid();
    }

    public boolean isInTransaction() {
        return !stubClosed && stubStore.inTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        stubStore.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        stubStore.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        stubStore.cancel();
    }

    public boolean isEmpty() {
        checkIfValid();
        return stubStore.managed.isEmpty();
    }

    public void deleteAll() {
        checkIfValid();
        stubStore.checkInTransaction();
        stubStore.clear();
    }

    public boolean isClosed() {
        return stubClosed;
    }

    @Override
    public void close() {
        if (stubClosed) {
            return;
        }
        if (stubStore.inTransaction()) {
            stubStore.cancel();
        }
        stubClosed = true;
        stubStore.removeListeners(this);
        RealmStore.closed(stubStore);
    }

    /**
     * Only closing is checked in this stub; Realm also throws IllegalStateException when an
     * unfrozen instance is used off the thread that opened it.
     */
    public void checkIfValid() {
        if (stubClosed) {
            throw new IllegalStateException("This Realm instance has already been stubClosed, making it unusable.");
        }
    }
}
